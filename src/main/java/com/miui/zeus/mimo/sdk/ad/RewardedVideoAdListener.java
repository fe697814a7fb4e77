package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.log.AdLogger;
import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.mimo.sdk.ad2.NativeAdController;
import com.miui.zeus.utils.event.AdEventType;
import com.xiaomi.ad.common.pojo.AdError;

/**
 * Maps controller callbacks onto the rewarded ad's ready state and its listener.
 */
class RewardedVideoAdListener implements AdStateListener {
    final RewardedVideoAdImpl rewardedVideoAd;

    RewardedVideoAdListener(RewardedVideoAdImpl rewardedVideoAd) {
        this.rewardedVideoAd = rewardedVideoAd;
    }

    @Override
    public void onLoadFailed(NativeAdController controller) {
        // 切换为未完成状态
        rewardedVideoAd.markDone(false);
        // 回调加载失败
        rewardedVideoAd.listener.onAdFailed(AdError.ERROR_NO_AD.name());
    }

    @Override
    public void onLoadSucceeded(NativeAdController controller, int size, String adId) {
        // A success with no ads is only logged. Neither onAdLoaded nor onAdFailed is called.
        if (size <= 0) {
            AdLogger.e("RewardedVideoAd", "Load success with size 0");
        } else {
            // The id reported by the load replaces upId.
            rewardedVideoAd.upId = adId;
            // 切换为准备完成状态
            rewardedVideoAd.markDone(true);
            // 回调加载成功
            rewardedVideoAd.listener.onAdLoaded(size);
        }
    }

    @Override
    public void onAdImpressed(NativeAdController controller) {
        rewardedVideoAd.listener.onAdPresent();
    }

    @Override
    public void onAdClicked(NativeAdController controller) {
        rewardedVideoAd.listener.onAdClick();
    }

    @Override
    public void onStimulateSuccess(NativeAdController controller) {
    }

    @Override
    public void onAdClosed(NativeAdController controller) {
        // 切换为未完成状态
        rewardedVideoAd.markDone(false);
        rewardedVideoAd.listener.onAdDismissed();
    }

    @Override
    public void onOtherEvent(int action) {
        // Only start, pause and finish events set count and notify the listener. Picture events
        // count the same as video events.
        AdEventType eventAction = AdEventType.fromValue(action);
        switch (eventAction) {
            case VIDEO_START:
            case PIC_START:
                rewardedVideoAd.count = 10;
                rewardedVideoAd.listener.onVideoStart();
                break;
            case VIDEO_PAUSE: {
                rewardedVideoAd.count = 11;
                rewardedVideoAd.listener.onVideoPause();
            }
            break;
            case VIDEO_FINISH:
            case PIC_FINISH: {
                rewardedVideoAd.count = 12;
                rewardedVideoAd.listener.onVideoComplete();
            }
            break;
            default: {
            }
            break;
        }
    }
}
