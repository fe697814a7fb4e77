package com.obraren.sceneadsdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.adapter.AdSdkHelper;
import com.obraren.vipgift.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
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
        for (ActivityController<?> c : started) if (c.get() == activity) return c;
        throw new IllegalArgumentException();
    }

    /** A user of the stand-in server, signed in in the app. */
    protected JSONObject signIn() {
        JSONObject user = new JSONObject();
        server.users.put("scenead-token", user);
        AdSdkHelper.DEV_TOKEN = "scenead-token";
        return user;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        AdSdkHelper.DEV_TOKEN = null;
        System.clearProperty("vipgift.ads.nofill");
    }
}
