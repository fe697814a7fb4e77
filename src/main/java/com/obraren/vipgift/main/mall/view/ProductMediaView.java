/*
 * Plays a product video on a square TextureView with a MediaPlayer. Around it are a cover
 * thumbnail, a spinning loading icon, play, pause and mute controls, a duration label and a tip
 * shown off Wi-Fi. preparePlayer creates the player with the current surface and either prepares
 * it at once on Wi-Fi or waits for the play button; startPlayback prepares asynchronously on its
 * first call and starts the player on later ones. The prepared, loading, playRequested and resume
 * flags are shared by the click handler, the window attach and detach callbacks and EventBus
 * events, which pause, resume or release the player; releasePlayer tears down the player and the
 * progress executor so a later preparePlayer starts over.
 */
package com.obraren.vipgift.main.mall.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.bean.ProductUrlBean;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.event.ProductDetailEvent;

import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductMediaView extends FrameLayout {

    /**
     * Message codes for the MediaHandler: 1 follows a pause-control tap, 2 follows the non-Wi-Fi
     * tip, and both are sent 1500 ms later.
     */
    private static final int MSG_HIDE_CONTROLS = 1;
    private static final int MSG_SHOW_NO_WIFI = 2;
    public MediaPlayer player;
    /**
     * True while the pause control shown by a surface tap is up; it blocks a second tap from
     * re-showing it and is cleared by the pause button.
     */
    boolean controlsShown;
    /**
     * Set once the non-Wi-Fi tip has appeared and never reset here, so the tip shows at most once
     * per view.
     */
    boolean wifiTipShown;
    /**
     * prepared and loading gate the player calls; loading is set just before prepareAsync, and
     * releasePlayer clears both.
     */
    boolean prepared;
    boolean loading;
    /**
     * Whether pauseForEvent interrupted active playback; resumeAfterEvent restarts only then.
     */
    boolean resumeOnEvent;
    boolean autoPlay = true;
    int retryCount = 1;
    Surface surface;
    String url = "";
    private String coverUrl = "";
    private ProductUrlBean productUrl;
    int state;
    int lastPosition = -1;
    /**
     * Captured in onDetachedFromWindow before pausing, because the pause makes isPlaying false.
     */
    private boolean wasPlayingOnDetach;
    /**
     * Set on a real start; onAttachedToWindow resumes only if playback had been started before.
     */
    private boolean playRequested;

    @BindView(R.id.detail_sound_button)
    ImageView mIvAudio;

    @BindView(R.id.detail_thumbnail)
    ImageView mIvThumbnail;

    @BindView(R.id.detail_suspended_button)
    ImageView mIvVideoPause;

    @BindView(R.id.detail_play_button)
    ImageView mIvVideoPlay;

    @BindView(R.id.detail_loading)
    ImageView mLoading;

    @BindView(R.id.detail_progress)
    ProgressBar mProgress;

    @BindView(R.id.texture_view)
    TextureView mTextureView;

    @BindView(R.id.rl_textview_all_layout)
    FrameLayout mTextureViewLayout;

    @BindView(R.id.detail_duration_text)
    TextView mTvDuration;

    @BindView(R.id.detail_no_wifi_tip)
    TextView mTvNoWifiPlay;

    /**
     * Receives the delayed control and tip messages; releasePlayer clears all of them.
     */
    private Handler handler = new MediaHandler(this);
    ProgressRunnable progressTask;
    /**
     * Progress polling executor and its task; releasePlayer shuts the executor down and drops
     * both.
     */
    ScheduledThreadPoolExecutor progressExecutor;

    RotateAnimation rotateAnimation;
    ObjectAnimator animator;
    DrawableRequestBuilder<String> glideRequest;

    /**
     * coverUrl feeds the thumbnail request, and productUrl supplies the video URL and the page
     * position used by event 2.
     */
    public ProductMediaView(ProductUrlBean productUrl, String coverUrl, @NonNull Context context) {
        this(productUrl, coverUrl, context, null, 0);
    }

    /**
     * Layout constructor: with no product, url stays empty and event 2 is ignored.
     */
    public ProductMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(null, "", context, attrs, 0);
    }

    public ProductMediaView(ProductUrlBean productUrl, String coverUrl, @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.productUrl = productUrl;
        if (productUrl != null) {
            this.url = productUrl.getUrl();
        }
        this.coverUrl = coverUrl;

        View view = inflate(context, R.layout.view_product_media, this);
        ButterKnife.bind(this, view);

        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        // Continuous rotation of the loading icon; started here and on every attach, cancelled on
        // detach.
        animator = ObjectAnimator.ofFloat(mLoading, "rotation", 0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();

        // Cover request resized to a screen-width square to match the video area, reporting to
        // GlideLoadListener.
        glideRequest = com.bumptech.glide.Glide.with(context).load(this.coverUrl)
                .override(DensityUtils.getScreenWidth(), DensityUtils.getScreenWidth())
                .listener(new GlideLoadListener(this));

        // Forces the video container to a square as wide as the screen, e.g. 1080×1080 px on a
        // 1080 px wide screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                DensityUtils.getScreenWidth(),
                DensityUtils.getScreenWidth());

        mTextureViewLayout.setLayoutParams(layoutParams);

        // Surface texture events go to SurfaceListener, which receives this view.
        mTextureView.setSurfaceTextureListener(new SurfaceListener(this));
    }

    /**
     * Builds the player only once; later calls just move it onto the current surface. Volume
     * follows the stored sound preference. On Wi-Fi startPlayback runs at once and, since the
     * player is not yet prepared, begins prepareAsync; on other networks the spinner is hidden and
     * the play button waits for a tap. Setup exceptions are only printed.
     */
    public void preparePlayer() {
        if (player == null) {
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                player.setLooping(false);
                player.setSurface(surface);

                if (UserManager.getInstance().isSoundOn()) {
                    player.setVolume(1.0f, 1.0f);
                    mIvAudio.setImageResource(R.drawable.icon_media_audio_open);
                } else {
                    player.setVolume(0.0f, 0.0f);
                    mIvAudio.setImageResource(R.drawable.icon_media_audio_close);
                }

                player.setOnErrorListener(new PlayerErrorListener(this));
                player.setOnCompletionListener(new PlayerCompletionListener(this));
                player.setOnPreparedListener(new PlayerPreparedListener(this));

                if (NetworkUtils.isWifi(getContext())) {
                    startPlayback();
                } else {
                    mLoading.setVisibility(INVISIBLE);
                    mIvVideoPlay.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An existing player is just reattached to the current surface.
            player.setSurface(surface);
        }
    }

    @OnClick({R.id.texture_view, R.id.detail_play_button, R.id.detail_sound_button, R.id.detail_suspended_button})
    public void onViewClick(View view) {
        // A surface tap shows the pause control only while playback is running, and queues message
        // 1 for 1500 ms later.
        if (view.getId() == R.id.texture_view) {
            if (!controlsShown && player != null && player.isPlaying() && prepared && !loading) {
                mIvVideoPause.setAlpha(1f);
                mIvVideoPause.setVisibility(View.VISIBLE);
                controlsShown = true;
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 1500);
            }
        } else if (view.getId() == R.id.detail_play_button) {
            startPlayback();
        } else if (view.getId() == R.id.detail_sound_button) {
            toggleMute();
        } else if (view.getId() == R.id.detail_suspended_button) {
            mIvVideoPause.setVisibility(INVISIBLE);
            // Cancels the pending message 1, since the control is hidden here already.
            handler.removeMessages(MSG_HIDE_CONTROLS);
            controlsShown = false;
            pausePlayback();
        }
    }

    /**
     * Two steps: with neither prepared nor loading set, it shows the spinner, marks loading and
     * calls prepareAsync. Otherwise it starts an idle player, hides the thumbnail and play button
     * and reveals the sound and duration views. A call while the player is already playing does
     * nothing.
     */
    public void startPlayback() {
        if (prepared || loading) {
            if (player != null && !player.isPlaying()) {
                playRequested = true;

                // Off Wi-Fi the tip slides up from 20dp over 200 ms, and message 2 is queued for
                // 1500 ms later.
                if (!NetworkUtils.isWifi(getContext()) && !wifiTipShown) {
                    mTvNoWifiPlay.setAlpha(1f);
                    mTvNoWifiPlay.setTranslationY(DensityUtils.dp2px(20.0f));
                    mTvNoWifiPlay.setVisibility(View.VISIBLE);
                    mTvNoWifiPlay.animate().translationY(0).setDuration(200).start();
                    wifiTipShown = true;

                    handler.sendEmptyMessageDelayed(MSG_SHOW_NO_WIFI, 1500);
                }

                if (mIvAudio.getVisibility() == INVISIBLE) {
                    mIvAudio.setVisibility(VISIBLE);
                }

                if (mTvDuration.getVisibility() == INVISIBLE) {
                    mTvDuration.setVisibility(VISIBLE);
                }

                mIvThumbnail.setVisibility(INVISIBLE);
                player.start();

                // ShowControlsRunnable runs on the UI thread 100 ms after the start.
                ThreadHelper.runOnUiThreadDelayed(new ShowControlsRunnable(this), 100);
                mIvVideoPlay.setVisibility(GONE);
            }
        } else {
            mIvVideoPlay.setVisibility(INVISIBLE);
            mLoading.setVisibility(VISIBLE);
            // With no player only the spinner changes; loading stays false, so a later call can
            // still prepare.
            if (player != null) {
                loading = true;
                player.prepareAsync();
            }
        }
    }

    public void pausePlayback() {
        // Pauses only a prepared player that is playing and not loading, then shows the play
        // button again.
        if (player != null && player.isPlaying() && prepared && !loading) {
            player.pause();
            mIvVideoPlay.setVisibility(VISIBLE);

            LogUtils2.log("stop");
        }
    }

    /**
     * Flips the stored sound preference and applies it, so players built later by preparePlayer
     * start at the same volume; with no player the preference is left unchanged.
     */
    public void toggleMute() {
        if (player != null) {
            UserManager.getInstance().setSoundOn(!UserManager.getInstance().isSoundOn());
            if (!UserManager.getInstance().isSoundOn()) {
                player.setVolume(0, 0);
                mIvAudio.setImageResource(R.drawable.icon_media_audio_close);
            } else {
                player.setVolume(1, 1f);
                mIvAudio.setImageResource(R.drawable.icon_media_audio_open);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ShowVideoRunnable runs 100 ms after inflation, posted through the loading view.
        mLoading.postDelayed(new ShowVideoRunnable(this), 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        animator.start();
        // Resumes only a prepared, idle player that had been started and was playing when the view
        // was detached.
        if (playRequested && player != null && !player.isPlaying() && prepared && wasPlayingOnDetach && !loading) {
            startPlayback();
            // ResumePlaybackRunnable follows 100 ms later.
            ThreadHelper.runOnUiThreadDelayed(new ResumePlaybackRunnable(this), 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        animator.cancel();
        // The state is recorded before pausePlayback, which would make isPlaying false.
        if (player != null && player.isPlaying()) {
            wasPlayingOnDetach = true;
        } else {
            wasPlayingOnDetach = false;
        }
        pausePlayback();
    }

    /**
     * Formats as mm:ss, adding hours only when nonzero: 3725000 ms is 3725 s and gives 1:02:05,
     * 65000 ms gives 01:05, and negative input shows 00:00.
     */
    final String formatTime(int milliseconds) {
        int seconds = milliseconds < 0 ? 0 : milliseconds / 1000;

        int secs = seconds % 60;
        int minutes = seconds / 60 % 60;
        int hours = seconds / 3600;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
        }
    }

    /**
     * Delivered on the main thread: code 1 releases, 3 pauses and 4 resumes, code 2 carries a page
     * position in its data, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductDetailEvent(ProductDetailEvent event) {
        if (event != null) {
            switch (event.getWhat()) {
                case 1:
                    releasePlayer();
                    break;
                case 2:
                    if (productUrl == null) break;
                    // The data is cast to Integer and unboxed, so event 2 needs a non-null Integer
                    // payload.
                    int position = (Integer) event.getData();
                    if (productUrl.getPosition() != position) {
                        // Only the pages right next to the selected one pause: with this view at
                        // position 2, event position 1 or 3 pauses, 5 is ignored, and 2 resumes.
                        if (Math.abs(position - productUrl.getPosition()) == 1) {
                            pauseForEvent();
                        }
                    } else {
                        resumeAfterEvent();
                    }
                    break;
                case 3:
                    pauseForEvent();
                    break;
                case 4:
                    resumeAfterEvent();
                    break;
            }
        }
    }

    /**
     * Remembers whether playback was running, so a later resumeAfterEvent restarts only what this
     * pause interrupted.
     */
    public void pauseForEvent() {
        if (player != null && player.isPlaying()) {
            resumeOnEvent = true;
        } else {
            resumeOnEvent = false;
        }
        pausePlayback();
    }

    public void resumeAfterEvent() {
        // Resumes only on Wi-Fi; the flag is left set, so a later resume event can try again.
        if (resumeOnEvent && NetworkUtils.isWifi(getContext())) {
            startPlayback();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            LogUtils2.log("销毁Player");
            // reset before release, then null the reference and clear prepared and loading so the
            // next preparePlayer builds and prepares a fresh player.
            player.reset();
            player.release();
            player = null;
            prepared = false;
            loading = false;

            // A null token removes every pending message and callback, including the delayed
            // control and tip messages.
            handler.removeCallbacksAndMessages(null);
        }

        if (progressExecutor != null) {
            // Shutdown stops the executor from taking new tasks, and both fields are nulled so a
            // fresh executor and task are needed afterwards.
            progressExecutor.shutdown();
            progressExecutor = null;
            progressTask = null;
        }
    }

    /**
     * Posts a progress update to the UI thread while the video is playing.
     */
    class ProgressRunnable implements Runnable {
        /**
         * Returns the enclosing view for code that holds only this task.
         */
        ProductMediaView mediaView() {
            return ProductMediaView.this;
        }

        @Override
        public void run() {
            try {
                // Polls only a prepared, playing, not-loading player and hands the UI work to
                // UpdateProgressRunnable on the UI thread.
                if (player != null && prepared && player.isPlaying() && !loading) {
                    ThreadHelper.runOnUiThread(new UpdateProgressRunnable(this));
                }
            } catch (Exception e) {
                // Errors such as an IllegalStateException from isPlaying on a released player are
                // printed instead of reaching the executor.
                e.printStackTrace();
            }
        }
    }

}
