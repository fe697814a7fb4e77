/*
 * Wraps a ViewPager of product media with a dot indicator and a pair of video and picture tab
 * buttons. setPreviewData merges fallback preview images into a ProductMediaInfo. Only when the
 * content looks changed does it pass the info to setMediaInfo, which hands it to the
 * MediaPagerAdapter and picks the chrome: the indicator when there are no videos, the two tabs
 * otherwise. The tab clicks jump the pager to page 0 or to the page indexed by the video count,
 * and a PageChangeListener built with this view follows page changes.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.bean.ProductMediaInfo;
import com.obraren.vipgift.business.view.StickinessIndicatorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.adapter.MediaPagerAdapter;

import java.util.List;

public class AudioBannerViewPager extends FrameLayout {
    @BindView(R.id.media_indicator)
    StickinessIndicatorView mIndicatorView;
    @BindView(R.id.media_view_pager)
    ViewPager mViewPager;
    /**
     * Last media info bound; setPreviewData compares against it to skip repeated rebinds, and the
     * picture tab reads its video count.
     */
    ProductMediaInfo mediaInfo;
    @BindView(R.id.detail_video_button)
    TextView mTvVideo;
    @BindView(R.id.detail_picture_button)
    TextView mTvPic;
    /**
     * Icons for the video tab, given explicit bounds in the constructor.
     */
    Drawable selectedIcon;
    Drawable normalIcon;
    private MediaPagerAdapter pagerAdapter;
    private List<String> previewImages;

    public AudioBannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AudioBannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioBannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_audio_banner, this);
        ButterKnife.bind(this, view);

        selectedIcon = getResources().getDrawable(R.drawable.tv_audio_left_icon_select);
        normalIcon = getResources().getDrawable(R.drawable.tv_audio_left_icon_normal);

        // setCompoundDrawables draws with the drawable's own bounds, so without these setBounds
        // calls the icon applied in setMediaInfo would have zero size.
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
        normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(), normalIcon.getMinimumHeight());

        // Indicator items are 4dp tall with 4dp gaps; setItemWidths receives 4dp and 12dp.
        mIndicatorView.setItemHeight(DensityUtils.dp2px(4.0f));
        mIndicatorView.setItemSpacing(DensityUtils.dp2px(4.0f));
        mIndicatorView.setItemWidths(DensityUtils.dp2px(4.0f), DensityUtils.dp2px(12.0f));
        mIndicatorView.setItemColors(0xffd8d8d8, 0xffffC800);

        // The adapter is created here but attached to the pager in onFinishInflate.
        pagerAdapter = new MediaPagerAdapter();
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.detail_picture_button, R.id.detail_video_button})
    public void onClick(View view) {
        // The video tab always goes to page 0 and resets the picture tab's label.
        if (view.getId() == R.id.detail_video_button) {
//            播放视频
            mViewPager.setCurrentItem(0);
            mTvPic.setText("图片");
        } else if (view.getId() == R.id.detail_picture_button) {
//            显示图片
            if (mediaInfo != null) {
                // Jumps to the index equal to the number of video URLs, which is the page right
                // after that many pages: with two videos that is page 2.
                mViewPager.setCurrentItem(mediaInfo.getVideoUrl().size());
            }
        }
    }

    public void setPreviewData(ProductMediaInfo mediaInfo, List<String> previewImages) {
        // Rebinds when no images were cached yet, the image count changed, either info is null, or
        // the video count changed; a call with the same image and video counts as the last one
        // does nothing.
        if (this.previewImages == null || previewImages.size() != this.previewImages.size() || this.mediaInfo == null || mediaInfo == null || mediaInfo.getVideoUrl().size() != this.mediaInfo.getVideoUrl().size()) {
            this.previewImages = previewImages;
            if (mediaInfo != null) {
                // Preview images are copied in from the separate list only when the info carries
                // none of its own, so the info's own list wins.
                if (mediaInfo.getPreviewImgs().size() == 0 && this.previewImages != null) {
                    mediaInfo.setPreviewImgs(this.previewImages);
                }
            } else {
                // A null info is replaced by an empty one, so setMediaInfo and the adapter always
                // receive an object.
                mediaInfo = new ProductMediaInfo();
                if (this.previewImages != null) {
                    mediaInfo.setPreviewImgs(this.previewImages);
                }
            }
            this.mediaInfo = mediaInfo;
            setMediaInfo(mediaInfo);
        }
    }

    public void setMediaInfo(ProductMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        pagerAdapter.setMediaInfo(mediaInfo);
        // Keeps as many off-screen pages alive on each side as there are banner items, e.g. 5
        // items keep 5 neighbours either way; ViewPager raises a limit below 1 to 1.
        mViewPager.setOffscreenPageLimit(mediaInfo.getAudioBannerList().size());
        // With no videos only the dot indicator shows, bound to the pager.
        if (mediaInfo.getVideoUrl().size() == 0) {
            mTvVideo.setVisibility(GONE);
            mTvPic.setVisibility(View.GONE);
            mIndicatorView.setVisibility(View.VISIBLE);
            mIndicatorView.bindViewPager(mViewPager, false);
        } else {
            // With videos the tabs replace the indicator, and the video tab starts styled as
            // selected with the picture tab normal.
            mIndicatorView.setVisibility(GONE);

            mTvVideo.setVisibility(View.VISIBLE);
            mTvPic.setVisibility(View.VISIBLE);
            mTvPic.setBackgroundResource(R.drawable.tv_product_top_holder_tag_normal);
            mTvPic.setTextColor(0xff333333);
            mTvVideo.setBackgroundResource(R.drawable.tv_product_top_holder_tag_select);
            mTvVideo.setTextColor(0xffffffff);
            mTvVideo.setCompoundDrawables(selectedIcon, null, null, null);
        }
    }

}
