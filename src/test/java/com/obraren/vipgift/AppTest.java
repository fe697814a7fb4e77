package com.obraren.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.main.home.HomeFragment;
import com.obraren.vipgift.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The host's part for every test: the stand-in server on a free port of this machine (the
 * app's server setting points at it), ARouter's route tables (GUIDE §2), and the statics reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startHost() throws Exception {
        server = StubServer.start(0);
        System.setProperty("vipgift.server", server.baseUrl());
        ARouterTestSupport.restartRouter(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopHost() {
        // answers still queued for the main thread are delivered while the router is up; the
        // calls still under way are cancelled, so none answers into the next test's app
        shadowOf(Looper.getMainLooper()).idle();
        cancelCallsUnderWay();
        ARouter.getInstance().destroy();
        if (server != null) server.stop();
        System.clearProperty("vipgift.server");
    }

    private static void cancelCallsUnderWay() {
        try {
            java.lang.reflect.Field field = com.obraren.vipgift.business.net.BaseApiRequest.class.getDeclaredField("sharedQueue");
            field.setAccessible(true);
            com.android.volley.RequestQueue queue = (com.android.volley.RequestQueue) field.get(null);
            if (queue != null) queue.cancelAll(request -> true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Registers a subscriber for the test; unregistered after it. */
    protected <T> T subscribe(T subscriber) {
        EventBus.getDefault().register(subscriber);
        subscribers.add(subscriber);
        return subscriber;
    }

    private final java.util.List<Object> subscribers = new java.util.ArrayList<>();

    @After
    public void unsubscribe() {
        for (Object s : subscribers) EventBus.getDefault().unregister(s);
    }
}
