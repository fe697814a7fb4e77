package com.obraren.vipgift.main.taobao;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mall server's calls about the user's Taobao data: the products of the Taobao cart (their
 * coupons, or collecting them), the orders read from the Taobao order page, and a product's
 * picture url.
 */
public class TaobaoOrderApi extends BaseApiRequest {
    public TaobaoOrderApi(Context context) {
        super(context);
    }

    /** The products of the cart ("carts": a JSON array of Taobao product ids) that have a coupon. */
    public void uploadCarts(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        post(30402, "carts", json, listener, errorListener);
    }

    /** Collects the cart's products; the answer's productInfo is the first one with a coupon. */
    public void uploadCartsToCollect(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        post(30403, "carts", json, listener, errorListener);
    }

    /** The orders read from the Taobao order page (a JSON array). */
    public void uploadOrders(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        post(30415, "orders", json, listener, errorListener);
    }

    public void fetchProductPicUrl(String productId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        post(30416, "productId", productId, listener, errorListener);
    }

    private void post(int funId, String key, String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        String url = NetRequestHelper.buildUrl(funId, getServerName(), AppConfig.isDebug());
        JSONObject formData = NetRequestHelper.createCommonParams(context);
        formData.put(key, value);
        requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(formData, AppConfig.isDebug()), listener, errorListener));
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }
}
