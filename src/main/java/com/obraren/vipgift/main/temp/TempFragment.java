/*
 * Builds a developer test screen. onCreateView inflates the layout, binds the annotated views,
 * fills the token, user id and device id fields, and then calls afterViewCreated. initViews looks
 * up the remaining views, shows the current flags and versions, and attaches a listener object to
 * each tool; those listeners hold the fragment and read or rewrite its package-private views, and
 * TempTaobaoJumpClickListener calls openTaobao. The annotated onClick stores channel and version
 * overrides through PreferenceHelper with commit, and flips the phone-id flags held in
 * UserManager. Its version branch uses upgradeHelper, which initViews creates, so initViews must
 * run before that button is pressed.
 */
package com.obraren.vipgift.main.temp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.AutoStartUtils;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.common.DeviceIdHelper;
import com.obraren.vipgift.business.fragment.BaseLoadingFragment;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.mall.MallNavigator;
import com.obraren.vipgift.main.upgrade.UpgradeHelper;

/**
 * Developer screen of test tools. The view fields below are package-private so its click
 * listeners (the Temp*ClickListener classes) can read them.
 */
public class TempFragment extends BaseLoadingFragment {

    /**
     * Root of the inflated layout, set in onCreateView; initViews finds every non-annotated view
     * through it, so it must be assigned before initViews runs.
     */
    private View rootView;
    /**
     * Shared input: the test URL jump reads it, the history dialog writes a chosen entry into it,
     * and the mini-program listener uses its text as the page path.
     */
    EditText testUrlEdit;
    EditText routerUrlEdit;
    EditText taobaoUrlEdit;
    /**
     * State label and button caption that TempInfoToggleClickListener rewrites after each flip of
     * the info flag.
     */
    TextView infoStateText;
    Button changeInfoButton;
    /**
     * Disabled and relabelled by TempOrdersClickListener while an order scrape runs, then
     * re-enabled in its finish callback.
     */
    Button ordersButton;

