/*
 * Full-screen dialog that shows the user's amount as a price, a countdown and a claim button. The
 * constructor inflates the layout, binds views with ButterKnife, and then calls initView. initView
 * tracks a show event, attaches the claim and countdown-end listeners, and stores the type 3 shown
 * flag in preferences. setCountdownTime passes a time to the countdown view after construction.
 * canClaim starts as true, can be changed through setCanClaim, and is visible to the listeners in
 * this package.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.mall.view.CommonPriceView;
import com.obraren.vipgift.main.mall.view.ZeroCountdownView;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeroCountdownDialog extends Dialog {
    /**
     * Package-private so the listeners in this package can read it; initView sets it to true.
     */
    boolean canClaim;
    CommonPriceView priceView;
    ZeroCountdownView countdownView;

    public ZeroCountdownDialog(@NonNull Context ctx) {
        super(ctx, R.style.common_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Neither a touch outside nor the back key closes this dialog, because onBackPressed is
        // empty.
        this.setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(ctx).inflate(com.obraren.vipgift.main.R.layout.dialog_zero_countdown, null);
        this.setContentView(v);
        // Binding happens before initView, which then looks up its views with findViewById.
        ButterKnife.bind(this, v);
        this.initView();
    }

    private void initView() {
        this.canClaim = true;

        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, "0元购返现预付弹窗");
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_SHOW, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.priceView = this.findViewById(com.obraren.vipgift.main.R.id.tv_price);
        this.countdownView = this.findViewById(com.obraren.vipgift.main.R.id.tv_time);
        this.findViewById(com.obraren.vipgift.main.R.id.btn_get).setOnClickListener(new ZeroCountdownClaimClickListener(this));
        // String.valueOf passes the amount as text, and both sizes are read from dimension
        // resources as pixel values.
        this.priceView.setPrice(String.valueOf(UserManager.getInstance().getAmount()), -1030896, this.getContext().getResources().getDimensionPixelSize(com.obraren.vipgift.main.R.dimen.cpt_27sp), false, -1030896, this.getContext().getResources().getDimensionPixelSize(com.obraren.vipgift.main.R.dimen.cpt_50dp), false, "¥");
        this.countdownView.setCountdownListener(new CountdownEndListener(this));
        PreferenceHelper helper = PreferenceHelper.getInstance(this.getContext());
        // The flag is written during construction, so it is set even if show() is never called,
        // and commit is called right after it.
        helper.putBoolean("dialog_zero_type_3_show", true);
        helper.commit();
    }

    public void setCountdownTime(long time) {
        // countdownView is assigned in initView, so this works only on a fully constructed dialog.
        this.countdownView.setTime(time);
    }

    public void setCanClaim(boolean canClaim) {
        this.canClaim = canClaim;
    }

    /**
     * Left empty so the back key does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
