/*
 * Handles the go button of ExitSignInTipDialog. It records a dialog-click event and an entry-click
 * event carrying the login state through SensorsDataAPI, then dismisses the dialog and routes to a
 * task-center path. A static join point built at class load is used on every click, and the click
 * aspect is notified in a finally block.
 */
package com.obraren.vipgift.main.main.view;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ExitSignInGoClickListener
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ExitSignInTipDialog this$0;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before any click builds a join point from
        // it.
        ajc$preClinit();
    }

    ExitSignInGoClickListener(ExitSignInTipDialog exitsignintipdialog) {
        super();
        this$0 = exitsignintipdialog;
    }

    @Override
    public void onClick(View view) {
        // Built before the try, so an exception here would skip the aspect report.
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
                // A JSON failure only prints a trace; the entry event, dismissal and navigation
                // still run.
                e.printStackTrace();
            }
            JSONObject entryProps = new JSONObject();
            try {
                entryProps.put(TrackKeys.ENTRY_SOURCE, "");
                // The account service is fetched through ARouter on each click; the cast assumes
                // that route yields an AccountService.
                if (((AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation()).isLogin(this$0.getContext()))
                    entryProps.put(TrackKeys.IS_LOGIN, true);
                else
                    entryProps.put(TrackKeys.IS_LOGIN, false);
                SensorsDataAPI.sharedInstance().track(TrackEvents.ENTRY_CLICK, entryProps);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Dismissing first means the dialog is closed even if the navigation that follows
            // throws.
            this$0.dismiss();
            ARouter.getInstance().build(Uri.parse(AppConfig.getTaskCenterPath(5))).navigation();
        } finally {
            // Runs whether the body returns or throws, so every click reaches the aspect.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExitSignInTipDialog.java", ExitSignInGoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 97);
    }
}
