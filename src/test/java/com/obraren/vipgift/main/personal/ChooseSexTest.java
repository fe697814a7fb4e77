/*
 * Tests choosing the sex in both the dialog and the page. Before each test a bare activity is set
 * up, user 7 is registered on the test server under a token, that token and a cached user record
 * are stored in preferences, and the test subscribes itself to the event bus. Both event handlers
 * write into one list, so a test can assert which events were posted, in what order and how many.
 * The tests then check the stored sex, the user record on the server, and the cancel logs the
 * server receives.
 */
package com.obraren.vipgift.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.event.ChooseSexEvent;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.event.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Choosing the sex: the dialog and the page. */
public class ChooseSexTest extends AppTest {
    private Activity activity;
    private JSONObject user;
    /**
     * ActivityEvent adds its raw what and ChooseSexEvent adds "sex " followed by its what, so the
     * two kinds stay apart in one list.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onActivityEvent(ActivityEvent event) {
        events.add(event.getWhat());
    }

    @Subscribe
    public void onChooseSexEvent(ChooseSexEvent event) {
        events.add("sex " + event.getWhat());
    }

    @Before
    public void signIn() {
        activity = Robolectric.setupActivity(Activity.class);
        user = new JSONObject().fluentPut("id", 7);
        // The test keeps this same object, so it sees the sex that the app's update writes into it
        // on the server.
        server.users.put("token-7", user);
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        prefs.putString("account_access_token", "token-7");
        // The cached nickname lets the first test check that the update sent to the server keeps
        // it.
        prefs.putString("account_user_info", "{\"id\":7,\"nickName\":\"seven\"}");
        // commit writes the token and user record before any dialog or page reads them.
        prefs.commit();
        subscribe(this);
    }

    private ChooseSexDialog shownDialog() {
        ChooseSexDialog dialog = new ChooseSexDialog(activity);
        // Each dialog is switched out of upgrade mode and gets onShow before show, the same order
        // for every test.
        dialog.setUpgradeMode(false);
        dialog.onShow();
        dialog.show();
        return dialog;
    }

    @Test
    public void choosingStoresSendsAndPostsEvent15() {
        ChooseSexDialog dialog = shownDialog();
        // showing the dialog chooses nothing by itself
        assertFalse(PreferenceHelper.getInstance(activity).getBoolean("has_select_sex_by_authorize_process", false));
        dialog.findViewById(R.id.layout_choose_male).performClick();
        // A choice closes the dialog at once, while the server update is still in flight and is
        // polled below.
        assertFalse(dialog.isShowing());
        assertEquals(PersonalizationUtils.SEX_MALE, PersonalizationUtils.getSex(activity));
        idleUntil(() -> user.getIntValue("sex") == PersonalizationUtils.SEX_MALE);
        assertEquals("seven", user.getString("nickName"));
        assertEquals(1, events.size());
        // Exactly one ActivityEvent with what 15 follows the first choice.
        assertEquals(15, events.get(0));

        // the first launch posts no event
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        prefs.putInt("app_launch_frequency", 1);
        prefs.commit();
        shownDialog().findViewById(R.id.layout_choose_female).performClick();
        assertEquals(PersonalizationUtils.SEX_FEMALE, PersonalizationUtils.getSex(activity));
        idleUntil(() -> user.getIntValue("sex") == PersonalizationUtils.SEX_FEMALE);
        // The count stays at 1, so the second choice posted no further event.
        assertEquals(1, events.size());
    }

    @Test
    public void tappingTheStoredChoiceOnlyClosesAndBackOrTheBackdropCancels() {
        PersonalizationUtils.setSex(activity, PersonalizationUtils.SEX_FEMALE);
        // Clearing drops anything posted while the stored sex was set, so the check below sees
        // only what the tap causes.
        events.clear();
        ChooseSexDialog dialog = shownDialog();
        dialog.findViewById(R.id.layout_choose_female).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(events.isEmpty());
        assertEquals(PersonalizationUtils.SEX_FEMALE, PersonalizationUtils.getSex(activity));

        // back, or a tap on the backdrop, closes it (its context already gone) and tracks the cancel
        ChooseSexDialog back = shownDialog();
        back.onBackPressed();
        assertFalse(back.isShowing());
        ChooseSexDialog backdrop = shownDialog();
        ((ViewGroup) backdrop.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(backdrop.isShowing());
        // The logs array is filled by the server while the app runs, so it is read under its own
        // lock.
        JSONArray logs = (JSONArray) server.state.get("logs");
        idleUntil(() -> {
            synchronized (logs) {
                // Two cancel logs are expected, one for back and one for the backdrop, each with
                // the stored sex as its position.
                return logs.stream().filter(log -> "cancel".equals(((JSONObject) log).getString("ck_module"))
                        && String.valueOf(PersonalizationUtils.SEX_FEMALE).equals(((JSONObject) log).getString("position"))).count() == 2;
            }
        });
    }

    @Test
    public void pageHighlightsTheStoredChoiceAndPostsItsEventOnFinish() {
        PersonalizationUtils.setSex(activity, PersonalizationUtils.SEX_FEMALE);
        ARouter.getInstance().build("/main/personal/ChooseSexDialogActivity")
                .withBoolean("isSelectAfterRefreshClassify", true).navigation();
        // Routing builds the page's intent, and the test takes it from the application to build
        // the page itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseSexDialogActivity page = Robolectric.buildActivity(ChooseSexDialogActivity.class, intent).setup().get();
        assertTrue(page.mChooseFemaleImg.isSelected());
        assertFalse(page.mChooseMaleImg.isSelected());
        page.findViewById(R.id.layout_choose_male).performClick();
        // The highlight follows the tap at once; the event waits for finish.
        assertTrue(page.mChooseMaleImg.isSelected());
        page.finish();
        // Finishing the page posts the choice as a ChooseSexEvent, here with what 1 after the male
        // tap.
        assertTrue(events.contains("sex 1"));
    }
}
