/*
 * Backs a product detail screen. The constructor stores the entry context (page name, path, source
 * id, ad and search fields) and derives a default page name or a source-type code from it.
 * loadData and the other load methods then issue requests through MallDataRequester or NetService,
 * each with listener objects built around this presenter. The tracking methods read the `product`
 * field together with the stored entry fields and send show, click and leave events to
 * SensorsDataAPI. onDestroy sends the leave event first, then releases both services and clears
 * `context` and `view`, so no load method may run after it.
 */
package com.obraren.vipgift.main.mall.detail;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.NetService;
import com.obraren.vipgift.business.presenter.LifecyclePresenter;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.mall.MallView;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only onDestroy does work among the lifecycle callbacks; the many fields are mostly copied into
 * tracking attributes, so a field added here usually also needs adding to each tracking method
 * that should report it.
 */
public class ProductDetailPresenter implements LifecyclePresenter {
    private String productId;
    private String sourceTitle;
    /**
     * Set false in initData and true in onDestroy; loadProductDetail and loadRecommend check it
     * before touching `view`, which onDestroy sets to null. Package-private, so other classes in
     * this package can read it.
     */
    boolean destroyed;
    /**
     * Starts true in both constructors; loadKeywordResult is the only shown method that checks it.
     */
    private boolean enabled;
    private NetService netService;
    private MallDataRequester detailService;
    String path;
    /**
     * Can be replaced in initData when it arrives empty, so it is never empty after construction;
     * the tracking methods call equals on it and rely on that.
     */
    String pageName;
    String pageTag;
    String browseRecord;
    protected String searchExtra;
    protected String adId;
    protected String adName;
    /**
     * trackPageShow does nothing when this is 1; a value of 2 sets the boolean page-type flag and
     * the EventTracker argument "1".
     */
    private int pageType;
    /**
     * On the home feed page this picks sourceType; with an empty page name it picks the default
     * pageName instead.
     */
    int sourceId;
    private int pageIndex = 0;
    private int pageOffset = 0;
    /**
     * Optional; when null, every statistics attribute is left out of the show and click events.
     */
    private StatisticsBean statisticsBean;
    private int orderActivityId;

    Context context;
    MallView view;
    /**
     * Read by all tracking methods. trackPageLeave and loadCouponRecords check it for null;
     * trackPageShow and trackProductClick dereference it directly, so it must be set before they
     * are called.
     */
    ProductInfo product;

    String pathTag;
    /**
     * Assigned only in initData and only when pageName is "首页瀑布流"; otherwise it stays null, and
     * getSourceType returns null.
     */
    String sourceType;
    /**
     * Chooses between the two page-level labels sent with every tracking event.
     */
    boolean zeroYuanBuy;
    String commodityLabel;

    /**
     * `prefs` receives the entered-detail flag, while `cachePrefs` is only read for the per-day
     * show count used in show and click events.
     */
    PreferenceHelper prefs;
    PreferenceHelper cachePrefs;

    private String sourcePage;
    private String sourceFrom;

    public void setZeroYuanBuy(boolean zeroYuanBuy) {
        this.zeroYuanBuy = zeroYuanBuy;
    }

    /**
     * 进入详情的方式 从购物车进入的 该字段值为5
     */
    private int entryType;

    /**
     * Call before loadData, because loadProductDetail sends this value with its request, and
     * before trackPageShow, which checks for 5 when choosing the page level.
     */
    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
    /**
     * Every field is assigned before initData runs, because initData derives sourceType and the
     * default pageName from pageName and sourceId.
     */
    public ProductDetailPresenter(Context context, MallView view,
            String productId, String pageName, String path, int pageType,
            int sourceId, String browseRecord,String pathTag,String adId,String adName,String searchExtra,String sourcePage,
            String sourceFrom,String commodityLabel,StatisticsBean statisticsBean) {
        this.context = context;
        this.view = view;
        this.productId = productId;
        this.enabled = true;
        this.pageName = pageName;
        this.path = path;
        this.pageType = pageType;
        this.sourceId = sourceId;
        this.browseRecord = browseRecord;
        this.pathTag=pathTag;
        this.adId=adId;
        this.adName=adName;
        this.searchExtra=searchExtra;
        this.sourcePage=sourcePage;
        this.sourceFrom=sourceFrom;
        this.commodityLabel = commodityLabel;
        this.statisticsBean = statisticsBean;
        initData();
    }


