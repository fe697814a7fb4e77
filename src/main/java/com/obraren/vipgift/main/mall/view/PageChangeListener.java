/*
 * Page listener of AudioBannerViewPager. Every selection is posted on the default EventBus as a
 * ProductDetailEvent with code 2 and the position. When the media has videos, the video and
 * picture tabs then swap background, text colour and, on the video tab, icon.
 */
package com.obraren.vipgift.main.mall.view;

import android.support.v4.view.ViewPager;

import com.obraren.vipgift.main.mall.event.ProductDetailEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the media pages which page is showing, and marks the video or picture tab as selected.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final AudioBannerViewPager bannerViewPager;

    PageChangeListener(AudioBannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().post(new ProductDetailEvent(2, position));
        // With no media info or no video URLs, the event is still posted but the tabs keep their
        // current look.
        if (bannerViewPager.mediaInfo == null || bannerViewPager.mediaInfo.getVideoUrl().size() == 0) {
            return;
        }
        // Video pages come first. With 2 video URLs, positions 0 and 1 select the video tab, and
        // position 2 onward selects the picture tab.
        boolean onVideo = position < bannerViewPager.mediaInfo.getVideoUrl().size();
        bannerViewPager.mTvVideo.setBackgroundResource(onVideo ? com.obraren.vipgift.main.R.drawable.tv_product_top_holder_tag_select
                : com.obraren.vipgift.main.R.drawable.tv_product_top_holder_tag_normal);
        bannerViewPager.mTvVideo.setTextColor(onVideo ? 0xffffffff : 0xff333333);
        // setCompoundDrawables draws each icon only within bounds already set on it, and the
        // picture tab gets no icon here.
        bannerViewPager.mTvVideo.setCompoundDrawables(onVideo ? bannerViewPager.selectedIcon : bannerViewPager.normalIcon, null, null, null);
        bannerViewPager.mTvPic.setBackgroundResource(onVideo ? com.obraren.vipgift.main.R.drawable.tv_product_top_holder_tag_normal
                : com.obraren.vipgift.main.R.drawable.tv_product_top_holder_tag_select);
        bannerViewPager.mTvPic.setTextColor(onVideo ? 0xff333333 : 0xffffffff);
    }
}
