/*
 * Binds one product row of the home flow list, either from a ClassifyInfosBean or from a
 * HomeItemBean, on top of the common product views it inherits. Each bind reports the item as
 * shown through HomeItemHelper.markItemShown, stores the bean as the view's tag and installs a
 * click listener. For classify rows the click runs openItemAndTrack, which records it with both
 * HomeItemHelper and EventTracker.
 */
package com.obraren.vipgift.main.home.holder;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomeFlowGoodsOneHolder extends CommonProductHolder {

    @BindView(R.id.gif_rank_icon)
    GifImageView mGifRankIcon;

    public HomeFlowGoodsOneHolder(View itemView) {
        super(itemView);
    }

    public void bindClassifyItem(String catName, final ClassifyInfosBean bean, int position, int itemType) {
        // catName must not be null, since equals is called on it. Only the item at bean position 1
        // in that one fixed category gets the highlighted background; every other row is reset to
        // white.
        if (catName.equals("今日推荐") && bean.getPosition() == 1) {
            itemView.setBackgroundResource(R.drawable.home_page_first_item_bg);
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }

        // With itemType 1, positions 0 to 2 show their rank animation, looped 65535 times at half
        // speed, and later positions hide the icon but keep its space. Other item types remove it
        // from the layout. The cast to GifDrawable relies on these resources decoding as GIFs.
        if (itemType == 1) {
            mGifRankIcon.setVisibility(View.VISIBLE);
            if (position == 0) {
                mGifRankIcon.setImageResource(R.drawable.ranking_first);
                GifDrawable gifFromResource = (GifDrawable) mGifRankIcon.getDrawable();
                gifFromResource.setLoopCount(65535);
                gifFromResource.setSpeed(0.5f);
            } else if (position == 1) {
                mGifRankIcon.setImageResource(R.drawable.ranking_second);
                GifDrawable gifFromResource = (GifDrawable) mGifRankIcon.getDrawable();
                gifFromResource.setLoopCount(65535);
                gifFromResource.setSpeed(0.5f);
            } else if (position == 2) {
                mGifRankIcon.setImageResource(R.drawable.ranking_three);
                GifDrawable gifFromResource = (GifDrawable) mGifRankIcon.getDrawable();
                gifFromResource.setLoopCount(65535);
                gifFromResource.setSpeed(0.5f);
            } else {
                mGifRankIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            mGifRankIcon.setVisibility(View.GONE);
        }

        bindClassifyInfo(bean);
        // The impression is reported with a HomeItemBean copied from the classify bean, the same
        // conversion openItemAndTrack uses for clicks.
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.acceptClassInfosBean(bean);
        HomeItemHelper.markItemShown(itemView.getContext(), homeItemBean);
        itemView.setTag(bean);
        itemView.setOnClickListener(new FlowGoodsClassifyItemClickListener(this, bean));
    }

    public void bindHomeItem(String catName, HomeItemBean bean) {
        bindHomeItem(bean);
        // Here the tag is the HomeItemBean itself, whereas bindClassifyItem stores the
        // ClassifyInfosBean.
        itemView.setTag(bean);
        itemView.setOnClickListener(new FlowGoodsHomeItemClickListener(this));
        HomeItemHelper.markItemShown(itemView.getContext(), bean);
    }

    void openItemAndTrack(ClassifyInfosBean bean) {
        HomeItemBean homeItem = new HomeItemBean();
        homeItem.acceptClassInfosBean(bean);
        HomeItemHelper.trackItemClick(itemView.getContext(), homeItem);

        // tabId and sourceId are sent as strings; the other fields go through as the bean returns
        // them.
        EventTracker.getInstance(itemView.getContext())
                .track("infos_product", String.valueOf(bean.getTabId()),
                        bean.getTagId(), String.valueOf(bean.getSourceId()), bean.getSorted(), bean.getSourcePath());
    }
}
