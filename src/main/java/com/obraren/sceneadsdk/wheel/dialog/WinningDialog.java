/*
 * Shows a full-screen coin reward dialog and offers to double the reward by watching an ad. Each
 * onStart resets the display and the ad-ready flag, registers on EventBus and requests an ad
 * through an AdRequester that reports back via WinningAdListener. When the ad closes, the listener
 * shows the host's loading dialog and asks WheelController to double the reward. A later
 * WheelEvent hides that loading dialog and, for one type, switches the display to the doubled
 * amount.
 */
package com.obraren.sceneadsdk.wheel.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adapter.AdRequester;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.statistics.AdStatistics;
import com.obraren.sceneadsdk.util.ViewUtils;
import com.obraren.sceneadsdk.util.toast.ToastUtils;
import com.obraren.sceneadsdk.view.CustomDialog;
import com.obraren.sceneadsdk.view.ticker.TickerView;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 显示获得金币Dialog
 */
public class WinningDialog extends CustomDialog implements View.OnClickListener {
    private static final String TAG2 = "WinningDialog";

    /**
     * Set by WinningAdListener.onAdLoaded and cleared on each onStart, so the double button only
     * shows an ad loaded during the current showing.
     */
    boolean adLoaded;

    private TickerView rewardTicker;
    private View animImage;
    private View doubleRewardBtn;

    private View doubleRewardTag;

    private AdRequester adLoader;

    private int rewardCoin;
    /**
     * Package-visible so WinningAdListener can pass it to WheelController. Zero hides the double
     * button, and onStop resets it to zero, so setRewardId is needed before each show.
     */
    int rewardId;

    private Context context;
    public WinningDialog(Context context) {
        super(context, R.layout.sceneadsdk_winning_dialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.sceneadsdk_winning_dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.sceneadsdk_winning_dialog_double_continue_play_btn).setOnClickListener(this);

        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        doubleRewardTag = findViewById(R.id.sceneadsdk_widthdraw_dialog_double_reward_tag);
        doubleRewardBtn = findViewById(R.id.sceneadsdk_winning_dialog_double_reward_btn);
        doubleRewardBtn.setOnClickListener(this);

        rewardTicker = findViewById(R.id.sceneadsdk_winning_dialog_reward);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Bold.ttf");
        rewardTicker.setTypeface(typeface);
    }

    @Override
    protected void onStart() {
        super.onStart();

        refreshTicker();
        updateDoubleButton();
        playAnimation();

        // Reset before the new request so a ready flag left from an earlier showing cannot make
        // the double button show an old ad.
        adLoaded =  false;
        // This is paired with the unregister in onStop, so each start/stop cycle makes exactly one
        // of each call.
        EventBus.getDefault().register(WinningDialog.this);
        // The requester is built only once per dialog and then reused, while requestAd runs on
        // every start.
        loadAd();
        adLoader.requestAd();
    }

    private void loadAd() {
        if (adLoader == null) {
            // The cast requires the dialog to have been created with an Activity context,
            // otherwise it throws ClassCastException.
            adLoader = new AdRequester((Activity) context, "2", null, new WinningAdListener(this));
        }
    }

    /**
     * Slides the image vertically from one parent height above its place to one parent height
     * below over 1200 ms, with no horizontal move. setFillAfter keeps the image at the end
     * position instead of snapping back.
     */
    private void playAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);

        translateAnimation.setDuration(1200);
        translateAnimation.setFillAfter(true);

        animImage.startAnimation(translateAnimation);
    }

    /**
     * Sets a zero string as wide as the reward before the real value, so both strings have the
     * same digit count. For example, 350 gives "000" and then "350".
     */
    private void refreshTicker() {
        if (rewardTicker != null) {
            String targetStr = String.valueOf(rewardCoin);
            rewardTicker.setText(String.format("%0" + targetStr.length() + "d", 0), false);
            showReward(rewardCoin);
        }
    }

    private void showReward(int reward) {
        if (rewardTicker != null) {
            rewardTicker.setText(String.valueOf(reward));
        }
    }

    /**
     * The doubled tag is hidden on each start, undoing what doubleReward showed during an earlier
     * showing.
     */
    private void updateDoubleButton() {
        if (doubleRewardBtn != null) {
            doubleRewardBtn.setVisibility(rewardId != 0 ? View.VISIBLE : View.GONE);
        }
        ViewUtils.hide(doubleRewardTag);
    }

    /**
     * Only the display changes and rewardCoin stays the same, so a later onStart shows the single
     * amount again.
     */
    private void doubleReward() {
        ViewUtils.show(doubleRewardTag);
        ViewUtils.hide(doubleRewardBtn);

        showReward(rewardCoin * 2);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A dim amount of 0 leaves whatever is behind the window undimmed.
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        // Events are dropped while isStopped() reports true. Type 11 only hides the loading
        // dialog, and type 12 also shows the doubled amount.
        if (event == null || isStopped()) {
            return;
        }
        switch (event.getType()) {
            case 11:
                onRewardEarned();
                break;
            case 12:
                onRewardEarned();
                doubleReward();
                break;
            default:
                break;
        }
    }

     /**
      * Called by WinningAdListener when the ad closes. The loading dialog it shows is hidden again
      * by onRewardEarned when a WheelEvent of type 11 or 12 arrives.
      */
     final void onAdFinished() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
    }

    private void onRewardEarned() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        rewardId = 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sceneadsdk_winning_dialog_close_btn
                || id == R.id.sceneadsdk_winning_dialog_double_continue_play_btn) {
            dismiss();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.sceneadsdk_winning_dialog_get_coin_tip));
            AdStatistics.getInstance(getContext()).track("幸运大转盘金币弹框", "继续抽奖", "");
        } else if (id == R.id.sceneadsdk_winning_dialog_double_reward_btn) {
            // Without a loaded ad the user gets a no-ad toast and the dialog closes. The
            // statistics event is tracked in either case.
            if (adLoaded && adLoader != null) {
                adLoader.showAd();
            } else {
                ToastUtils.showToast(getContext(), getContext().getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
                dismiss();
            }
            AdStatistics.getInstance(getContext()).track("幸运大转盘金币弹框", "金币翻倍", "");
        } else if (id == R.id.sceneadsdk_winning_dialog_no_double_btn) {
            dismiss();
        }
    }
}
