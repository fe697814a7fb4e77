/*
 * Builds a full-screen dialog with no title bar from the zero-tip layout, all inside the
 * constructor. The constructor picks the title from the type, records a show event, wires the
 * claim and close listeners, and marks the type as shown in preferences.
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
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 0元购提示弹窗, types 2 and 5 of ZeroDialogHelper: claim opens the zero-buy url, close dismisses.
 */
public class ZeroTipDialog extends Dialog {
    String pageTitle;

    public ZeroTipDialog(@NonNull Context ctx, int type) {
        super(ctx, R.style.common_dialog);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // Zero decor padding together with MATCH_PARENT attributes lets the layout fill the
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_zero_tip, null);
        this.setContentView(v);
        // Type 2 gets the second-day title; every other type, 5 included, gets the fifth-day
        // title.
        this.pageTitle = type == 2 ? "第二天0元购新人弹窗" : "第五天0元购新人弹窗";

        // The show event is tracked when the dialog is constructed, before show() is called.
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, this.pageTitle);
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_SHOW, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        v.findViewById(R.id.btn_get).setOnClickListener(new ZeroTipClaimClickListener(this));
        v.findViewById(R.id.btn_close).setOnClickListener(new ZeroTipCloseClickListener(this));
        // ZeroDialogHelper reads this flag and shows each type once.
        PreferenceHelper helper = PreferenceHelper.getInstance(this.getContext());
        // The key is built from the type; for example, type 5 gives "dialog_zero_type_5_show". It
        // is written even if the dialog is never shown.
        helper.putBoolean("dialog_zero_type_" + type + "_show", true);
        helper.commit();
    }
}
