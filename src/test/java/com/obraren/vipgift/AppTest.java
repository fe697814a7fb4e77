package com.obraren.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.net.BaseNetController;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.main.home.HomeFragment;
import com.obraren.vipgift.main.main.RedpacketDialogManager;
import com.obraren.vipgift.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The host's part for every test: the stand-in server on a free port of this machine (the
 * app's server setting points at it), ARouter's route tables, and the statics reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startHost() throws Exception {
        // the app's statics as a new process has them (the test classes run in one process, in
        // any order): no event bus with an earlier test's subscribers and sticky events, no image
        // loader with its loads, no layers' manager of an earlier app, nothing shown over the
        // main screen
        declaredField(EventBus.class, "defaultInstance").set(null, null);
        declaredField(Glide.class, "glide").set(null, null);
        declaredField(LayerManager.class, "instance").set(null, null);
        RedpacketDialogManager.getInstance().init();
        server = StubServer.start(0);
        System.setProperty("vipgift.server", server.baseUrl());
        ARouterTestSupport.restartRouter(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopHost() {
        // the test's background tasks and image loads end, and the answers queued for the main
        // thread are delivered, while the router is up; the calls still under way are then
        // cancelled, so none answers into the next test's app
        idleUntil(AppTest::backgroundWorkDone);
        cancelCallsUnderWay();
        ARouter.getInstance().destroy();
        if (server != null) server.stop();
        System.clearProperty("vipgift.server");
    }

    /** The app's calls and the ad-scene SDK's, each queue of them static. */
    private static void cancelCallsUnderWay() {
        try {
            for (Field field : new Field[]{declaredField(BaseApiRequest.class, "sharedQueue"), declaredField(BaseNetController.class, "requestQueue")}) {
                RequestQueue queue = (RequestQueue) field.get(null);
                if (queue != null) queue.cancelAll(request -> true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** No task of ThreadHelper's background pool and no Glide load is under way. */
    private static boolean backgroundWorkDone() {
        try {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) declaredField(ThreadHelper.class, "BACKGROUND").get(null);
            Glide glide = (Glide) declaredField(Glide.class, "glide").get(null);
            Map<?, ?> loads = glide == null ? Collections.emptyMap() : (Map<?, ?>) field(field(glide, "engine"), "jobs");
            return pool.getTaskCount() == pool.getCompletedTaskCount() && loads.isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field declaredField(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        return declaredField(owner.getClass(), name).get(owner);
    }

    /** Runs the main looper until the condition holds (Volley answers arrive from its threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The home tab loaded first, as MainActivity shows it (its home-page call is not cached). */
    protected static void loadHomeTab() {
        HomeFragment home = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_tab_value", 1000);
        home.setArguments(arguments);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil(() -> ((RecyclerView) home.getView()).getAdapter().getItemCount() > 0);
    }

    /** Registers a subscriber for the test (the next test starts with a new bus). */
    protected <T> T subscribe(T subscriber) {
        EventBus.getDefault().register(subscriber);
        return subscriber;
    }
}
