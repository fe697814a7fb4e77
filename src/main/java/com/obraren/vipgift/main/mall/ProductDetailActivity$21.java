/*
 * Handles the collect button. A click logs btn_collection unless listType is 1, then sends an
 * unauthorized Taobao account to authorization and stops. For an authorized account, a click made
 * while shouldShowTips is false sets that flag and asks the presenter to collect the product. It
 * also reports the button when isAuthorized is set and sends a COLLECT_PRODUCT event to Sensors
 * Analytics with the product id, title, topic id and path id. While the flag stays true, later
 * clicks only log and check authorization.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.provider.AppFacade;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

 class ProductDetailActivity$21 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ProductDetailActivity activity;

     ProductDetailActivity$21(ProductDetailActivity activity) {
         this.activity = activity;
     }

     @Override
    public void onClick(View v) {
        try {
            /** AOP Aspectj Weaving. */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // 收藏宝贝
                if (activity.listType != 1) {
                    EventTracker.getInstance(v.getContext()).track("click", "btn_collection", activity.listType == 2 ? "1" : "", activity.shopParams.getId(), "", "", activity.pathId);
                }
                // Unauthorized clicks return here and leave shouldShowTips untouched, so the
                // account can still collect after authorizing.
                if (!activity.accountService.isTaobaoAuthorized(activity)) {
                    AppFacade.getInstance().getAuthService().authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
                    return;
                }else if (!activity.shouldShowTips){
                    // Setting the flag before collectProduct means a repeated click does not call
                    // collectProduct again while the flag stays true.
                    activity.shouldShowTips = true;
                    activity.productDetailPresenter.collectProduct();
                    // This report depends on the activity's isAuthorized field, not on the Taobao
                    // check made above.
                    if (activity.isAuthorized) {
                        activity.productDetailPresenter.reportButtonClick(true, activity.listType, "收藏");

                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(TrackKeys.PRODUCT_ID, activity.productInfo.getSourceId());
                        jsonObject.put(TrackKeys.PRODUCT_TITLE, activity.productInfo.getTitle());
                        // topicId is an int sent as its decimal string; for example, 0 becomes
                        // "0".
                        jsonObject.put(TrackKeys.TOPIC_ID, String.valueOf(activity.topicId));
                        jsonObject.put(TrackKeys.PATH_ID, activity.pathId);
                        SensorsDataAPI.sharedInstance().track(TrackEvents.COLLECT_PRODUCT, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the woven advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$21.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.mall.ProductDetailActivity$21", "android.view.View", "v", "", "void"), 729);
    }

    static {
        initJoinPoint();
    }
}
