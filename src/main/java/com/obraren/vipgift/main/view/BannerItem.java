/*
 * A vertical column of ad images, one per AdvertisingInfoBean. setData rebuilds the column each
 * time, loads each picture with Glide, and routes a tap to the ad's action through UrlRouter.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.mine.model.AdvertisingInfoBean;

import java.util.List;

/**
 * 广告 Banner: 每个广告一张图, 点击打开广告的链接。
 */
public class BannerItem extends LinearLayout {

    public BannerItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(List<AdvertisingInfoBean> list) {
        // Clears the old images, so each call replaces the column rather than adding to it. An
        // empty list leaves the column empty.
        removeAllViews();
        // Final so that each click listener captures its own ad.
        for (final AdvertisingInfoBean ad : list) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            // Each image is full width and 90 dp tall, with a grey background that shows until
            // Glide's image appears.
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(90.0F)));
            Glide.with(getContext()).load(ad.getPicUrl()).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.navigate(ad.getAction(), v.getContext());
                }
            });
        }
    }
}