    /**
     * Same as the other constructor, except pathTag is set to the empty string, so the PATH_TAG
     * attribute is still sent with a non-null value.
     */
    public ProductDetailPresenter(Context context, MallView view,
            String productId, String pageName, String path, int pageType,
            int sourceId, String browseRecord,String adId,String adName,String searchExtra,String sourcePage,
            String sourceFrom,String commodityLabel,StatisticsBean statisticsBean) {
        this.context = context;
        this.view = view;
        this.productId = productId;
        this.enabled = true;
        this.pageName = pageName;
        this.path = path;
        this.pageType = pageType;
        this.sourceId = sourceId;
        this.browseRecord = browseRecord;
        this.pathTag="";
        this.adId=adId;
        this.adName=adName;
        this.searchExtra=searchExtra;
        this.sourcePage=sourcePage;
        this.sourceFrom=sourceFrom;
        this.commodityLabel = commodityLabel;
        this.statisticsBean = statisticsBean;
        initData();
    }

    /**
     * Builds both request helpers and both preference stores. Each load method depends on these
     * objects, which stay in place until onDestroy.
     */
    private void initData() {
        destroyed = false;
        netService = new NetService(context);
        detailService = new MallDataRequester(context);
        prefs = PreferenceHelper.getInstance(context);
        cachePrefs = PreferenceHelper.getCachePreference(context);
        // Records that a product detail page has been entered. The put is followed at once by
        // commit so the flag is stored.
        prefs.putBoolean("has_enter_product_detail", true);
        prefs.commit();

        // A non-empty name other than the home feed leaves sourceType null. For example, "首页瀑布流"
        // with sourceId -3 gives sourceType "1", and sourceId 7 falls to default and gives "3".
        if (!TextUtils.isEmpty(pageName)) {
            if (pageName.equals("首页瀑布流")) {
                switch (sourceId) {
                    case -4:
                        sourceType = "2";
                        break;
                    case -3:
                        sourceType = "1";
                        break;
                    case -2:
                        sourceType = "0";
                        break;
                    case 0:
                        sourceType = "4";
                        break;
                    default:
                        sourceType = "3";
                        break;
                }
            }
        } else {
            // An empty name is replaced by a fixed label: sourceId -1 gives "搜索", 0 gives "其他",
            // and any other value, such as -4 or 12, gives "专题". sourceType stays null on this
            // path, even for -4.
            if (sourceId == -1)
                pageName = "搜索";
            else if (sourceId != 0)
                pageName = "专题";
            else
                pageName = "其他";
        }

    }

