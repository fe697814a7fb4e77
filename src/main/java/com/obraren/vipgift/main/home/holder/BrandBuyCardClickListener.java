/*
 * Handles a tap on a brand flash-sale card. onClick copies the bean's topic fields into a
 * JSONObject, sends it to Sensors Data as a topic-click event, then opens the second-level brand
 * page through ARouter with the bean's id as topicId. The work sits in a try whose finally
 * notifies the Sensors Data click aspect with a JoinPoint built from a static part prepared once
 * at class load. rethrow passes any failure on unchanged.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.brand.bean.BrandInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class BrandBuyCardClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HomeBrandBuyHolder holder;
    final BrandInfoBean bean;
    
    static {
        initJoinPoints();
    }
    
    BrandBuyCardClickListener(HomeBrandBuyHolder holder, BrandInfoBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeBrandBuyHolder.java", BrandBuyCardClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.vipgift.main.home.holder.BrandBuyCardClickListener", "android.view.View", "v", "", "void"), 140);
    }
    
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            try {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(TrackKeys.TOPIC_ID, bean.getId());
                    jsonObject.put(TrackKeys.TOPIC_TITLE, bean.getTitle());
                    jsonObject.put(TrackKeys.TAB_ID, bean.getTabId());
                    jsonObject.put(TrackKeys.PAGE_TITLE, bean.getPageTitle());
                    jsonObject.put(TrackKeys.POSITION, bean.getPosition());
                    jsonObject.put(TrackKeys.SOURCE_PATH, bean.getSourcePath());
                    // A JSONException stops filling at the failing key, and the event is still
                    // sent with the keys put before it. The content type is a fixed label, not
                    // read from the bean.
                    jsonObject.put(TrackKeys.CONTENT_TYPE, "专题");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Tracking comes before navigation, so if track throws no page is opened, though
                // the finally block still runs.
                SensorsDataAPI.sharedInstance().track(TrackEvents.TOPIC_CLICK, jsonObject);
                // Only the id and a fixed title string are passed as extras to the opened page.
                ARouter.getInstance().build("/main/brand/BrandBuySecondActivity").withInt("topicId", bean.getId()).withString("title", "品牌闪购").navigation();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure of T lets the original Throwable escape unwrapped. The return type exists only so
     * onClick can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
