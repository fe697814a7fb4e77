/*
 * Full-screen, untitled dialog that inflates its layout, attaches the start and close click
 * listeners and a key listener, and tracks a show event while it is being built. The pageTitle and
 * pageSource fields are set here and read by all three listeners for their tracking payloads.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitZeroTipDialog extends Dialog {
    /**
     * These fields are package-private so the listeners can read them, and they are set before any
     * listener is attached.
     */
    String pageSource;
    String pageTitle;

    public ExitZeroTipDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // Removing the decor padding and setting MATCH_PARENT lets the layout fill the whole
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zero_exit_tip, null);
        this.setContentView(view);
        this.pageTitle = "挽留弹窗-未进0元购";
        this.pageSource = "首页";
        view.findViewById(R.id.btn_get).setOnClickListener(new ExitZeroTipStartClickListener(this));
        view.findViewById(R.id.btn_close).setOnClickListener(new ExitZeroTipCloseClickListener(this));

        // The show event is tracked during construction rather than in show(), so a dialog that is
        // built but never shown is still counted.
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, this.pageTitle);
            object.put(TrackKeys.DIALOG_PAGE, this.pageSource);
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_SHOW, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.setOnKeyListener(new ExitZeroTipDialogKeyListener(this));
    }
}
