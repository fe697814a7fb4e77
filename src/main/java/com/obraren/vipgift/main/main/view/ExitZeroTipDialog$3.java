/*
 * Handles the dialog's close-button click. It sends a popup-click event built from the dialog's
 * sourceId and sourceName and then only dismisses the dialog, with no navigation or activity
 * change. As in the sibling listeners, the static join-point part is built once when the class
 * loads. Each click's body runs inside a finally that hands the join point to the click-tracking
 * aspect, and any Throwable is rethrown unchanged.
 */
package com.obraren.vipgift.main.main.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.statistics.TrackEvents;
import com.obraren.vipgift.business.statistics.TrackKeys;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ExitZeroTipDialog$3 implements View.OnClickListener {
    // join point handed to the click tracking advice
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Enclosing dialog: it supplies the event fields and is the only thing closed on click.
     */
    final ExitZeroTipDialog dialog;

    static {
        initJoinPoints();
    }

    /**
     * Prepares the shared static description of onClick once, when the class is first loaded.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ExitZeroTipDialog.java", ExitZeroTipDialog$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.main.view.ExitZeroTipDialog$3", "android.view.View", "v",
                "", "void"), 96);
    }
    
    ExitZeroTipDialog$3(ExitZeroTipDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Made before the body so the finally advice can always receive it.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(TrackKeys.POPUP_NAME, this.dialog.sourceId);
                    obj.put(TrackKeys.POPUP_PAGE, this.dialog.sourceName);
                    obj.put(TrackKeys.POPUP_CLICK_CONTENT, "点击关闭按钮");
                    SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, obj);
                }
                catch (JSONException e) {
                    // On a JSON failure the event is skipped, but the dialog still closes.
                    e.printStackTrace();
                }
                // The only action besides tracking; the host activity stays open.
                this.dialog.dismiss();
            } finally {
                // Placed in finally so the aspect sees the click even if dismiss throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Passes any Throwable through unchanged, checked or unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The inferred unchecked cast lets checked exceptions escape without a throws clause; it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
