/*
 * Handles the dialog button that leads to the zero-price purchase flow. It sends a popup-click
 * event built from the dialog's sourceId and sourceName, dismisses the dialog and opens the route
 * URL held by UserManager. The static join-point part is built once when the class loads. Each
 * click runs its body inside a finally that passes the join point to the click-tracking aspect, so
 * the aspect sees the click even when the body throws.
 */
package com.obraren.vipgift.main.main.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.statistics.TrackEvents;
import com.obraren.vipgift.business.statistics.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ExitZeroTipDialog$2 implements View.OnClickListener {
    // join point handed to the click tracking advice
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Enclosing dialog: it supplies the event fields and the context used for navigation.
     */
    final ExitZeroTipDialog dialog;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of onClick once per class, so clicks only create the per-call
     * join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ExitZeroTipDialog.java", ExitZeroTipDialog$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.main.view.ExitZeroTipDialog$2", "android.view.View", "v",
                "", "void"), 77);
    }
    
    ExitZeroTipDialog$2(ExitZeroTipDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Created first so the finally advice below has it on every path.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(TrackKeys.POPUP_NAME, this.dialog.sourceId);
                    obj.put(TrackKeys.POPUP_PAGE, this.dialog.sourceName);
                    obj.put(TrackKeys.POPUP_CLICK_CONTENT, "开始0元购");
                    SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, obj);
                }
                catch (JSONException e) {
                    // A JSON failure only drops the event; dismissal and navigation still run.
                    e.printStackTrace();
                }
                // The dialog is closed before routing. It is still used afterwards only as the
                // context passed to UrlRouter.
                this.dialog.dismiss();
                // The URL is read from UserManager at click time, so it reflects the latest value
                // set there.
                UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), this.dialog.getContext());
            } finally {
                // In finally so tracking runs even if navigation throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever the body threw, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to an inferred T lets a checked Throwable pass through a method that does not
     * declare it. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
