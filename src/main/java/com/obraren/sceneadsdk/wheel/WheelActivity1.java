/*
 * Lucky-wheel screen: onCreate registers with EventBus, wires the buttons, fills the rules text
 * with the app label, gives the Wheel view a back reference and asks WheelController to load the
 * wheel data. Results come back as WheelEvent posts on the main thread: type 3 stores the data and
 * rebuilds the UI, 6 stores a draw result and spins the wheel, 5 clears the in-progress flag, 9
 * shows the winning dialog and reloads. When the spin ends, showLotteryResult shows a coin prize
 * or requests an ad. lotteryInProgress keeps draws from overlapping.
 */
package com.obraren.sceneadsdk.wheel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adapter.AdRequester;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.statistics.AdStatistics;
import com.obraren.sceneadsdk.wheel.controller.WheelController;
import com.obraren.sceneadsdk.wheel.event.WheelEvent;
import com.obraren.sceneadsdk.wheel.data.WheelDataBean;
import com.obraren.sceneadsdk.wheel.data.WheelGetReward;
import com.obraren.sceneadsdk.wheel.data.WheelLotteyDarwBean;
import com.obraren.sceneadsdk.wheel.dialog.NoneAdvertisementDialog;
import com.obraren.sceneadsdk.wheel.dialog.WinningDialog;
import com.obraren.sceneadsdk.withdraw.WithdrawActivity;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大转盘页面
 */
