/*
 * Handles the claim button of the zero-buy countdown dialog. It records the click with fixed
 * dialog and page names, then either shows a toast or opens the zero-buy URL, and finally
 * dismisses the dialog.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZeroCountdownClaimClickListener extends DelayClickListener {
    final ZeroCountdownDialog dialog;

    ZeroCountdownClaimClickListener(ZeroCountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDelayClick(View view) {
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, "0元购返现预付弹窗");
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            object.put(TrackKeys.DIALOG_ELEMENT, "点立即领取");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // canClaim false means already claimed: a toast is shown and there is no navigation.
        if (!this.dialog.canClaim) {
            ToastUtils.showToast(view.getContext(), "已领取", false);
        } else if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
            // Navigates with the dialog's context before dismissing it, and with an empty URL
            // nothing opens.
            UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), this.dialog.getContext());
        }

        // Dismissed on every path, including the already-claimed toast.
        this.dialog.dismiss();
    }
}
