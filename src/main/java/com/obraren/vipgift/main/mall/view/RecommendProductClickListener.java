/*
 * Click handler for an item in ProductRecommendView. It reads the ProductInfo stored as the
 * clicked view's tag and extends the item's action link with several parts. These are two path ids
 * (the recommend source, then page plus product id), a list order and an entranceSequence
 * parameter. It opens the link through UrlRouter and reports the click to EventTracker and to
 * Sensors Analytics. Views without a tag do nothing. As with the share-layer buttons, the body
 * runs inside an AspectJ join point made in the static initialiser and handed to the Sensors click
 * aspect in finally.
 */
package com.obraren.vipgift.main.mall.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendProductClickListener implements View.OnClickListener {
final ProductRecommendView recommendView;
/**
 * Assigned in the static block below, before any click can arrive.
 */
private static JoinPoint.StaticPart joinPoint = null;

RecommendProductClickListener(ProductRecommendView recommendView) {
    this.recommendView = recommendView;
}

@Override
public void onClick(View view) {
    try {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        try {
            // A non-null tag must be a ProductInfo; any other type fails the cast with
            // ClassCastException, which is rethrown after the aspect has run.
            Object itemInfo = view.getTag();
            if (itemInfo != null) {
                ProductInfo itemInfo1 = (ProductInfo) itemInfo;
                String link = itemInfo1.getAction();
                link = HomeItemHelper.appendPathId(link, this.recommendView.recommendSource);
                // Page and source id are joined with no separator, so page "detail" and id "5012"
                // give the path id "detail5012".
                link = HomeItemHelper.appendPathId(link, "" + this.recommendView.recommendPage + "" + itemInfo1.getSourceId());
                link = HomeItemHelper.appendSourceListOrder(link + "", itemInfo1.getPosition());
                StringBuilder linkBuilder = new StringBuilder(link);
                // "&" is added whatever the link already holds; position 4 appends
                // "&entranceSequence=4".
                linkBuilder.append("&entranceSequence=").append(String.valueOf(itemInfo1.getPosition()));
                UrlRouter.navigate(linkBuilder.toString(), view.getContext());
                // Navigation runs before both tracking calls, so an exception while routing skips
                // tracking.
                EventTracker.getInstance(view.getContext()).track("click", "recommend_product", String.valueOf(itemInfo1.getPosition()), itemInfo1.getSourceId(), this.recommendView.recommendPage, "", this.recommendView.recommendSource);
                JSONObject properties = new JSONObject();
                try {
                    properties.put(TrackKeys.PRODUCT_PAGE, this.recommendView.recommendPage);
                    properties.put(TrackKeys.ENTRANCE_ORDER, "");
                    properties.put(TrackKeys.PRODUCT_ID, itemInfo1.getSourceId());
                    properties.put(TrackKeys.PRODUCT_NAME, itemInfo1.getTitle());
                    properties.put(TrackKeys.PRODUCT_POSITION, String.valueOf(itemInfo1.getPosition()));
                    // For recommend clicks, PRODUCT_VALID is always false, and ENTRANCE_ORDER and
                    // SOURCE_MODULE are always empty.
                    properties.put(TrackKeys.PRODUCT_VALID, false);
                    properties.put(TrackKeys.SOURCE_PATH, itemInfo1.getSourcePath());
                    properties.put(TrackKeys.SOURCE_MODULE, "");
                    properties.put(TrackKeys.CAT_ROOT_NAME, itemInfo1.getCatRootName());
                    properties.put(TrackKeys.CAT_LEAF_NAME, itemInfo1.getCatLeafName());
                    properties.put(TrackKeys.CAT_THIRD_NAME, itemInfo1.getCatThirdName());
                } catch (JSONException e) {
                    // A JSONException only prints its stack trace; the event is still sent with
                    // the keys put before it.
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_CLICK, properties);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
        }
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
}

/**
 * Throws the caught Throwable unchanged; the unchecked cast to T lets checked exceptions leave
 * onClick without wrapping.
 */
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
}

static {
    Factory factory = new Factory("ProductRecommendView.java", RecommendProductClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 88);
}
}
