package com.obraren.vipgift.main.mall;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.main.classify.bean.BaseBean;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosData;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mall's calls on the "quMall" service.
 */
public class MallDataRequester extends BaseApiRequest {
    private static final int FUN_PRODUCT_DETAIL = 30901;
    private static final int FUN_PRODUCT_INFO = 30902;
    private static final int FUN_RECOMMEND = 30903;
    private static final int FUN_COLLECT_STATE = 30904;
    private static final int FUN_COLLECT_CHANGE = 30905;
    private static final int FUN_TLJ_COUPON_LIST = 30906;
    private static final int FUN_TLJ_COUPON_BIND = 30907;
    private static final int FUN_TLJ_COUPON_EXCHANGE = 30908;
    private static final int FUN_REMIND = 30909;
    private static final int FUN_BIND_STATUS = 30910;
    private static final int FUN_COUPON_RECORD = 30911;
    private static final int FUN_HOME_MODULES = 30912;
    private static final int FUN_COMMENTS = 30913;
    private static final int FUN_SELLER_INFO = 30914;
    private static final int FUN_DATA_BY_KEY = 30915;
    private static final int FUN_CART_COLLECT_STATE = 30404;
    private static final int FUN_UPLOAD_ORDER = 30410;
    private static final int FUN_UPLOAD_ORDER_IDS = 30411;
    private static final int FUN_ZERO_BUY_QUALIFICATION = 30412;
    private static final int FUN_ORDER_COUNT = 30413;
    private static final int FUN_USE_RED_PACKET = 30414;
    private static final int FUN_UPLOAD_PIC_URL = 30417;
    private static final int FUN_ORDER_REDPACKET = 30418;
    private static final int FUN_APP_CONFIG = 1034;
    private static final int FUN_COLLECT_LIST = 30801;
    private static final int FUN_CHANGE_COLLECT = 30802;
    private static final int FUN_CATEGORY_RANKING = 30506;
    private static final int FUN_TAB_ADS = 30803;

    /** The answer of a data call, parsed. */
    public interface DataRequestListener {
        void success(BaseBean data);

        void fail(int status);
    }

    /** Told when a data call goes out and when its answer is in. */
    public interface StartAndEndListener {
        void start();

        void end();
    }

    public MallDataRequester(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }

    /** Drops the answers of the calls still under way. */
    public void destroy() {
        requestQueue.cancelAll(this);
    }

