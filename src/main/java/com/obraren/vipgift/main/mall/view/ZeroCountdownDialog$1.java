/*
 * Handles the claim button of the countdown dialog through DelayClickListener's onDelayClick hook.
 * It sends a popup-click event with a fixed popup name, page and click label. If the dialog's
 * canReceive flag is false it shows a toast; otherwise it routes to UserManager's zero-price URL
 * when that URL is non-empty. The dialog is dismissed on every path.
 */
package com.obraren.vipgift.main.mall.view;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.statistics.TrackEvents;
import com.obraren.vipgift.business.statistics.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZeroCountdownDialog$1 extends DelayClickListener {
    /**
     * Enclosing dialog: its canReceive flag picks the branch, and its context drives navigation.
     */
    final ZeroCountdownDialog dialog;
    
    ZeroCountdownDialog$1(ZeroCountdownDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onDelayClick(View v) {
        try {
            // The payload holds only fixed labels, so it does not depend on dialog state.
            JSONObject obj = new JSONObject();
            obj.put(TrackKeys.POPUP_NAME, "0元购返现预付弹窗");
            obj.put(TrackKeys.POPUP_PAGE, "首页");
            obj.put(TrackKeys.POPUP_CLICK_CONTENT, "点立即领取");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, obj);
        }
        catch (JSONException e) {
            // A JSON failure only loses the event; the branch and dismiss still run.
            e.printStackTrace();
        }
        // When canReceive is false the click ends with the toast and no navigation.
        if (!this.dialog.canReceive) {
            ToastUtils.showToast(v.getContext(), "已领取", false);
        } else if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
            // Reached only when canReceive is true and the URL is neither null nor empty;
            // otherwise the click just closes the dialog.
            UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), this.dialog.getContext());
        }
        // Runs after either branch, including the one that shows the toast.
        this.dialog.dismiss();
    }
}
