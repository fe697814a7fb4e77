/*
 * Butter Knife binding for ProductMediaView. The constructor fills ten view fields from the source
 * view by id. It sends clicks on the texture view and on the play, sound and pause buttons to the
 * target's single onViewClick, which gets the clicked view and can tell them apart by id. unbind
 * undoes all of this: it nulls the ten fields, removes the four listeners and drops its own
 * references. It throws IllegalStateException if a previous unbind already ran.
 */
package com.obraren.vipgift.main.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.vipgift.main.R;

/**
 * Binds ProductMediaView's views by id and clears them again in unbind.
 */
public class ProductMediaView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; the null check at the start of unbind depends
     * on it.
     */
    private ProductMediaView target;
    /**
     * The four clickable views are held here as well as in the target's fields, because unbind
     * removes their listeners after those fields are already null.
     */
    private View view_texture_view;
    private View view_detail_play_button;
    private View view_detail_sound_button;
    private View view_detail_suspended_button;

    @UiThread
    public ProductMediaView_ViewBinding(final ProductMediaView target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another class throws at bind time
        // and names the field. mLoading is bound as an ImageView, not as a ProgressBar.
        target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.detail_sound_button, "field 'mIvAudio'", ImageView.class);
        target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.detail_thumbnail, "field 'mIvThumbnail'", ImageView.class);
        target.mIvVideoPause = Utils.findRequiredViewAsType(source, R.id.detail_suspended_button, "field 'mIvVideoPause'", ImageView.class);
        target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.detail_play_button, "field 'mIvVideoPlay'", ImageView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'mLoading'", ImageView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.detail_progress, "field 'mProgress'", ProgressBar.class);
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
        target.mTextureViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_textview_all_layout, "field 'mTextureViewLayout'", FrameLayout.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.detail_duration_text, "field 'mTvDuration'", TextView.class);
        target.mTvNoWifiPlay = Utils.findRequiredViewAsType(source, R.id.detail_no_wifi_tip, "field 'mTvNoWifiPlay'", TextView.class);
        // The texture view, bound above as mTextureView, also gets a listener, so taps on the
        // video surface reach onViewClick too.
        view = Utils.findRequiredView(source, R.id.texture_view, "method 'onViewClick'");
        view_texture_view = view;
        // Butter Knife's DebouncingOnClickListener keeps one static gate for all its listeners. A
        // quick second tap on any of these four views is ignored until the main thread has posted
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_play_button, "method 'onViewClick'");
        view_detail_play_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_sound_button, "method 'onViewClick'");
        view_detail_sound_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_suspended_button, "method 'onViewClick'");
        view_detail_suspended_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the statements below still reach the
        // old target.
        ProductMediaView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAudio = null;
        target.mIvThumbnail = null;
        target.mIvVideoPause = null;
        target.mIvVideoPlay = null;
        target.mLoading = null;
        target.mProgress = null;
        target.mTextureView = null;
        target.mTextureViewLayout = null;
        target.mTvDuration = null;
        target.mTvNoWifiPlay = null;
        // Each anonymous listener holds the target, so clearing them stops the views from keeping
        // the media view reachable.
        view_texture_view.setOnClickListener(null);
        view_texture_view = null;
        view_detail_play_button.setOnClickListener(null);
        view_detail_play_button = null;
        view_detail_sound_button.setOnClickListener(null);
        view_detail_sound_button = null;
        view_detail_suspended_button.setOnClickListener(null);
        view_detail_suspended_button = null;
    }
}