    public void getProductDetail(String productId, int entryType, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_PRODUCT_DETAIL, debug, listener, errorListener, "productId", productId, "entryType", entryType);
    }

    public void getProductInfo(String productId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_PRODUCT_INFO, AppConfig.isDebug(), listener, errorListener, "productId", productId);
    }

    public void getHomeModuleData(Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_HOME_MODULES, debug, listener, errorListener);
    }

    /** Collects the product, or uncollects it when it is collected; answers the new state. */
    public void getShopInfo(String productId, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_COLLECT_CHANGE, debug, listener, errorListener, "productId", productId);
    }

    public void getComments(String productId, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_COMMENTS, debug, listener, errorListener, "productId", productId);
    }

    public void getSellerInfo(String productId, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_SELLER_INFO, debug, listener, errorListener, "productId", productId);
    }

    /** Page {@code position} of the products recommended beside the product {@code module}. */
    public void getProductByPosition(String module, int position, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_RECOMMEND, debug, listener, errorListener, "module", module, "position", position);
    }

    /** Whether the signed-in user collected the product {@code keyword}. */
    public void getKeywordResult(String keyword, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_COLLECT_STATE, debug, listener, errorListener, "productId", keyword);
    }

    /** Exchanges the user's change for the gift-money coupon. */
    public void getCoupon(String couponId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_TLJ_COUPON_EXCHANGE, AppConfig.isDebug(), listener, errorListener, "couponId", couponId);
    }

    public void getReviews(String productId, Response.Listener listener, Response.ErrorListener errorListener) {
        getCouponList(productId, listener, errorListener);
    }

    /** The user's gift-money coupons, as they stand for the product. */
    public void getCouponList(String productId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_TLJ_COUPON_LIST, AppConfig.isDebug(), listener, errorListener, "productId", productId);
    }

    /** Binds the gift-money coupon to the product. */
    public void receiveCoupon(String productId, String couponId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_TLJ_COUPON_BIND, AppConfig.isDebug(), listener, errorListener, "productId", productId, "couponId", couponId);
    }

    /** Sets (type "1") or clears the reminder of the product's flash sale. */
    public void getCommentsPage(String productId, String type, String rushTime, String date, Response.Listener listener,
                                Response.ErrorListener errorListener, boolean debug) {
        post(FUN_REMIND, debug, listener, errorListener, "productId", productId, "type", type, "rushTime", rushTime, "date", date);
    }

    public void getBindStatus(Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_BIND_STATUS, AppConfig.isDebug(), listener, errorListener);
    }

    public void getDataByKey(String key, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_DATA_BY_KEY, AppConfig.isDebug(), listener, errorListener, "key", key);
    }

    /** Records that the user went to take the product's coupon. */
    public void getCouponRecords(String productId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_COUPON_RECORD, AppConfig.isDebug(), listener, errorListener, "productId", productId);
    }

    /** One paid order with where its product was opened (page and module in the statistics). */
    public void uploadOrder(int type, String orderId, int topicId, int sortedType, String pathId, String proFatherSource,
                            String recommendSourceType, String isZero, String productId, int orderActivityId,
                            String searchKeyword, String searchType, String searchWay, String entranceSequence,
                            String pushArriveId, boolean hasVideo, String commoditylabel, StatisticsBean statisticsBean,
                            Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_UPLOAD_ORDER, debug, listener, errorListener, "type", type, "orderId", orderId, "topicId", topicId,
                "sortedType", sortedType, "pathId", pathId, "proFatherSource", proFatherSource,
                "recommendSourceType", recommendSourceType, "isZero", isZero, "productId", productId,
                "orderActivityId", orderActivityId, "searchKeyword", searchKeyword, "searchType", searchType,
                "searchWay", searchWay, "entranceSequence", entranceSequence, "pushArriveId", pushArriveId,
                "hasVideo", hasVideo, "commoditylabel", commoditylabel,
                "statisticsBean", statisticsBean == null ? null : JSON.toJSONString(statisticsBean));
    }

    /** The order ids paid while signed out, comma separated. */
    public void uploadOrderIds(String orderIds, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_UPLOAD_ORDER_IDS, AppConfig.isDebug(), listener, errorListener, "orderIds", orderIds);
    }

    public void queryZeroBuyQualification(Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_ZERO_BUY_QUALIFICATION, AppConfig.isDebug(), listener, errorListener);
    }

    public void requestOrderCount(Response.Listener listener, Response.ErrorListener errorListener, String serverUrl) {
        post(FUN_ORDER_COUNT, AppConfig.isDebug(), listener, errorListener);
    }

    /** A config call by its function id (1034: the app config); a test code picks a test set. */
    public void requestData(int funId, String testCode, Response.Listener listener, Response.ErrorListener errorListener) {
        post(funId, AppConfig.isDebug(), listener, errorListener, "testCode", testCode);
    }

    /** The app config again, after a long stay in the background. */
    public void requestHomeConfig(Response.Listener listener, boolean debug) {
        post(FUN_APP_CONFIG, debug, listener, null);
    }

    /** The red packets of the user's new orders. */
    public void requestOrderRedpacket(Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_ORDER_REDPACKET, debug, listener, errorListener);
    }

    /** A picture url that failed to load, for the server to check. */
    public void uploadPicUrl(String picUrl, String cacheKey, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_UPLOAD_PIC_URL, AppConfig.isDebug(), listener, errorListener, "picUrl", picUrl, "cacheKey", cacheKey);
    }

    /** Uses the user's red packet on the product. */
    public void useRedPacket(String sourceId, long redPacketId, String redPacketSource, String redPacketType, String identifyCode,
                             Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_USE_RED_PACKET, debug, listener, errorListener, "sourceId", sourceId, "redPacketId", redPacketId,
                "redPacketSource", redPacketSource, "redPacketType", redPacketType, "identifyCode", identifyCode);
    }

    /** Collects the cart's open product (sourceId), or uncollects it; answers the new state. */
    public void updateCartStatus(String sourceId, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_CHANGE_COLLECT, debug, listener, errorListener, "sourceId", sourceId);
    }

    /** Whether the user collected the cart's open product (sourceId). */
    public void queryCart(String sourceId, Response.Listener listener, Response.ErrorListener errorListener, boolean debug) {
        post(FUN_CART_COLLECT_STATE, debug, listener, errorListener, "sourceId", sourceId);
    }

    /** A page of the topic's ranking, best sellers first. */
    public void requestCategoryRanking(int pageIndex, int pageSize, int topicId, final DataRequestListener listener,
                                       final StartAndEndListener startAndEndListener) {
        startAndEndListener.start();
        post(FUN_CATEGORY_RANKING, AppConfig.isDebug(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                startAndEndListener.end();
                listener.success(JSON.parseObject(response.toString(), ClassifyInfosData.class));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                startAndEndListener.end();
                listener.fail(error.networkResponse == null ? -1 : error.networkResponse.statusCode);
            }
        }, "pageNum", pageIndex, "pageSize", pageSize, "topicId", topicId);
    }

    /** Page {@code pageNum} of the signed-in user's collected products. */
    public void requestCollectList(int pageNum, int pageSize, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_COLLECT_LIST, AppConfig.isDebug(), listener, errorListener, "pageNum", pageNum, "pageSize", pageSize);
    }

    /** The ads placed in the lists of the tab. */
    public void requestTabAds(int tabId, Response.Listener listener, Response.ErrorListener errorListener) {
        post(FUN_TAB_ADS, AppConfig.isDebug(), listener, errorListener, "tabId", tabId);
    }

    /** POSTs the common parameters and the given name/value pairs as the call's data. */
    private void post(int funId, boolean debug, Response.Listener listener, Response.ErrorListener errorListener, Object... data) {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        try {
            for (int i = 0; i < data.length; i += 2) {
                params.put((String) data[i], data[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonPostRequest request = new JsonPostRequest(NetRequestHelper.buildUrl(funId, getServerName(), debug),
                NetRequestHelper.buildRequestBody(params, debug), listener, errorListener);
        request.setTag(this);
        requestQueue.add(request);
    }
}
