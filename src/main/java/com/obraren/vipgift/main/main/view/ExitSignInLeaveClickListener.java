/*
 * Handles the leave button of ExitSignInTipDialog: it records a dialog-click event, dismisses the
 * dialog and finishes the activity behind the clicked view, then notifies the click aspect in a
 * finally block.
 */
package com.obraren.vipgift.main.main.view;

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

class ExitSignInLeaveClickListener
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ExitSignInTipDialog this$0;

    static {
        // Runs at class load, so ajc$tjp_0 is set before the first click uses it.
        ajc$preClinit();
    }

    ExitSignInLeaveClickListener(ExitSignInTipDialog exitsignintipdialog) {
        super();
        this$0 = exitsignintipdialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            try {
                String signInValue = "";
                JSONObject props = new JSONObject();

                props.put(TrackKeys.DIALOG_NAME, this$0.signInTitleKey);
                props.put(TrackKeys.DIALOG_CONTENT, this$0.signInValue);
                props.put(TrackKeys.CLICK_BUTTON, signInValue);
                SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, props);
            } catch (JSONException e) {
                // A JSON failure only prints a trace; dismissal and finishing still happen.
                e.printStackTrace();
            }
            // The finish that follows assumes the view's context is an Activity; if the cast
            // throws, the finally block still reports the click.
            this$0.dismiss();
            ((Activity) view.getContext()).finish();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExitSignInTipDialog.java", ExitSignInLeaveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 78);
    }
}
