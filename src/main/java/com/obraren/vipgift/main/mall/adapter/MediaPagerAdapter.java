/*
 * Backs a ViewPager with one page for each entry of the media info's banner list: setMediaInfo
 * swaps the list and notifies, instantiateItem builds a page when asked, and destroyItem removes
 * it. The first entries, as many as there are video URLs, become ProductMediaView players, and the
 * rest become centre-cropped pictures loaded with Glide. Video pages release their player when
 * they are destroyed.
 */
package com.obraren.vipgift.main.mall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.business.bean.ProductMediaInfo;
import com.obraren.vipgift.business.bean.ProductUrlBean;
import com.obraren.vipgift.main.mall.view.ProductMediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the product's media banner: a player for each video (with the first picture as its
 * cover), then the pictures.
 */
public class MediaPagerAdapter extends PagerAdapter {
    private ProductMediaInfo mediaInfo;
    private List<ProductUrlBean> pages = new ArrayList<>();

    public void setMediaInfo(ProductMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        // Until this runs the list is empty, so the count is 0 and instantiateItem, which reads
        // mediaInfo, is never reached.
        pages = mediaInfo.getAudioBannerList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductUrlBean page = pages.get(position);
        View view;
        // Example: with 1 video URL and 4 banner entries, position 0 is a player and positions 1
        // to 3 are pictures. This split relies on the banner list putting video entries first.
        if (position < mediaInfo.getVideoUrl().size()) {
            // With no preview images, the cover is an empty string.
            String cover = mediaInfo.getPreviewImgs().size() > 0 ? mediaInfo.getPreviewImgs().get(0) : "";
            view = new ProductMediaView(page, cover, container.getContext());
        } else {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(page.getUrl()).into(image);
            view = image;
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof ProductMediaView) {
            ((ProductMediaView) object).releasePlayer();
        }
        container.removeView((View) object);
    }
}
