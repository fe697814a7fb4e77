/*
 * Parses the userTljCouponList field of a coupon response into TaoLiJinCouponBean objects. It then
 * posts them to the UI thread, where DeliverCouponListRunnable hands them to the presenter's view.
 */
package com.obraren.vipgift.main.mall.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import java.util.List;

import org.json.JSONObject;

class CouponListResponse implements com.android.volley.Response.Listener{
    final ProductDetailPresenter presenter;

    CouponListResponse(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        parseCoupons((JSONObject) response);
    }

    public void parseCoupons(JSONObject jsonObject) {
        try {
            String couponStr = jsonObject.optString("userTljCouponList");
            // A missing or empty field posts nothing, so the view keeps whatever coupons it
            // already shows. Parse failures are caught below and likewise post nothing.
            if (!TextUtils.isEmpty(couponStr)) {
                final List<TaoLiJinCouponBean> res = JSON.parseArray(couponStr, TaoLiJinCouponBean.class);
                ThreadHelper.runOnUiThread(new DeliverCouponListRunnable(this, res));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
