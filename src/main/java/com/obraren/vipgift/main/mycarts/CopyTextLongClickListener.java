/*
 * Long-click handler on MyCartsActivity that copies the activity's sourceId to the clipboard as
 * plain text and reports the long click to the Sensors analytics aspect through an AspectJ join
 * point.
 */
package com.obraren.vipgift.main.mycarts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*package*/ class CopyTextLongClickListener implements View.OnLongClickListener {
    final MyCartsActivity activity;
    final ClipboardManager clipboardManager;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("MyCartsActivity.java", CopyTextLongClickListener.class);
        // Static description of onLongClick, built once at class load and shared by all instances.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLongClick", "com.obraren.vipgift.main.mycarts.CopyTextLongClickListener", "android.view.View", "v", "", "boolean"), 487);
    }

    CopyTextLongClickListener(MyCartsActivity act, ClipboardManager cc) {
        activity = act;
        clipboardManager = cc;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            try {
                // sourceId is read at long-click time, and when it is null or empty the clipboard
                // is left untouched.
                if (!TextUtils.isEmpty(activity.sourceId)) {
                    ClipData myClip = ClipData.newPlainText("text", activity.sourceId);
                    clipboardManager.setPrimaryClip(myClip);
                }
            } finally {
                // Placed in finally, so the long click is reported even if the clipboard call
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewLongClickAOP(clickPoint);
            }
            // Returning false leaves the long click unconsumed, so Android may still run other
            // long-click handling such as a context menu.
            return false;
        } catch (Throwable throwable) {
            // Rethrows any throwable without wrapping it, so callers see the original exception.
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
