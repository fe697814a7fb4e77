/*
 * The start: runs the app under Robolectric (its host here) against the stand-in server on this
 * machine, the way a phone starts it (the launcher activity of the manifest), and prints what the
 * main screen shows. Run by the README's start command.
 */
package com.obraren.vipgift.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.ARouterTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host: Robolectric runs the app in here. */
    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void start() throws Exception {
            StubServer server = StubServer.start(Integer.getInteger("vipgift.port", 18080));
            System.setProperty("vipgift.server", server.baseUrl());
            System.out.println("stand-in server at " + server.baseUrl());
            try {
                ARouterTestSupport.restartRouter(RuntimeEnvironment.getApplication());

                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
                Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
                System.out.println("main screen: " + activity.getClass().getName());
                List<String> texts = new ArrayList<>();
                collectTexts(activity.getWindow().getDecorView(), texts);
                for (String text : texts) {
                    System.out.println("  " + text);
                }
            } finally {
                server.stop();
            }
        }
    }

    /** Texts on the screen (not on the pages beside it), in view order. */
    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