    public void setOrderActivityId(int orderActivityId) {
        this.orderActivityId = orderActivityId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Tracking has to come first: trackPageLeave reads `product`, casts `context` to BaseActivity,
     * and reports fields that the lines below set to null.
     */
    @Override
    public void onDestroy() {
        trackPageLeave();
        destroyed = true;
        netService.destroy();
        netService = null;
        detailService.destroy();
        detailService = null;
        context = null;
        view = null;
    }

    /**
     * Issues the product detail request, schedules RefreshRunnable, then requests product info,
     * the recommendation modules and the bind status. This method does not wait between calls.
     * Each call has its own try block, so a throw while issuing one request does not stop the
     * later ones.
     */
    public void loadData() {
        loadProductDetail();

        // RefreshRunnable is given this presenter and run on the UI thread 100 ms after this call.
        ThreadHelper.runOnUiThreadDelayed(new RefreshRunnable(this), 100);

        try {
            // The same request that loadRecommend makes, with the same response listener, but
            // failures here go to ErrorLogListener instead of RecommendErrorListener.
            detailService.getProductInfo(productId,
                    new ProductResponseListener(this),
                    new ErrorLogListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadRecommendList();
        checkAccountAndLoad();
    }

    /**
     * The home modules shown under the product as its recommendations.
     */
    public void loadRecommendList() {
        try {
            // Failures go to SilentErrorListener, and the debug flag from AppConfig is passed with
            // the request.
            detailService.getHomeModuleData(new HomeModuleResponseListener(this),
                    new SilentErrorListener(this),
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the stored productId; call getProductUrl directly to query a different id.
     */
    public void loadDetailExtra() {
        getProductUrl(productId);
    }

    /**
     * Uses the id passed in, not the field. It reuses the getProductInfo request, but with its own
     * URL response and error listeners.
     */
    public void getProductUrl(String productId) {
        try {
            detailService.getProductInfo(productId, new ProductUrlResponseListener(this),
                    new ProductErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends entryType along with the id, so a later setEntryType does not affect a request already
     * issued.
     */
    public void loadProductDetail() {
        try {
            detailService.getProductDetail(
                    productId,
                    entryType,
                    new ProductDetailResponseListener(this),
                    new ProductErrorCallbackListener(this),
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();

            // onDestroy nulls `view`, so the loading view is hidden only while the presenter is
            // alive.
            if (!destroyed) {
                view.hideLoadingView();
            }
        }
    }

    /**
     * A failure to issue the request hides the loading view, subject to the same `destroyed` check
     * as in loadProductDetail.
     */
    public void loadRecommend() {
        try {
            detailService.getProductInfo(productId,
                    new ProductResponseListener(this),
                    new RecommendErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();

            if (!destroyed) {
                view.hideLoadingView();
            }
        }
    }

    /**
     * On a throw while issuing the request, this clears the view's loading state instead of hiding
     * a loading view.
     */
    public void loadShopInfo() {
        try {
            detailService.getShopInfo(productId, 
                            new ShopInfoResponseListener(this), 
                            new ErrorLogListener(this), 
                            AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
            view.setLoading(false);
        }
    }

    public void loadComments() {
        try {
            // No error listener is passed, so only the response side has a handler.
            detailService.getComments(productId,
                    new EmptyResponseListener(this),
                    null,
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadBanner() {
        try {
            // Goes through netService, not detailService, while still using the presenter-wrapping
            // EmptyResponseListener.
            netService.getBannerData(new EmptyResponseListener(this),
                    new ErrorLogListener(this),
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadSellerInfo() {
        try {
            detailService.getSellerInfo(
                    productId,
                    new EmptyResponseListener(this),
                    null,
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is given to both the response and the error listener, so each result can be
     * matched to the slot it was requested for.
     */
    public void loadProductByPosition(String module, int position) {
        try {
            detailService.getProductByPosition(module, position,
                    new PositionResponseListener(this, position),
                    new PositionErrorListener(this, position),
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while `enabled` is false. Results go to ShopInfoResponseListener, the same
     * listener that loadShopInfo uses.
     */
    public void loadKeywordResult(String keyword) {
        if (enabled) {
            try {
                detailService.getKeywordResult(keyword,
                        new ShopInfoResponseListener(this),
                        new ErrorLogListener(this),
                        AppConfig.isDebug());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * couponBean must be non-null, because its id is read before the request. If issuing the
     * request throws, ReceiveCouponRunnable is posted to the UI thread with the same bean.
     */
    public void loadCoupon(TaoLiJinCouponBean couponBean) {
        try {
            detailService.getCoupon(couponBean.getId(),
                    new CouponResponseListener(this, couponBean),
                    new CouponFailureListener(this, couponBean));
        } catch (Exception e) {
            e.printStackTrace();

            ThreadHelper.runOnUiThread(new ReceiveCouponRunnable(this, couponBean));
        }
    }

    public void loadReviews() {
        // Does nothing for an empty productId. If issuing the request throws, ClearListRunnable is
        // posted to the UI thread.
        if (!TextUtils.isEmpty(productId)) {
            try {
                detailService.getReviews(productId,
                        new ReviewsResponseListener(this),
                        new ReviewsErrorListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                ThreadHelper.runOnUiThread(new ClearListRunnable(this));
            }
        }
    }

    public void loadCouponList() {
        // Does nothing for an empty productId. Errors while issuing the request are only printed.
        if (!TextUtils.isEmpty(productId)) {
            try {
                detailService.getCouponList(productId,
                        new CouponListResponse(this),
                        new CouponErrorListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as receiveCouponAndNotify with updateAll false.
     */
    public void receiveCoupon(TaoLiJinCouponBean couponBean) {
        receiveCouponAndNotify(couponBean, false);
    }

    /**
     * updateAll is passed to the success listener, the failure listener and the fallback runnable,
     * so each path reports it.
     */
    public void receiveCouponAndNotify(TaoLiJinCouponBean couponBean, boolean updateAll) {
        if (!TextUtils.isEmpty(productId)) {
            try {
                detailService.receiveCoupon(productId,
                        couponBean.getId(),
                        new DataResponseListener(this, updateAll),
                        new FailureListener(this, updateAll));
            } catch (Exception e) {
                e.printStackTrace();

                ThreadHelper.runOnUiThread(new DeliverResultRunnable(this, updateAll));
            }
        } else {
            // The cast selects the List overload of showTaoLiJinCoupons for the null argument.
            // With an empty productId, no request is made and the view gets null directly.
            view.showTaoLiJinCoupons((List<TaoLiJinCouponBean>) null);
        }
    }

    /**
     * Runs on a background thread. The runnable takes the flags in the order leaveStatus,
     * enableStatus, fromList, which differs from this method's parameter order.
     */
    public void postCouponEvent(final TaoLiJinCouponBean couponBean, final boolean fromList, final boolean leaveStatus, final boolean enableStatus) {
        ThreadHelper.runInBackground(new TrackCouponEventRunnable(this, couponBean, leaveStatus, enableStatus, fromList));
    }

    /**
     * `before` encodes the product state: an invalid product gives "2", a valid one without a
     * coupon gives "0", and a valid one with a coupon gives "1". The whole method is skipped when
     * pageType is 1.
     */
    public void trackPageShow(final boolean hasCouponBefore) {
        if (pageType != 1) {
            String before;
            if (!product.isValid()) {
                before = "2"; // 失效
            } else  {
                if (!product.isHasCoupon()) {
                    before = "0"; // 无有效优惠券
                } else {
                    before = "1"; // 有有效优惠券
                }
            }

            // Positional arguments: the state code, the product's source id, "1" only when
            // pageType is 2, an empty string, and the path.
            EventTracker
                    .getInstance(context)
                    .track("show",
                        "page_show",
                        before,
                        product.getSourceId(),
                        pageType == 2 ? "1" : "",
                        "",
                        path
                    );

            JSONObject json = new JSONObject();
            try {
                // Debug builds also show the source title, source id and path as a toast.
                if (AppConfig.isDebug()) {
                    ToastUtils.showToast(context, "来源标题： " + AppInfoProvider.getInstance().getPreviousPage()
                            + "; 来源id： " + sourceId + "; 路径：" + path);
                }
                // Kept in a field so that trackPageLeave later reports the same source title; it
                // stays null if this method never ran.
                sourceTitle = AppInfoProvider.getInstance().getPreviousPage();
                json.put(TrackKeys.SOURCE_TITLE, sourceTitle);
                json.put(TrackKeys.SOURCE_EXTRA, AppInfoProvider.getInstance().getPreviousPage());
                json.put(TrackKeys.PRODUCT_ID, product.getSourceId());
                json.put(TrackKeys.HAS_COUPON_BEFORE, hasCouponBefore);
                json.put(TrackKeys.HAS_VALID_COUPON, product.isValid() && product.isHasCoupon());
                json.put(TrackKeys.IS_INVALID, !product.isValid());
                json.put(TrackKeys.PAGE_TYPE_FLAG, pageType == 2);
                json.put(TrackKeys.SOURCE_ID, String.valueOf(sourceId));
                json.put(TrackKeys.PATH, path);
                json.put("purchase_end_bound_price", product.getFanliAmount());
                json.put(TrackKeys.SOURCE_PAGE,sourcePage);
                json.put(TrackKeys.CATEGORY_ROOT,product.getCatRootName());
                json.put(TrackKeys.CATEGORY_LEAF,product.getCatLeafName());
                json.put(TrackKeys.CATEGORY_THIRD,product.getCatThirdName());
                json.put(TrackKeys.PATH_TAG,pathTag);

                if (product != null) {
                    // The show count is read from a key built from today's date and the product
                    // id, and defaults to 1 when nothing is stored. It is only read here.
                    int detailShow = cachePrefs.getInt("product_detail_show_" + DateUtils.getTodayDate() + "_" + product.getSourceId(), 1);
                    json.put(TrackKeys.DETAIL_SHOW_COUNT, detailShow);
                }
                json.put(TrackKeys.PRODUCT_TITLE,product.getTitle());
                json.put(TrackKeys.FINAL_PRICE,product.getFinalPrice());
                if (product.isValid() && product.isHasCoupon()) {
                    // The coupon amount is the rounded difference of the two prices. For example,
                    // 59.9 and 39.9 give Math.round(20.000000000000004) = 20, sent as a long.
                    json.put(TrackKeys.COUPON_AMOUNT,Math.round(product.getFinalPrice()-product.getCouponFinalPrice()));
                    json.put(TrackKeys.COUPON_FINAL_PRICE,product.getCouponFinalPrice());
                } else {
                    // Without a valid coupon, the amount is 0 and the coupon price equals the
                    // final price, so both fields are always present.
                    json.put(TrackKeys.COUPON_AMOUNT,0);
                    json.put(TrackKeys.COUPON_FINAL_PRICE,product.getFinalPrice());
                }

                json.put(TrackKeys.PAGE_NAME,pageName);

                // JSONObject.put replaces a key's value, so on the home feed with sourceType "0"
                // (sourceId -2), an empty category set earlier is overwritten with the fixed label
                // "淘宝". Other home feed sources keep empty categories.
                if (pageName.equals("首页瀑布流")) {
                    if (sourceType == "0") {
                        if (TextUtils.isEmpty(product.getCatRootName())) {
                            json.put(TrackKeys.CATEGORY_ROOT,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatLeafName())) {
                            json.put(TrackKeys.CATEGORY_LEAF,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatThirdName())) {
                            json.put(TrackKeys.CATEGORY_THIRD,"淘宝");
                        }
                    }

                    json.put(TrackKeys.SOURCE_TYPE,sourceType);
                } else if (TrackKeys.isSearchPage(pageName)) {
                    if (TextUtils.isEmpty(product.getCatRootName())) {
                        json.put(TrackKeys.CATEGORY_ROOT,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatLeafName())) {
                        json.put(TrackKeys.CATEGORY_LEAF,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatThirdName())) {
                        json.put(TrackKeys.CATEGORY_THIRD,"搜索");
                    }

                    json.put(TrackKeys.AD_ID,adId);
                    json.put(TrackKeys.AD_NAME,adName);
                    json.put(TrackKeys.SEARCH_EXTRA,searchExtra);
                    json.put(TrackKeys.SEARCH_PAGE_NAME,pageName);

                } else if (pageName.equals("商详浏览记录")) {
                    json.put(TrackKeys.BROWSE_RECORD,browseRecord);
                }
                // Four labels result: zero-yuan or normal, each in a cart variant when entryType
                // is 5 and a plain variant otherwise.
                if (zeroYuanBuy){
                    if (entryType == 5){
                        json.put(TrackKeys.PAGE_LEVEL,"0元购商品购物车详情页");
                    }else{
                        json.put(TrackKeys.PAGE_LEVEL,"0元购商品详情页");
                    }
                }else{
                    if (entryType == 5){
                        json.put(TrackKeys.PAGE_LEVEL,"购物车商品详情页");
                    }else{
                        json.put(TrackKeys.PAGE_LEVEL,"普通商品详情页");
                    }

                }
                json.put(TrackKeys.SOURCE_FROM, sourceFrom);
                json.put("is_produce_have_vedio", product.hasVideo());
                json.put("commoditylabel", commodityLabel);
                // Each statistics field is added only when it is non-empty, or positive for the
                // two scores, so a zero score is left out rather than sent as 0.
                if(statisticsBean != null) {
                    if(!TextUtils.isEmpty(statisticsBean.getModuleId())) {
                        json.put(TrackKeys.MODULE_ID, statisticsBean.getModuleId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getModuleName())){
                        json.put(TrackKeys.MODULE_NAME, statisticsBean.getModuleName());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getPageId())) {
                        json.put(TrackKeys.STAT_PAGE_ID, statisticsBean.getPageId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getPageName())) {
                        json.put(TrackKeys.STAT_PAGE_NAME, statisticsBean.getPageName());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getAdId())) {
                        json.put(TrackKeys.STAT_AD_ID, statisticsBean.getAdId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getAdName())) {
                        json.put(TrackKeys.STAT_AD_NAME, statisticsBean.getAdName());
                    }
                    if(statisticsBean.getProductSocre() > 0) {
                        json.put("product_score", statisticsBean.getProductSocre());
                    }
                    if(statisticsBean.getSearchKeywordScore() > 0) {
                        json.put("search_keyword_score", statisticsBean.getSearchKeywordScore());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent even if a JSONException cut the building short, carrying whatever keys were put
            // before the failure.
            SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_DETAIL_SHOW, json);
        }
    }

    /**
     * Skipped when moduleType is 1; a moduleType of 2 sets the click-type flag. Unlike the show
     * event, the page level ignores entryType, and no browse record is added.
     */
    public void trackProductClick(boolean hasCouponNow, int moduleType, String name) {
        if (moduleType != 1) {
            JSONObject json = new JSONObject();
            try {
                json.put(TrackKeys.SOURCE_TITLE, AppInfoProvider.getInstance().getPreviousPage());
                json.put(TrackKeys.SOURCE_EXTRA, AppInfoProvider.getInstance().getPreviousPage());
                json.put(TrackKeys.CLICK_PRODUCT_ID, product.getSourceId());
                json.put(TrackKeys.HAS_COUPON_NOW, hasCouponNow);
                json.put(TrackKeys.HAS_VALID_COUPON, product.isValid() && product.isHasCoupon());
                json.put(TrackKeys.IS_INVALID, !product.isValid());
                json.put(TrackKeys.CLICK_TYPE_FLAG, moduleType == 2);
                json.put(TrackKeys.CLICK_NAME, name);
                json.put(TrackKeys.PRODUCT_TITLE,product.getTitle());
                // Reads the same per-day show count key as trackPageShow, also with a default of
                // 1.
                json.put(TrackKeys.DETAIL_SHOW_COUNT, cachePrefs.getInt("product_detail_show_" + DateUtils.getTodayDate() + "_" + product.getSourceId(), 1));
                json.put(TrackKeys.SOURCE_PAGE,sourcePage);
                json.put(TrackKeys.CATEGORY_ROOT,product.getCatRootName());
                json.put(TrackKeys.CATEGORY_LEAF,product.getCatLeafName());
                json.put(TrackKeys.CATEGORY_THIRD,product.getCatThirdName());
                json.put(TrackKeys.SOURCE_ID, String.valueOf(sourceId));
                json.put(TrackKeys.PATH, path);
                json.put(TrackKeys.PAGE_NAME,pageName);
                json.put("purchase_end_bound_price", product.getFanliAmount());

                // The same home feed and search category fallbacks as in trackPageShow; the later
                // puts overwrite the categories set above.
                if (pageName.equals("首页瀑布流")) {
                    if (sourceType == "0") {
                        if (TextUtils.isEmpty(product.getCatRootName())) {
                            json.put(TrackKeys.CATEGORY_ROOT,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatLeafName())) {
                            json.put(TrackKeys.CATEGORY_LEAF,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatThirdName())) {
                            json.put(TrackKeys.CATEGORY_THIRD,"淘宝");
                        }
                    }
                    json.put(TrackKeys.SOURCE_TYPE,sourceType);
                } else if (TrackKeys.isSearchPage(pageName)) {
                    if (TextUtils.isEmpty(product.getCatRootName())) {
                        json.put(TrackKeys.CATEGORY_ROOT,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatLeafName())) {
                        json.put(TrackKeys.CATEGORY_LEAF,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatThirdName())) {
                        json.put(TrackKeys.CATEGORY_THIRD,"搜索");
                    }

                    json.put(TrackKeys.AD_ID,adId);
                    json.put(TrackKeys.AD_NAME,adName);
                    json.put(TrackKeys.SEARCH_EXTRA,searchExtra);
                    json.put(TrackKeys.SEARCH_PAGE_NAME,pageName);

                }
                if (zeroYuanBuy){
                    json.put(TrackKeys.PAGE_LEVEL,"0元购商品详情页");
                }else{
                    json.put(TrackKeys.PAGE_LEVEL,"普通商品详情页");
                }
                json.put(TrackKeys.SOURCE_FROM, sourceFrom);
                json.put("is_produce_have_vedio", product.hasVideo());
                json.put("commoditylabel", commodityLabel);
                if(statisticsBean != null) {
                    if(!TextUtils.isEmpty(statisticsBean.getModuleId())) {
                        json.put(TrackKeys.MODULE_ID, statisticsBean.getModuleId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getModuleName())){
                        json.put(TrackKeys.MODULE_NAME, statisticsBean.getModuleName());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getPageId())) {
                        json.put(TrackKeys.STAT_PAGE_ID, statisticsBean.getPageId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getPageName())) {
                        json.put(TrackKeys.STAT_PAGE_NAME, statisticsBean.getPageName());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getAdId())) {
                        json.put(TrackKeys.STAT_AD_ID, statisticsBean.getAdId());
                    }
                    if(!TextUtils.isEmpty(statisticsBean.getAdName())) {
                        json.put(TrackKeys.STAT_AD_NAME, statisticsBean.getAdName());
                    }
                    if(statisticsBean.getProductSocre() > 0) {
                        json.put("product_score", statisticsBean.getProductSocre());
                    }
                    if(statisticsBean.getSearchKeywordScore() > 0) {
                        json.put("search_keyword_score", statisticsBean.getSearchKeywordScore());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_DETAIL_CLICK, json);
        }
    }

    /**
     * The request receives page before pageNo, which is the reverse of this method's parameter
     * order, and both are sent as strings.
     */
    public void loadCommentsPage(long pageNo, String from, int page) {
        try {
            detailService.getCommentsPage(productId,
                    String.valueOf(page),
                    String.valueOf(pageNo),
                    from,
                    new PanicBuyingResponseListener(this),
                    new PanicBuyingErrorListener(this),
                    AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the account service by its ARouter path. If the lookup yields null, the call on it
     * throws inside the try and is only printed. Bind status is requested only for a logged-in
     * user, with no error listener.
     */
    public void checkAccountAndLoad() {
        try {
            AccountService service = (AccountService) ARouter.getInstance()
                    .build("/account/provider/AccountServiceImp").navigation();
            if (service.isLogin(context)) {
                detailService.getBindStatus(new BindStatusResponseListener(this), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when no product was ever set. The source title is the one stored by
     * trackPageShow.
     */
    private void trackPageLeave() {
        if (product != null) {
            JSONObject json = new JSONObject();
            try {
                json.put(TrackKeys.SOURCE_TITLE, sourceTitle);
                json.put(TrackKeys.PRODUCT_ID, product.getSourceId());
                json.put(TrackKeys.SOURCE_ID, String.valueOf(sourceId));
                json.put(TrackKeys.PATH, path);
                json.put(TrackKeys.CATEGORY_ROOT,product.getCatRootName());
                json.put(TrackKeys.CATEGORY_LEAF,product.getCatLeafName());
                json.put(TrackKeys.CATEGORY_THIRD,product.getCatThirdName());

                json.put(TrackKeys.PRODUCT_TITLE,product.getTitle());
                json.put(TrackKeys.FINAL_PRICE,product.getFinalPrice());
                if (product.isValid() && product.isHasCoupon()) {
                    json.put(TrackKeys.COUPON_AMOUNT,Math.round(product.getFinalPrice()-product.getCouponFinalPrice()));
                    json.put(TrackKeys.COUPON_FINAL_PRICE,product.getCouponFinalPrice());
                } else {
                    json.put(TrackKeys.COUPON_AMOUNT,0);
                    json.put(TrackKeys.COUPON_FINAL_PRICE,product.getFinalPrice());
                }

                json.put(TrackKeys.PAGE_NAME,pageName);

                // The same category fallbacks as in the show event, so that the leave and show
                // events report matching categories.
                if (pageName.equals("首页瀑布流")) {
                    if (sourceType == "0") {
                        if (TextUtils.isEmpty(product.getCatRootName())) {
                            json.put(TrackKeys.CATEGORY_ROOT,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatLeafName())) {
                            json.put(TrackKeys.CATEGORY_LEAF,"淘宝");
                        }
                        if (TextUtils.isEmpty(product.getCatThirdName())) {
                            json.put(TrackKeys.CATEGORY_THIRD,"淘宝");
                        }
                    }
                    json.put(TrackKeys.SOURCE_TYPE,sourceType);
                } else if (TrackKeys.isSearchPage(pageName)) {
                    if (TextUtils.isEmpty(product.getCatRootName())) {
                        json.put(TrackKeys.CATEGORY_ROOT,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatLeafName())) {
                        json.put(TrackKeys.CATEGORY_LEAF,"搜索");
                    }
                    if (TextUtils.isEmpty(product.getCatThirdName())) {
                        json.put(TrackKeys.CATEGORY_THIRD,"搜索");
                    }

                    json.put(TrackKeys.AD_ID,adId);
                    json.put(TrackKeys.AD_NAME,adName);
                    json.put(TrackKeys.SEARCH_EXTRA,searchExtra);
                    json.put(TrackKeys.SEARCH_PAGE_NAME,pageName);

                }

                // Requires the presenter to be built with a BaseActivity context. A
                // ClassCastException is not caught by the JSONException handler, so it would leave
                // this method and onDestroy before the teardown steps run.
                json.put("event_duration", ((BaseActivity) context).getEventDuration());

                // Only the two plain labels are used here, without the cart variants.
                if (zeroYuanBuy){
                    json.put(TrackKeys.PAGE_LEVEL,"0元购商品详情页");
                }else{
                    json.put(TrackKeys.PAGE_LEVEL,"普通商品详情页");
                }
                json.put(TrackKeys.SOURCE_FROM, sourceFrom);
                json.put("is_produce_have_vedio", product.hasVideo());
                json.put("commoditylabel", commodityLabel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_DETAIL_LEAVE, json);
        }
    }

    private void loadByKey(String key) {
        try {
            detailService.getDataByKey(key, new EmptyResponseListener(this), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the loaded product's source id rather than the stored productId, and does nothing until
     * `product` is set. No error listener is passed.
     */
    public void loadCouponRecords() {
        if (product != null) {
            try {
                detailService.getCouponRecords(product.getSourceId(), new CouponRecordResponseListener(this), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Null unless pageName was "首页瀑布流" at construction.
     */
    public String getSourceType() {
        return sourceType;
    }

}
