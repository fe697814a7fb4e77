/*
 * Handles a tap on one category icon in the header grid. It reports the click to the Sensors SDK
 * with the parent and own category names, then opens the multi-level category screen through
 * ARouter with the tapped id and name. Last, it records the same click through EventTracker.
 */
package com.obraren.vipgift.main.classify.holder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.view.ExpandIconListView;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyHeadClickListener implements ExpandIconListView.ItemClickListener {

    /**
     * Kept only to reach a Context for EventTracker.
     */
    final ClassifyHeadHolder headHolder;

    ClassifyHeadClickListener(ClassifyHeadHolder headHolder) {
        this.headHolder = headHolder;
    }

    @Override
    public void onItemClick(ClassifyBean bean) {
        // 上报
                JSONObject object = new JSONObject();
                try {
                    object.put(TrackKeys.LAST_CATEGORY_NAME, bean.getLastCategoryName());
                    object.put(TrackKeys.CATEGORY_NAME, bean.getCategoryName());
                    SensorsDataAPI.sharedInstance().track(TrackEvents.CLASSIFY_ICON_CLICK, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        //新开页面
        ARouter.getInstance().build("/main/classify/MultipleLevelCategoryActivity")
                .withInt("categoryId", bean.getId())
                .withString("title", bean.getCategoryName())
                .navigation();

        // Carries the parent id and then the tapped id as the last two arguments.
        EventTracker.getInstance(headHolder.itemView.getContext()).track("click", "icon_list_click", "",
                String.valueOf(bean.getPid()), String.valueOf(bean.getId()));
    }
}
