/*
 * Handles a click on the zero-price re-offer dialog through DelayClickListener's onDelayClick
 * hook. It sends a popup-click event with a fixed name, page and click label. It then routes to
 * UserManager's zero-price URL only when that URL is non-empty, and always dismisses the dialog.
 * Unlike the countdown dialog, this listener has no received-state check.
 */
package com.obraren.vipgift.main.mall.view;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.statistics.TrackEvents;
import com.obraren.vipgift.business.statistics.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZeroTipDialog$1 extends DelayClickListener {
    /**
     * Enclosing dialog: it supplies the navigation context and is dismissed after each click.
     */
    final ZeroTipDialog dialog;
    
    ZeroTipDialog$1(ZeroTipDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onDelayClick(View v) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(TrackKeys.POPUP_NAME, "0元购重新下发资格弹窗");
            obj.put(TrackKeys.POPUP_PAGE, "首页");
            obj.put(TrackKeys.POPUP_CLICK_CONTENT, "点击浮窗");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, obj);
        }
        catch (JSONException e) {
            // A JSON failure only drops the event; routing and dismiss still run.
            e.printStackTrace();
        }
        // A null or empty URL skips navigation, so the click just closes the dialog.
        if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
            UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), this.dialog.getContext());
        }
        // Reached on every path, whether or not navigation happened.
        this.dialog.dismiss();
    }
}
