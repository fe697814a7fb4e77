/*
 * Shows the order reward popup reached through the "/mall/OpenRedpacketActivity" route. On
 * creation it inflates the layout, binds the click handler through ButterKnife, reports a
 * popup-shown analytics event and sets a shared flag on the RedpacketDialogManager singleton;
 * detaching the window clears that flag. Tapping the image reports a click event, opens the red
 * packet page URL and closes the popup, while tapping the background only closes it.
 */
package com.obraren.vipgift.main.mall;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.main.RedpacketDialogManager;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/OpenRedpacketActivity")
public class OpenRedpacketActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_redpacket_order);
        // Binding has to come after setContentView, because the generated binding looks up
        // layout_bg and iv_order_success in the inflated views and fails if they are absent.
        ButterKnife.bind(this);
        trackPopupShown();
        // Set true here and back to false in onDetachedFromWindow, so the shared flag stays on for
        // as long as this window is attached.
        RedpacketDialogManager.getInstance().setRedpacketShowing(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RedpacketDialogManager.getInstance().setRedpacketShowing(false);

    }

    @OnClick({R.id.layout_bg, R.id.iv_order_success})
    public void onClick(View view){
        int i = view.getId();
        if (i == R.id.iv_order_success) {
            handleOrderSuccessClick();
        } else if (i == R.id.layout_bg) {
            finish();
        }
    }


    private void trackPopupShown() {
        JSONObject data = new JSONObject();

        try {
            data.put(TrackKeys.POPUP_TITLE, "首页_订单奖励弹窗");
            data.put(TrackKeys.POPUP_SOURCE, "首页");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_SHOW, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the click with the same title and source as the show event, then navigates to the
     * red packet page and finishes the popup.
     */
    private void handleOrderSuccessClick() {
        JSONObject data = new JSONObject();

        try {
            data.put(TrackKeys.POPUP_TITLE, "首页_订单奖励弹窗");
            data.put(TrackKeys.POPUP_SOURCE, "首页");
            data.put(TrackKeys.CLICK_NAME,"点查看我的红包");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UrlRouter.navigate(AppConfig.getRedpacketPageUrl(), this);
        finish();
    }
}
