/*
 * Base for the ad-scene screen tests. start builds each activity through its full setup and keeps
 * its controller, and controllerOf finds that controller again for later lifecycle steps. After
 * each test every kept screen is paused, stopped and destroyed, and the no-fill property is
 * cleared so it does not carry into the next test. signIn stores a user on the test server under a
 * fixed token and commits that token into the app's preferences.
 */
package com.obraren.sceneadsdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The ad-scene SDK's screens: started here, destroyed after the test (they listen on EventBus). */
public abstract class SceneAdTest extends AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    protected ActivityController<?> controllerOf(Activity activity) {
        // Matched by identity; an activity not started through start throws
        // IllegalArgumentException.
        for (ActivityController<?> c : started) if (c.get() == activity) return c;
        throw new IllegalArgumentException();
    }
    /** A user of the stand-in server, whose token the app's account holds as after its sign-in. */
    protected JSONObject signIn() {
        JSONObject user = new JSONObject();
        server.users.put("scenead-token", user);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // commit stores the token at once, so screens started after signIn read the signed-in
        // account.
        prefs.putString("account_access_token", "scenead-token");
        prefs.commit();
        return user;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        System.clearProperty("vipgift.ads.nofill");
    }
}
