/*
 * Butter Knife binding for AudioBannerViewPager. The constructor looks up the indicator, the pager
 * and the two tab text views in the source view and assigns them to the target's fields. It then
 * sends clicks on the picture and video buttons to the target's onClick, which gets the clicked
 * view and can tell the two apart. unbind reverses this once: it nulls those fields and detaches
 * both listeners, and a second call throws IllegalStateException.
 */
package com.obraren.vipgift.main.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.obraren.vipgift.business.view.StickinessIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds AudioBannerViewPager's views by id and clears them again in unbind.
 */
public class AudioBannerViewPager_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; that null is how a repeated unbind is detected.
     */
    private AudioBannerViewPager target;
    /**
     * Kept so unbind can still detach these listeners after the target's mTvPic and mTvVideo,
     * which point at the same views, have been nulled.
     */
    private View view_detail_picture_button;
    private View view_detail_video_button;

    @UiThread
    public AudioBannerViewPager_ViewBinding(final AudioBannerViewPager target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another class, and the
        // quoted field name goes into the message.
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.media_indicator, "field 'mIndicatorView'", StickinessIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.media_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.detail_video_button, "field 'mTvVideo'", TextView.class);
        target.mTvPic = Utils.findRequiredViewAsType(source, R.id.detail_picture_button, "field 'mTvPic'", TextView.class);
        // The picture button is looked up again as a plain View for its listener.
        // DebouncingOnClickListener ignores a repeated tap until the main thread has posted again.
        view = Utils.findRequiredView(source, R.id.detail_picture_button, "method 'onClick'");
        view_detail_picture_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_video_button, "method 'onClick'");
        view_detail_video_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the field can be cleared while the rest of the method still
        // reaches the old target.
        AudioBannerViewPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorView = null;
        target.mViewPager = null;
        target.mTvVideo = null;
        target.mTvPic = null;
        view_detail_picture_button.setOnClickListener(null);
        view_detail_picture_button = null;
        view_detail_video_button.setOnClickListener(null);
        view_detail_video_button = null;
    }
}
