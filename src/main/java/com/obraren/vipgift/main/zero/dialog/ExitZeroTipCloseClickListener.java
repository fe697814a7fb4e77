/*
 * Handles the close button of ExitZeroTipDialog: it sends a dialog click event with the dialog's
 * title and page to Sensors analytics, dismisses the dialog and finishes the host activity. The
 * click body is wrapped in an AspectJ join point built from a static part that the static
 * initializer creates once. The Sensors click aspect is notified in a finally block, so it still
 * runs when the body throws.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ExitZeroTipCloseClickListener implements View.OnClickListener {
    // AspectJ join point of onClick, reported to the Sensors click aspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ExitZeroTipDialog dialog;

    private static void initStaticPart() {
        Factory factory = new Factory("ExitZeroTipDialog.java", ExitZeroTipCloseClickListener.class);
        // The static part describes the onClick execution signature, and the static block builds
        // it before any click can reach onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.zero.dialog.ExitZeroTipCloseClickListener", "android.view.View", "v", "", "void"), 76);
    }

    ExitZeroTipCloseClickListener(ExitZeroTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                try {
                    JSONObject object = new JSONObject();
                    object.put(TrackKeys.DIALOG_NAME, dialog.pageTitle);
                    object.put(TrackKeys.DIALOG_PAGE, dialog.pageSource);
                    object.put(TrackKeys.DIALOG_ELEMENT, "点击关闭按钮");
                    SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The view's context is cast to Activity, so a button placed in a non-activity
                // context would raise ClassCastException, which the outer catch rethrows.
                dialog.dismiss();
                ((Activity) view.getContext()).finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged, so checked exceptions from the aspect call
            // escape without onClick declaring them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }
}
