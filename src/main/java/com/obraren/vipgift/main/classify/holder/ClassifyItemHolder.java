/*
 * Shows a two-column product card in the category list. The constructor sizes the card and
 * installs one click listener, which reads the ClassifyInfosBean that bind stores in the view tag;
 * a click with no tag does nothing. On click, trackProductClick posts a ClassifyInfosEvent, builds
 * a route from the bean's action with extra query parameters, navigates there, and reports the
 * click to both EventTracker and Sensors.
 */
package com.obraren.vipgift.main.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.holder.CommonProductHolder;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyItemHolder extends CommonProductHolder {

    public ClassifyItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Uses the shorter screen side so the column width does not grow in landscape.
        int screenWidth = Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        int padding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding);
        int margin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_margin);
        // For example, with 24px padding and a 30px margin on a 1080px side: (1080 - 78) / 2 =
        // 501px per column. The image is square at that size.
        columnWidth = (screenWidth - (padding * 2 + margin)) / 2;
        imageSize2 = columnWidth;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The card height is the image plus a fixed 102dp text area plus the margin. New params
        // are created only when the view has none yet.
        if (layoutParams == null)
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize2 + itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_102dp) + margin);
        else
            layoutParams.height = imageSize2 + itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_102dp) + margin;
        itemView.setLayoutParams(layoutParams);
        mIvImg.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, imageSize2));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyInfosBean bean = (ClassifyInfosBean) v.getTag();
                if (bean != null)
                    trackProductClick(bean);
            }
        });
    }

    public void bind(ClassifyInfosBean bean) {
        // The style is reapplied on every bind, before bindClassifyInfo fills the views.
        setStyle(STYLE_TWO_COLUMN);
        bindClassifyInfo(bean);
        // With a null bean, neither the tag nor the show report is updated.
        if (bean != null) {
            // 点击包括自己设置的点击事件，需要给itemView设置一个tag以供点击事件使用
            itemView.setTag(bean);
            HomeItemHelper.reportClassifyShow(itemView.getContext(), bean, "");
        }
    }

    final void trackProductClick(ClassifyInfosBean classifyBean) {
        EventBus.getDefault().post(new ClassifyInfosEvent(1, classifyBean.getTabId()));
        // Parameters are appended with '&', so the action is expected to already carry a query
        // string.
        StringBuffer action = new StringBuffer(classifyBean.getAction());
        if (!TextUtils.isEmpty(classifyBean.getSourceType())) {
            action.append("&productSourceMall=").append(classifyBean.getSourceType());
        }
        // Tags the source as the category page.
        action.append("&proFatherSource=类目");
        action.append("&entranceSequence=").append(String.valueOf(classifyBean.getPosition()));
        // The click URL is encoded so its own '&' and '=' stay inside this one parameter.
        action.append("&externalProductUrl=").append(URLEncoder.encode(classifyBean.getClickUrl()));

        String route;
        // -1为一级分类，categoryId为一级分类id
        if (classifyBean.getCategoryId() == -1) {
            route = HomeItemHelper.appendPathId(action.toString(), "" + classifyBean.getSourceId());
        } else { // 二级分类categoryId为 一级分类id + 二级分类id
            route = HomeItemHelper.appendPathId(action.toString(), "" + classifyBean.getCategoryId() + "" + classifyBean.getSourceId());
        }

        LogUtils2.log("" + route);

        // The list order is appended after the path id, using the raw position.
        route = HomeItemHelper.appendSourceListOrder(route, classifyBean.getPosition());
        UrlRouter.navigate(route, itemView.getContext());

        // 统计数据
        if (classifyBean.getCategoryLeafId() == -1)
            EventTracker.getInstance(itemView.getContext()).track("click", "product_click", String.valueOf(classifyBean.getId()),
                    String.valueOf(classifyBean.getTabId()), "");
        else
            EventTracker.getInstance(itemView.getContext()).track("click", "second_product_click", String.valueOf(classifyBean.getId()),
                    String.valueOf(classifyBean.getCategoryId()), String.valueOf(classifyBean.getCategoryLeafId()));
        JSONObject object = new JSONObject();
        try {
            // This test uses categoryId, while the EventTracker branch above tests categoryLeafId.
            // A categoryId of -1 reports the tab id; any other value reports the leaf id.
            object.put(TrackKeys.CATEGORY_ID, (classifyBean.getCategoryId() == -1 ? classifyBean.getTabId() : classifyBean.getCategoryLeafId()));
            object.put(TrackKeys.PAGE_TITLE, classifyBean.getPageTitle());
            object.put(TrackKeys.SOURCE_ID, classifyBean.getSourceId());
            object.put(TrackKeys.PRODUCT_TITLE, classifyBean.getTitle());
            // Reported 1-based, so position 0 gives entranceSequence=0 in the route and 1 here.
            object.put(TrackKeys.POSITION, classifyBean.getPosition() + 1);
            object.put(TrackKeys.SOURCE_PATH, classifyBean.getSourcePath());
            object.put(TrackKeys.KEYWORD, "");

            object.put(TrackKeys.CAT_ROOT_NAME, classifyBean.getCatRootName());
            object.put(TrackKeys.CAT_LEAF_NAME, classifyBean.getCatLeafName());
            object.put(TrackKeys.CAT_THIRD_NAME, classifyBean.getCatThirdName());

        } catch (JSONException e) {
            // Keys after the failing one are skipped, but the event below is still sent with what
            // was already put.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_CLICK, object);
    }

    TextView mTvSellAmounts;
    private int columnWidth;
    private int imageSize2;
}
