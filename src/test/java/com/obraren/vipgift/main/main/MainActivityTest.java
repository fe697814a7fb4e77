/*
 * Drives MainActivity under Robolectric against the test server. The splash gives way to six
 * server-defined tabs, each paired with its fragment, and a stopped server shows an error view
 * whose retry loads them. Back presses choose between web history, the sign-in tip, the zero-buy
 * tip, the exit toast and finishing; intents select a tab; and events update the Mine tab. Tab
 * loading is asynchronous and partly delayed, so several tests launch through launchWithTabs.
 * Tests write preference keys the app reads, and the order of those writes decides which
 * back-press branch runs.
 */
package com.obraren.vipgift.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.account.AccountServiceImp;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.web.CommonWebViewActivity;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.ClassifyFragment;
import com.obraren.vipgift.main.collectCenter.CollectCenterFragment;
import com.obraren.vipgift.main.financing.DefaultFragment;
import com.obraren.vipgift.main.home.HomeFragment;
import com.obraren.vipgift.main.main.view.ExitSignInTipDialog;
import com.obraren.vipgift.main.main.view.MainTabBar;
import com.obraren.vipgift.main.mine.NewestMineFragment;
import com.obraren.vipgift.main.mine.event.MineRefreshEvent;
import com.obraren.vipgift.main.personal.ChooseSexDialog;
import com.obraren.vipgift.main.search.SearchFragment;
import com.obraren.vipgift.main.zero.dialog.ExitZeroTipDialog;
import com.obraren.vipgift.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class MainActivityTest extends AppTest {
    /**
     * Tab labels in bar order; the tab waits compare the bar's child count against its length,
     * six.
     */
    private static final String[] TABS = {"首页", "分类", "领券", "活动", "搜索", "我的"};

    /** Lets the app's clock run (its delayed start tasks) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        // Each check first advances the main looper clock by 100 ms so that delayed work comes
        // due, and idleUntil repeats it; a 2-second delay is therefore reached after about 20
        // checks.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns only once the tab bar has one child per TABS entry, that is, after the tab data has
     * been bound.
     */
    private MainActivity launchWithTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.tabBar.getChildCount() == TABS.length);
        return activity;
    }

    /**
     * getChildAt returns null past the last tab, so an out-of-range index throws here.
     */
    private static String tabName(MainTabBar bar, int i) {
        return ((TextView) bar.getChildAt(i).findViewById(R.id.tv_tab_name)).getText().toString();
    }

    @Test
    public void launchShowsTheSplashThenTheServersTabsEachWithItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View splash = activity.findViewById(R.id.layout_startup);
        // Right after setup, before any delayed task has run, the startup layout is still visible.
        assertEquals(View.VISIBLE, splash.getVisibility());

        runUntil(() -> activity.tabBar.getChildCount() == TABS.length && splash.getVisibility() == View.GONE);
        Class<?>[] pages = {HomeFragment.class, ClassifyFragment.class, CollectCenterFragment.class,
                DefaultFragment.class, SearchFragment.class, NewestMineFragment.class};
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], tabName(activity.tabBar, i));
            // Tab index i pairs with fragments.get(i); for example, index 3 is the DefaultFragment
            // web page.
            assertEquals(pages[i], activity.fragments.get(i).getClass());
        }

        // The click must move the pager to page 4, make SearchFragment current and mark the tab
        // selected; idle() lets posted selection work run first.
        activity.tabBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertTrue(activity.getCurrentFragment() instanceof SearchFragment);
        assertTrue(activity.tabBar.getChildAt(4).isSelected());
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndItsRetryLoadsTheTabs() throws Exception {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.errorView.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.tabBar.getChildCount());

        // Restarting on the saved port before the retry lets the retry reach the same address.
        server = StubServer.start(port);
        ArrayList<View> refresh = new ArrayList<>();
        // The retry control is found by its label text; get(0) throws if no view carries that
        // text.
        activity.errorView.findViewsWithText(refresh, "刷新", View.FIND_VIEWS_WITH_TEXT);
        refresh.get(0).performClick();
        runUntil(() -> activity.tabBar.getChildCount() == TABS.length);
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }

    @Test
    public void backShowsTheExitToastThenFinishesUnlessATipComesFirst() throws Exception {
        // Marks the authorisation overlay as closed for good, which the overlay test shows keeps
        // it hidden, so it stays out of the way during these back presses.
        PreferenceHelper prefs = prefs();
        prefs.putBoolean("main_has_close_autho_dialog", true);
        prefs.apply();
        MainActivity activity = launchWithTabs();
        activity.onBackPressed();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.main_exit_backpress_tips)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // From here on the zero-buy flag is set. The third launch turns it into ExitZeroTipDialog,
        // while the web-tab launch shows that page history is tried before that tip.
        prefs.putBoolean("has_zero_buy_new_user_qualifications_key", true);
        prefs.apply();
        // on the web page tab, back goes back in the page's history first
        MainActivity web = launchWithTabs();
        web.tabBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DefaultFragment page = (DefaultFragment) web.getCurrentFragment();
        WebView webView = (WebView) page.getView();
        assertEquals(server.baseUrl() + "/page/activity", shadowOf(webView).getLastLoadedUrl());
        webView.loadUrl(server.baseUrl() + "/page/next");
        // canGoBack is set on the shadow so the back press sees history; it must then call goBack
        // once and not finish.
        shadowOf(webView).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());

        MainActivity second = launchWithTabs();
        second.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitZeroTipDialog);
        assertFalse(second.isFinishing());

        // signed in, the first back of the day asks for the daily sign-in: the task centre or leave
        ((AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation())
                .login("13800001234", null);
        // Sign-in is asynchronous; the stored access token marks its end.
        runUntil(() -> prefs().getString("account_access_token", null) != null);
        // While signed in, the sign-in tip wins over the zero-buy tip even though the
        // qualification flag is still set.
        MainActivity signedIn = launchWithTabs();
        signedIn.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ExitSignInTipDialog);
        tip.findViewById(R.id.btn_sign_in_go).performClick();
        assertFalse(tip.isShowing());
        Intent taskCentre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), taskCentre.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/taskCenter?tab=5", taskCentre.getStringExtra("htmlUrl"));
        // A second back on the same day opens no new dialog (the latest is still the closed tip)
        // and adds one toast, the exit toast.
        int toasts = ShadowToast.shownToastCount();
        signedIn.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        prefs.putString("account_sign_in_tip_day", "");  // the next day
        prefs.commit();
        // After that reset the tip shows again, and its exit button finishes the activity instead
        // of opening the task centre.
        MainActivity nextDay = launchWithTabs();
        nextDay.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sign_in_exit).performClick();
        assertTrue(nextDay.isFinishing());
    }

    @Test
    public void anIntentWithATabValueOpensThatTab() {
        // a fresh start opens its tab once the tabs load
        Intent search = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabValue", 1007);
        // The controller is kept so that a later intent can be delivered to this same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, search).setup();
        MainActivity activity = controller.get();
        runUntil(() -> activity.getCurrentFragment() instanceof SearchFragment);

        // already running (singleTask), a new intent selects its tab
        ARouter.getInstance().build("/main/main/MainActivity").withInt("tabValue", 1999).navigation();
        // Under Robolectric the navigation only queues its intent, so it is taken off the queue
        // and handed to the running instance; tabValue 1999 must select ClassifyFragment.
        Intent classify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller.newIntent(classify);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof ClassifyFragment);
    }

    @Test
    public void theTaobaoOverlayShowsOnTheServersFlagAndClosingItOpensTheSexChoice() {
        MainActivity activity = launchWithTabs();
        View overlay = activity.findViewById(R.id.dialog_autho_taobao);
        // The overlay appears after the tab data loads; TabDataLoaderTest shows that this data has
        // the authorisation flag on.
        runUntil(() -> overlay.getVisibility() == View.VISIBLE);

        // btn_autho hides the overlay and opens ChooseSexDialog straight away, with no idling.
        activity.findViewById(R.id.btn_autho).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseSexDialog);

        // once closed for good it stays away on the next launch
        PreferenceHelper prefs = prefs();
        prefs.putBoolean("main_has_close_autho_dialog", true);
        prefs.apply();
        MainActivity next = launchWithTabs();
        assertEquals(View.GONE, next.findViewById(R.id.dialog_autho_taobao).getVisibility());
    }

    @Test
    public void eventsSetTheMineRedDotTheCountAndTheNewUsersGuide() throws Exception {
        MainActivity activity = launchWithTabs();
        View mine = activity.tabBar.getChildAt(TABS.length - 1);
        // These checks run right after each post with no idle, so the activity must handle the
        // event inside post; event 1 shows the red point and event 2 hides it.
        EventBus.getDefault().post(new MineRefreshEvent(1));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_tab_red_point).getVisibility());
        EventBus.getDefault().post(new MineRefreshEvent(2));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_tab_red_point).getVisibility());

        EventBus.getDefault().post(new MallEvent(3, 2));
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_tab_count)).getText().toString());

        // a new user signs in: LoginEvent 3 sets the Mine guide
        ((AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation())
                .login("13800005678", null);
        // The app writes the guide flag after the new user's login; the red point then shows again
        // even though event 2 had hidden it.
        runUntil(() -> prefs().getBoolean("show_guide_mine", false));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_tab_red_point).getVisibility());
    }
}
