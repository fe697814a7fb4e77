/*
 * Shows the user's total coins, today's reward and withdrawable balance, and starts withdrawals.
 * onCreate binds the views with zero placeholders, registers on EventBus and asks CoinManager to
 * refresh, keeping the loading dialog up until a CoinEvent arrives. The withdraw button either
 * requests a withdrawal through WithdrawManager or, when the user is not logged in, opens the
 * login page. withdrawPending lets onResume start the withdrawal once the user comes back logged
 * in. WithdrawEvent results update the totals and hide the loading dialog.
 */
package com.obraren.sceneadsdk.withdraw;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adapter.AdSdkHelper;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.coin.controller.CoinManager;
import com.obraren.sceneadsdk.coin.event.CoinEvent;
import com.obraren.sceneadsdk.coin.data.CoinBean;
import com.obraren.sceneadsdk.coin.data.UserInfoBean;
import com.obraren.sceneadsdk.withdraw.controller.WithdrawManager;
import com.obraren.sceneadsdk.withdraw.event.WithdrawEvent;
import com.obraren.sceneadsdk.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 提现弹窗
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WithdrawActivity";

    private TextView canWithdrawView;
    private TextView totalCoinView;
    private TextView todayRewardView;

    /**
     * Skips the withdrawal check on the first onResume, which follows onCreate rather than a
     * return from the login page.
     */
    private boolean firstResume = true;

    /**
     * Becomes false only after a withdraw click made while logged out. It starts true, so onResume
     * does nothing until such a click.
     */
    private boolean withdrawPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sceneadsdk_activity_withdraw);
        initViews();

        EventBus.getDefault().register(this);

        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For example, a click while logged out sets withdrawPending to false and opens login. On
        // coming back logged in, this sets it to true and withdraws once, so later resumes do not
        // repeat the request.
        if (!firstResume && AdSdkHelper.isUserLogin() && !withdrawPending) {
            withdrawPending = true;
            startWithdraw();
        }

        firstResume = false;
    }

    private void initViews() {
        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).setOnClickListener(this);
        TextView tipView = (TextView) findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_tip);
        tipView.setText(String.format(getApplicationContext().getResources().getString(R.string.sceneadasdk_withdraw_dialog_withdraw_tip), getAppName(getApplicationContext())));
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/DINPro-Bold.ttf");

        totalCoinView = findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinView.setTypeface(typeface);

        todayRewardView = findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        // Placeholder values that stay until a CoinEvent of type 2 fills in real ones.
        setTodayReward(0);

        canWithdrawView = (TextView) findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawView.setTypeface(typeface);
        setCanWithdraw("0");
    }

    private void loadData() {
        showLoadingDialog();
        CoinManager.getInstance(getApplicationContext()).refreshCoin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(CoinEvent event) {
        // Events that arrive after isActivityDestroyed() reports true are dropped.
        if (event == null || isActivityDestroyed()) {
            return;
        }
        // Type 2 carries a UserInfoBean whose coin data and balance fill the views, while type 3
        // only hides the loading dialog. A null bean or null coin bean leaves those views
        // unchanged.
        switch (event.getType()) {
            case 2:
                hideLoadingDialog();
                UserInfoBean userInfoBean = event.getData();
                if (userInfoBean != null) {
                    CoinBean coinBean = userInfoBean.getUserCoin();
                    if (coinBean != null) {
                        setTodayReward(coinBean.getTodayCoin());
                        setTotalCoin(coinBean.getCoin());
                    }

                    setCanWithdraw(String.valueOf(userInfoBean.getBalance()));
                }
                break;
            case 3:
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        if (event == null || isActivityDestroyed()) {
            return;
        }
        // Type 2 updates total coins and withdrawable money from the WithdrawBean, and type 3 only
        // hides the loading dialog. Today's reward is not touched here.
        int event_type = event.getType();
        WithdrawBean withDrawBean = event.getData();
        switch (event_type) {
            case 2:
                hideLoadingDialog();
                if (withDrawBean != null) {
                    setTotalCoin(withDrawBean.getRemainderCoin());
                    setCanWithdraw(String.valueOf(withDrawBean.getExtractableMoney()));
                }
                break;
            case 3:
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    private String getAppName(Context context) {
        return (String) context.getApplicationInfo()
                .loadLabel(context.getPackageManager());
    }

    private void setTodayReward(int reward) {
        if (todayRewardView != null) {
            String tip = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_total_reward_text);
            todayRewardView.setText(String.format(tip, reward));
        }
    }

    /**
     * Enlarges only the first character of the formatted text to 24 dp, so the formatted string
     * must be non-empty or setSpan throws.
     */
    private void setCanWithdraw(String money) {
        if (canWithdrawView != null) {
            String text = String.format(getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text), money);

            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            canWithdrawView.setText(spannableString);
        }
    }

    private void setTotalCoin(int coin) {
        if (totalCoinView != null) {
            totalCoinView.setText(String.valueOf(coin));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (id == R.id.sceneadasdk_withdraw_dialog_withdraw_btn) {
            onWithdrawClick();
        }
    }

    private void onWithdrawClick() {
        // Assigns the login state to withdrawPending and tests it. When logged in, the withdrawal
        // starts at once. When logged out, the flag stays false so onResume withdraws after login.
        if(withdrawPending = AdSdkHelper.isUserLogin()) {
            startWithdraw();
        } else {
            AdSdkHelper.openLoginPage();
        }
    }

    /**
     * Shows the loading dialog, which the WithdrawEvent handler hides for type 2 or 3.
     */
    private void startWithdraw() {
        showLoadingDialog();
        WithdrawManager.getInstance(this).requestWithdraw();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
