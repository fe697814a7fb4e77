/*
 * Handles a click on one of the dialog's buttons. It sends a popup-click analytics event built
 * from the dialog's sourceId and sourceName, dismisses the dialog and then finishes the activity
 * that owns the clicked view. The static join-point part is built once when the class loads. Each
 * click then wraps its work so that the click-tracking advice runs afterwards, whether or not the
 * body threw.
 */
package com.obraren.vipgift.main.main.view;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.statistics.TrackEvents;
import com.obraren.vipgift.business.statistics.TrackKeys;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ExitZeroTipDialog$1 implements View.OnClickListener {
    // join point handed to the click tracking advice
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Enclosing dialog: it supplies the event's popup name and page and is dismissed on every
     * click.
     */
    final ExitZeroTipDialog dialog;

    static {
        initJoinPoints();
    }

    /**
     * Describes onClick once per class, so each click only has to attach the current listener and
     * view to this shared static part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ExitZeroTipDialog.java", ExitZeroTipDialog$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.main.view.ExitZeroTipDialog$1", "android.view.View", "v",
                "", "void"), 57);
    }
    
    ExitZeroTipDialog$1(ExitZeroTipDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Built before the body runs so the finally block below always has a join point to
            // hand to the advice.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(TrackKeys.POPUP_NAME, this.dialog.sourceId);
                    obj.put(TrackKeys.POPUP_PAGE, this.dialog.sourceName);
                    obj.put(TrackKeys.POPUP_CLICK_CONTENT, "放弃特权");
                    SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, obj);
                }
                catch (JSONException e) {
                    // A failed put only loses the analytics event; dismissing and finishing still
                    // happen.
                    e.printStackTrace();
                }
                // The dialog is closed before its host is finished. The next line casts the view's
                // context to Activity; a non-Activity context throws ClassCastException, which
                // still passes through the finally advice and is rethrown.
                this.dialog.dismiss();
                ((Activity)v.getContext()).finish();
            } finally {
                // Sits in finally so the click reaches the tracking aspect even when the body
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable as it is, including checked ones, which onClick cannot
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to an inferred T lets the compiler accept throwing any Throwable. It
     * never returns; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