    /**
     * The annotated fields below are injected by ButterKnife.bind in onCreateView and stay null
     * until that call.
     */
    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.btn_auto_start_up)
    Button mButtonAutoStartUp;
    @BindView(R.id.tv_current_channel)
    TextView mTvCurrentChannel;
    @BindView(R.id.tmp_version)
    EditText mTmpVersion;
    @BindView(R.id.tmp_channel)
    EditText mTmpChannel;
    @BindView(R.id.tv_current_switch_phone_id)
    TextView mTvCurrentSwitchPhoneId;
    @BindView(R.id.tv_current_phone_id)
    TextView mTvCurrentPhoneId;

    /**
     * Filled only when a Taobao session exists; otherwise it keeps the text from the layout.
     */
    private TextView taobaoIdText;
    /**
     * Default preference store, used for the channel override; the version override writes to a
     * separate named file instead.
     */
    private PreferenceHelper prefs;
    /**
     * Created in initViews and reused by onClick to reload the version label after an override is
     * saved.
     */
    private UpgradeHelper upgradeHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.main_fragment_temp, null);
        // Binding has to come first, because the annotated fields are used both in initViews and
        // in onClick.
        ButterKnife.bind(this, rootView);

        prefs = PreferenceHelper.getInstance(getContext());

        EditText accessTokenEdit = rootView.findViewById(R.id.tmp_access_token);
        EditText userIdEdit = rootView.findViewById(R.id.tmp_user_id_et);
        // TextUtils.isEmpty treats a null token and an empty token alike, and both show the
        // placeholder; any other value is shown as the token itself.
        accessTokenEdit.setText(TextUtils.isEmpty(NetRequestHelper.getAccessToken()) ? "没有登录" : NetRequestHelper.getAccessToken());
        // The account service is looked up by route path through ARouter. A missing user info bean
        // and a null user id both fall back to the same placeholder.
        AccountService service = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        UserInfoBean beann = service.getUserInfo(getContext());
        if (beann != null) {
            Integer userId = beann.getId();
            userIdEdit.setText(userId == null ? "没有登录" : String.valueOf(userId));
        } else {
            userIdEdit.setText("没有登录");
        }

        EditText deviceIdEdit = rootView.findViewById(R.id.tv_device_id);
        deviceIdEdit.setText(AppInfoUtils.getDeviceId(getContext()));

        // Called only after binding, prefs and the text fields are all set, so anything it
        // triggers can rely on them.
        afterViewCreated();
        return rootView;
    }

    @Override
    public void initViews() {
        testUrlEdit = rootView.findViewById(R.id.btn_test_url);
        rootView.findViewById(R.id.btn_test_jump).setOnClickListener(new TempTestUrlJumpClickListener(this));

        routerUrlEdit = rootView.findViewById(R.id.btn_test_router_url);
        rootView.findViewById(R.id.btn_test_router_jump).setOnClickListener(new TempRouterJumpClickListener(this));


        taobaoUrlEdit = rootView.findViewById(R.id.btn_taobao_url);
        rootView.findViewById(R.id.btn_taobao_jump).setOnClickListener(new TempTaobaoJumpClickListener(this));

        rootView.findViewById(R.id.btn_jump_hostory).setOnClickListener(new TempJumpHistoryClickListener(this));

        TextView notificationStateText = rootView.findViewById(R.id.tv_notification_state);
        // Read once while the views are built; TempNotificationClickListener opens the settings
        // page but does not update this label.
        notificationStateText.setText(NotificationUtils.isNotificationEnabled(getContext()) ? "已开启" : "未开启");
        rootView.findViewById(R.id.btn_open_notification).setOnClickListener(new TempNotificationClickListener(this));

        infoStateText = rootView.findViewById(R.id.tv_info_state);
        changeInfoButton = rootView.findViewById(R.id.btn_change_info);
        // The mapping from the static flag to these two texts must match
        // TempInfoToggleClickListener, which rewrites both views after every flip.
        infoStateText.setText(HomeItemHelper.infoEnabled ? "开启" : "未开启");
        changeInfoButton.setText(HomeItemHelper.infoEnabled ? "关闭" : "开启");
        changeInfoButton.setOnClickListener(new TempInfoToggleClickListener(this));

        rootView.findViewById(R.id.btn_wx_launch_mini).setOnClickListener(new TempMiniProgramClickListener(this));

        ordersButton = rootView.findViewById(R.id.btn_get_orders);
        ordersButton.setOnClickListener(new TempOrdersClickListener(this));

        // The label comes from DeviceIdHelper, the same call that onClick repeats after a channel
        // override is committed.
        mTvCurrentChannel.setText("当前渠道号为:" + DeviceIdHelper.getChannel(getContext()));
        upgradeHelper = new UpgradeHelper(getContext());
        mTvCurrentVersion.setText("当前app业务版本:"+upgradeHelper.getAppVersion(getContext()));

        taobaoIdText = rootView.findViewById(R.id.tv_taobao_id);
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The session user id is read only after the login check passes, so a logged-out state
        // leaves the text untouched.
        if (MallNavigator.isTaobaoLoggedIn(alibcLogin)) {
            taobaoIdText.setText(alibcLogin.getSession().userid);
        }

        mButtonAutoStartUp.setText("自启动设置-" + AutoStartUtils.getLabel());

        rootView.findViewById(R.id.btn_login_phone).setOnClickListener(new TempPhoneLoginClickListener(this));

        // Both UserManager flags are shown here, and they are flipped by the phone-id branches in
        // onClick.
        mTvCurrentSwitchPhoneId.setText(UserManager.getInstance().isSwitchPhoneIdOn() ? "已开启" : "未开启");
        mTvCurrentPhoneId.setText(UserManager.getInstance().isPhoneIdOdd() ? "单数" : "双数");
    }

    /**
     * Handles only the ButterKnife-bound buttons; the other buttons get their own listener classes
     * in initViews.
     */
    @OnClick({R.id.btn_tmp_channel, R.id.btn_tmp_version, R.id.btn_auto_start_up, R.id.btn_change_phoneid, R.id.btn_change_switch_phoneid})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_tmp_channel) {
            // Empty input is ignored without a message. commit writes synchronously and returns
            // whether it succeeded, and that result picks the toast.
            if (!TextUtils.isEmpty(mTmpChannel.getText())) {
                prefs.putString("temp_channel", mTmpChannel.getText().toString());
                if (prefs.commit()) {
                    ToastUtils.showToast(getContext(), "修改渠道号成功");
                    // The label is refreshed from DeviceIdHelper rather than from the typed text,
                    // so it shows whatever that helper now reports.
                    mTvCurrentChannel.setText("当前渠道号为:" + DeviceIdHelper.getChannel(getContext()));
                } else {
                    ToastUtils.showToast(getContext(), "修改渠道号失败");
                }
            }
        } else if (id == R.id.btn_tmp_version) {
            if (!TextUtils.isEmpty(mTmpVersion.getText())) {
                int version;
                try {
                    // Non-numeric input such as "abc" returns silently, and nothing is saved.
                    version = Integer.parseInt(mTmpVersion.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // For example, 8 is rejected with a toast. 5 is committed as app_version in the
                // "version_upgrade_file" store, and the label is then reloaded through
                // upgradeHelper. Every value up to 7 passes this check, negatives included.
                if (version > 7) {
                    ToastUtils.showToast(getContext(), "不能大于当前业务版本");
                } else {
                    PreferenceHelper preferences = PreferenceHelper.getInstance(getContext(), "version_upgrade_file", Context.MODE_PRIVATE);
                    preferences.putInt("app_version", version);
                    if (preferences.commit()) {
                        ToastUtils.showToast(getContext(), "修改app业务版本成功");
                        mTvCurrentVersion.setText("当前app业务版本:" + upgradeHelper.getAppVersion(getContext()));
                    } else {
                        ToastUtils.showToast(getContext(), "修改app业务版本失败");
                    }
                }

            }
        } else if (id == R.id.btn_auto_start_up) {
            AutoStartUtils.openSettings(getActivity());
        } else if (id == R.id.btn_change_phoneid) {
            // Each press flips the odd/even phone-id flag. The label is set to the new value
            // before UserManager is updated.
            if (UserManager.getInstance().isPhoneIdOdd()) {
                mTvCurrentPhoneId.setText("双数");
                UserManager.getInstance().setPhoneIdOdd(false);
            } else {
                mTvCurrentPhoneId.setText("单数");
                UserManager.getInstance().setPhoneIdOdd(true);
            }
        } else if (id == R.id.btn_change_switch_phoneid) {
            // Same toggle pattern for the switch flag: the label shows the state being switched
            // to, and then UserManager stores it.
            if (UserManager.getInstance().isSwitchPhoneIdOn()) {
                mTvCurrentSwitchPhoneId.setText("已关闭");
                UserManager.getInstance().setSwitchPhoneIdOn(false);
            } else {
                mTvCurrentSwitchPhoneId.setText("已开启");
                UserManager.getInstance().setSwitchPhoneIdOn(true);
            }
        }

    }

    @Override
    public boolean isLoadingEnabled() {
        // Always reports false to BaseLoadingFragment for this screen.
        return false;
    }

    /**
     * Package-private so TempTaobaoJumpClickListener can call it. The page opens with
     * OpenType.Native using the taoke params set below.
     */
    final void openTaobao(String url) {
        // A new params object is built on every call, and the pid, union id and sub pid all
        // receive the same value.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.setPid("YOUR_PID");
        taokeParams.setUnionId("YOUR_PID");
        taokeParams.setSubPid("YOUR_PID");

        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        AlibcPage alibcPage = new AlibcPage(url);

        // Opens the page from the fragment's current activity with the show and taoke params built
        // above; the remaining extra-params argument is null.
        AlibcTrade.show(getActivity(), alibcPage, showParams, taokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }
}