public class WheelActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Slot used for the ad requested after a prize that is not coins.
     */
    private final static String AD_SLOT_ID = "1";

    private static final String TAG = "WheelActivity1";

    /**
     * wheel转盘数据
     */
    private WheelDataBean wheelData;

    /**
     * 抽奖需要的数据
     */
    private WheelLotteyDarwBean lotteryResult;

    private ProgressBar progressBar;

    private TextView countText;

    /**
     * 大转盘view
     */
    private Wheel wheelView;

    /**
     * 开始抽奖/动画中
     */
    private boolean lotteryInProgress = false;

    /**
     * 剩余抽奖次数
     */
    private int remainCount = 0;

    /**
     * 页面上一次从后台切换到前台的时间
     */
    private long lastResumeTime;

    /**
     * Package-private so WheelActivity1AdListener can call showAd; built without a container.
     */
    AdRequester adController;

    /**
     * Always this activity; the ad listener casts it to BaseActivity to hide the loading dialog.
     */
    Context activityContext;
    /**
     * Shown by the ad listener when the ad request fails.
     */
    NoneAdvertisementDialog noneAdDialog;
    /**
     * The ad listener skips showing an ad while this dialog is on screen.
     */
    WinningDialog winningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        activityContext = this;
        setContentView(R.layout.activity_wheel1);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 注册事件总线接收事件
        EventBus.getDefault().register(this);

        // 手动抽一次
        Button startBtn = findViewById(R.id.sceneAdSdk_startBtn);
        startBtn.setOnClickListener(this);
        // Kept so refreshUi can swap its background when no draws remain.
        this.startButton = startBtn;

        // 返回按钮
        this.findViewById(R.id.sceneAdSdk_returnBtn).setOnClickListener(this);

        // 现金提现
        this.findViewById(R.id.sceneAdSdk_cashWithdrawal).setOnClickListener(this);

        // 抽奖规则
        TextView rulesTv = findViewById(R.id.sceneAdSdk_rules);
        // The layout text acts as a format pattern with the app label as its argument; the cast
        // requires it to be a plain String rather than styled text.
        String rules = (String) rulesTv.getText();
        rules = String.format(rules, getAppLabel(this));
        rulesTv.setText(rules);

        // 大转盘
        this.wheelView = findViewById(R.id.big_wheel);
        // Lets the wheel reach this activity so the end of a spin can call showLotteryResult.
        this.wheelView.setWheelActivity(this);

        this.progressBar = findViewById(R.id.sceneAdSdk_progressBar);
        this.countText = findViewById(R.id.sceneAdSdk_count);

        noneAdDialog = new NoneAdvertisementDialog(this);
        winningDialog = new WinningDialog(this);

        // No request is made here; requestAd runs only from showLotteryResult, for prizes that are
        // not coins.
        adController = new AdRequester(WheelActivity1.this, AD_SLOT_ID, null, new WheelActivity1AdListener(this));

        // 加载数据
        WheelController.getInstance(this.getApplicationContext()).loadWheelData();
    }

    /**
     * 获取应用名称
     *
     * @param ctx
     * @return
     */
    private String getAppLabel(Context ctx) {
        // loadLabel returns a CharSequence, cast here to String.
        return (String) ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
    }

    private Button startButton;

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        /*
          点击礼包，如果是可领取状态就领取
         */
        if (R.id.scene_ad_sdk_rewardItem == v.getId()) {
            // The tag is the list index refreshUi set on each reward item, so it addresses the
            // same entry in getExtConfigs; status 1 is the state refreshUi marks as receivable.
            int tag = (int) v.getTag();

            if (this.wheelData.getExtConfigs().get(tag).getStatus() == 1) {

                int wheelId = this.wheelData.getExtConfigs().get(tag).getId();
                WheelController.getInstance(this.getApplicationContext()).loadExtConfig(wheelId);
                String lessLotteryCount = String.valueOf(this.wheelData.getExtConfigs().get(tag).getLessLotteryCount());
                //统计
                AdStatistics.getInstance(this).trackClick("天天抽豪礼", "额外奖励", lessLotteryCount);
            }
        }
        /*
         * 抽一次
         */
        else if (R.id.sceneAdSdk_startBtn == vid) {
            // remainCount is 0 until the first data event arrives, so a tap before then also shows
            // the limit toast.
            if (this.remainCount <= 0) {
                Toast.makeText(this, "今日已达上限", Toast.LENGTH_LONG).show();
            } else {
                if (!this.lotteryInProgress) {
                    // Set before the request so further taps during the request and the spin are
                    // ignored; cleared by event type 5 or by showLotteryResult.
                    this.lotteryInProgress = true;
                    WheelController.getInstance(this.getApplicationContext()).drawLottery();
                }
            }
        }
        /*
         * 前往提现页
         */
        else if (R.id.sceneAdSdk_cashWithdrawal == vid) {
            Intent intent = new Intent()
                    .setClass(this, WithdrawActivity.class);
            this.startActivity(intent);
            //统计
            AdStatistics.getInstance(this).trackClick("幸运大转盘", "金币提现", "");
        }
        /*
         * 返回上级页面
         */
        else if (R.id.sceneAdSdk_returnBtn == vid) {
            this.finish();
        }
    }

    /**
     * Maps a count onto the bar by spacing the thresholds evenly: a 0 threshold is prepended, each
     * gap between neighbours gets an equal share of max, and the count is interpolated inside its
     * gap. For counts 5, 10, 30 the points are 0, 5, 10, 30, max is 30 and each gap is worth 10; a
     * count of 20 gives 20 plus 10×10/20, so 25. refreshUi passes the used count as remain.
     */
    public int calcProgressFromConfigs(int remain, ArrayList<WheelDataBean.ExtConfigs> extConfigs) {
        ArrayList<WheelDataBean.ExtConfigs> newItems = new ArrayList<>();
        WheelDataBean.ExtConfigs skipItem = new WheelDataBean.ExtConfigs();
        skipItem.setLessLotteryCount(0);
        newItems.add(skipItem);
        newItems.addAll(extConfigs);

        int max = newItems.get(newItems.size() - 1).getLessLotteryCount();


        int small = 0;
        int upper = newItems.size() - 1;
        // Counts above the last threshold are clamped, so 40 with the points above yields 30 and a
        // full bar.
        int big = (remain > max) ? max : remain;

        //找小点
        for (int i = 0; i < newItems.size(); ++i) {
            if (big < newItems.get(i).getLessLotteryCount()) {
                upper = i;
                break;
            }
            small = i;
        }


        double step = (1.0 / (newItems.size() - 1)) * max;
        double stepProgress = step * small;
        int stepCount = newItems.get(upper).getLessLotteryCount() - newItems.get(small).getLessLotteryCount();
        // When big sits on the last point, small and upper coincide and the gap is 0, so no
        // fraction is added.
        double smallProgress = stepCount == 0 ? 0 : ((((double) big - (double) newItems.get(small).getLessLotteryCount()) * step) / (double) stepCount);

        Log.e("activity1", String.valueOf(smallProgress));

        // An empty list gives max 0 and a step of Infinity×0, which is NaN, and casting NaN to int
        // yields 0.
        return (int) (stepProgress + smallProgress);
    }

    /**
     * Same even-spacing interpolation as calcProgressFromConfigs, but the array supplies every
     * point itself, including the first, with nothing prepended; [0, 5, 10, 30] with 20 also
     * yields 25.
     */
    public int calcProgressFromArray(int remain, int[] progress) {
        int max = progress[progress.length - 1];

        int small = 0;
        int upper = progress.length - 1;
        int big = (remain > max) ? max : remain;

        //找小点
        for (int i = 0; i < progress.length; ++i) {
            if (big < progress[i]) {
                upper = i;
                break;
            }
            small = i;
        }


        double step = (1.0 / (progress.length - 1)) * max;
        double stepProgress = step * small;
        int stepCount = progress[upper] - progress[small];
        double smallProgress = stepCount == 0 ? 0 : ((((double) big - (double) progress[small]) * step) / (double) stepCount);

        Log.e("activity1", String.valueOf(smallProgress));

        return (int) (stepProgress + smallProgress);
    }

    /**
     * Requires wheelData, which is only set by a type 3 event.
     */
    public void refreshUi() {
        // 剩余次数
        this.remainCount = this.wheelData.getRemainCount();
        this.countText.setText("剩余次数：" + remainCount + "次");
        // Only the background changes here; onClick separately refuses draws while remainCount is
        // 0 or less.
        if (this.remainCount == 0) {
            this.startButton.setBackgroundResource(R.drawable.scene_ad_sdk__lottery_btn_disable);
        }

        // 设置转盘数据
        this.wheelView.setData(this.wheelData.getConfigs());
        //设置进度条
        final ArrayList<WheelDataBean.ExtConfigs> extConfigs = this.wheelData.getExtConfigs();
        int progress = this.wheelData.getUseCount();
        // The same last threshold the calculation uses as max, so the bar scale matches; an empty
        // extConfigs list makes get(size - 1) throw.
        int maxprogress = extConfigs.get(extConfigs.size() - 1).getLessLotteryCount();
        progressBar.setMax(maxprogress);
        progressBar.setProgress(calcProgressFromConfigs(progress, extConfigs));

        // 礼品
        LinearLayout container = findViewById(R.id.sceneAdSdk_list);
        // Cleared first so the refresh after each draw or reward does not stack duplicate items.
        container.removeAllViewsInLayout();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1f;
        // A leading item with no data, listener or tag, so n configs give n+1 equally weighted
        // slots, the same number of points calcProgressFromConfigs spreads along the bar.
        RewardItemLayout li = (RewardItemLayout) LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.scene_ad_sdk__rewad_item, null);

        container.addView(li, layoutParams);

        for (int i = 0; i < extConfigs.size(); i++) {
            WheelDataBean.ExtConfigs item = extConfigs.get(i);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.weight = 1f;
            RewardItemLayout item1 = (RewardItemLayout) LayoutInflater.from(this.getApplicationContext())
                    .inflate(R.layout.scene_ad_sdk__rewad_item, null);
            item1.setOnClickListener(this);
            // Read back in onClick as the index into getExtConfigs.
            item1.setTag(i);

            if (item.getStatus() == 1) {
                item1.setReceivable();
            }

            // Status 0 shows getImgOpen, any other status shows getImg.
            item1.setData(item.getStatus() == 0 ? item.getImgOpen() : item.getImg()
                    , String.valueOf(item.getLessLotteryCount()));
            container.addView(item1, layoutParams1);
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so views can be updated directly; events
     * after destruction are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        // 页面死了
        if (event == null || this.isActivityDestroyed()) {
            return;
        }

        // Only types 3, 5, 6 and 9 are handled; any other type is ignored.
        switch (event.getType()) {
            // 大转盘数据
            case 3: {
                LogUtil.log(TAG, "请求大转盘数据成功");
                Object data = event.getData();
                if (data != null && data instanceof WheelDataBean) {
                    this.wheelData = (WheelDataBean) data;
                    this.refreshUi();
                }
            }
            break;
            // 抽奖结果
            case 6: {
                LogUtil.log(TAG, "请求抽奖数据成功");
                Object data = event.getData();
                if (data != null && data instanceof WheelLotteyDarwBean) {
                    this.lotteryResult = (WheelLotteyDarwBean) data;

                    // startRotate receives the config id minus one, so id 1 maps to position 0.
                    int index = this.lotteryResult.getConfig().getId();
                    this.wheelView.startRotate(index - 1);
                    String str = "获得type" + ((this.lotteryResult.getConfig().getRewardType() == 1) ? "金币" : "广告");
                    Log.e("+++++++++++++++", str);
                }
            }
            break;
            case 5: {
                // Allows another draw without a spin taking place.
                this.lotteryInProgress = false;
            }
            break;
            // 领取奖励
            case 9: {
                Object data = event.getData();
                if (data != null && data instanceof WheelGetReward) {
                    WheelGetReward rewardData = (WheelGetReward) data;
                    // parseInt throws NumberFormatException if the reward text is not an integer.
                    this.winningDialog.setRewardCoin(Integer.parseInt(rewardData.getReward()));
                    this.winningDialog.show();
                    // 领取成功后更新一下数据
                    WheelController.getInstance(this.getApplicationContext()).loadWheelData();
                }

            }
            break;
        }
    }

    /**
     * 显示抽奖结果
     */
    public void showLotteryResult() {
        WheelController.getInstance(this.getApplicationContext()).loadWheelData();
        this.lotteryInProgress = false;
        if (this.lotteryResult.getConfig().getRewardType() == 1) // 金币类型
        {
            this.winningDialog.setRewardCoin(Integer.parseInt(this.lotteryResult.getConfig().getReward()));
            this.winningDialog.setRewardId(this.lotteryResult.getConfig().getCoinDetailId());
            this.winningDialog.show();
        } else {
            ((BaseActivity) activityContext).showLoadingDialog();
            adController.requestAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.wheelView != null) {
            this.wheelView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed time since the matching onResume; a pause 12 seconds after resuming reports
        // 12000 ms.
        long thisResumetime = new Date().getTime();
        long time = thisResumetime - lastResumeTime;
        //统计
        AdStatistics.getInstance(this).trackPageDuration("天天抽豪礼", time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastResumeTime = new Date().getTime();
        //统计
        AdStatistics.getInstance(this).trackPageShow("天天抽豪礼");
    }


}
