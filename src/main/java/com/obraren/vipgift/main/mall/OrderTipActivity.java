/*
 * Shows a tip popup routed at "/mall/OrderTipActivity", whose boolean extras are filled by ARouter
 * injection. initViews sets the popup title and source label, wires the continue, close and
 * ordered buttons to listener classes in this package, and reports a popup-shown event. Those
 * listeners read the title and source fields to report their own clicks, so the fields must be set
 * before any button is tapped. A back press also reports a click event.
 */
package com.obraren.vipgift.main.mall;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.R;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/OrderTipActivity")
public class OrderTipActivity extends BaseActivity{

    /**
     * Package-private so the three OrderTip listeners can read it; the value is assigned in
     * initViews.
     */
    String orderTitle; //标题
    String productTypeName; //商品类型

    @Autowired
    protected boolean fromTaobao;
    /**
     * The extra is delivered under the key "isZero", not under the field's own name.
     */
    @Autowired(name = "isZero")
    protected boolean isZeroYuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tip);
        initViews();
    }

    private void initViews() {
        orderTitle = "淘宝返回引导下单";

        // The source label sent with every event from this popup depends on this flag.
        if(isZeroYuan){
            productTypeName = "0元购商详";
        }else {
            productTypeName = "普通商详";
        }
        findViewById(R.id.btn_continue).setOnClickListener(new OrderTipContinueClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new OrderTipCloseClickListener(this));
        TextView tvContinue = findViewById(R.id.btn_continue);
        // setFlags swaps the paint's whole flag set for the underline flag alone rather than
        // adding to it.
        tvContinue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.btn_ordered).setOnClickListener(new OrderTipOrderedClickListener(this));

        try {
            JSONObject data = new JSONObject();
            data.put(TrackKeys.POPUP_TITLE, orderTitle);
            data.put(TrackKeys.POPUP_SOURCE, productTypeName);
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_SHOW, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the event is built, and the event still goes out because
        // the title and source fields stay readable afterwards.
        super.onBackPressed();
        try {
            JSONObject data = new JSONObject();
            data.put(TrackKeys.POPUP_TITLE, orderTitle);
            data.put(TrackKeys.POPUP_SOURCE, productTypeName);
            data.put(TrackKeys.CLICK_NAME,"点击返回");
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
