/*
 * Builds the "mine" tab page: an account header with a sign-in box, new-user task rows, server
 * menus, a banner, product rows, a bottom broadcast strip and a two-step new-user guide. initData
 * sets up the preferences, the account service and MinePresenter, then loads data only when tabNet
 * is set. Presenter results come back through showMinePageData and showShopData, which hand the
 * data to the UI thread; the static call* helpers let same-package callbacks reach the private
 * renderers. EventBus events for login, tasks, pushes, page refresh and network changes trigger
 * reloads or update the sign-in box. A Handler-driven countdown in hours, minutes and seconds
 * feeds the sign-in box text, and separate listener classes read the package-private fields
 * directly.
 */
package com.obraren.vipgift.main.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.ad.AdManager;
import com.obraren.vipgift.business.event.MePageEvent;
import com.obraren.vipgift.business.event.NetworkChangeEvent;
import com.obraren.vipgift.business.event.PushEvent;
import com.obraren.vipgift.business.fragment.BaseInitFragment;
import com.obraren.vipgift.business.layer.CommonCoverLayerDialog;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.view.CommonIconView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.ShopDataBean;
import com.obraren.vipgift.main.mine.contract.MineDataView;
import com.obraren.vipgift.main.mine.event.MineRedDotEvent;
import com.obraren.vipgift.main.mine.model.AdvertisingInfoBean;
import com.obraren.vipgift.main.mine.model.MineMenuBean;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;
import com.obraren.vipgift.main.mine.model.NewUserTaskBean;
import com.obraren.vipgift.main.mine.presenter.MinePresenter;
import com.obraren.vipgift.main.mine.view.SignUpTreasureBoxView;
import com.obraren.vipgift.main.task.manager.TaskManager;
import com.obraren.vipgift.main.task.event.TaskEvent;
import com.obraren.vipgift.main.view.BannerItem;
import com.obraren.vipgift.main.view.ListLineItem;
import com.obraren.vipgift.main.view.UserInfoItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "我的" 模块
 */
public class NewMineFragment extends BaseInitFragment implements MineDataView {
    private String tag = getClass().getSimpleName();
    /**
     * Banner 在条目列表中的插入位置
     */
    int sortIndex = 0;

    /**
     * 标题栏
     */
    private RelativeLayout titleBar;
    /**
     * 标题文字
     */
    private TextView titleText;
    /**
     * 用户基本信息
     */
    private UserInfoItemView userInfoView;
    /**
     * 签到模块
     */
    SignUpTreasureBoxView signUpTreasureBox;
    /**
     * 当前Fragment显示状态
     */
    private boolean visible = false;

    /**
     * 条目容器
     */
    private LinearLayout itemLayout;
    /**
     * 临时分组
     */
    private LinearLayout tmpItemLayout;

    /**
     * 新人引导1
     */
    RelativeLayout linkPageOne;
    /**
     * 新人引导2
     */
    RelativeLayout linkPageTwo;
    /**
     * 底部浮层
     */
    RelativeLayout bottomBroadcastLayout;
    /**
     * 底部浮层文字
     */
    private TextView topBroadcastTv;
    /**
     * 下一步
     */
    private TextView nextStepTv;

    /**
     * 下一步-第二次
     */
    private TextView nextStepTvTwo;
    /**
     * 第三个提示语
     */
    private LinearLayout tipsThree;
    /**
     * 第一个提示语图标
     */
    private ImageView tipsOneIcon;

    /**
     * 图标组件
     */
    private CommonIconView iconView;

    /**
     * 图标存根
     */
    private ViewStub iconViewStub;

    /**
     * 当前tab
     */
    int tabValue = 1002;
    /**
     * 当前tab是否有网
     */
    private boolean tabNet;
    private final int mode = 1;
    /**
     * 账号服务
     */
    AccountService accountService;

    /**
     * 广告Banner列表
     */
    private List<AdvertisingInfoBean> advertisingList;
    /**
     * Banner 视图
     */
    private BannerItem bannerView;

    /**
     * Wrapper around bannerView. renderMinePage moves this container, not the banner itself, into
     * itemLayout at the sortIndex position.
     */
    private LinearLayout bannerContainer;

    /**
     * SharedPreferences 通用键值对存储
     */
    PreferenceHelper mineSpPrefs;
    /**
     * 我的页面，底部SharedPreferences
     */
    PreferenceHelper bottomSpPrefs;
    /**
     * 老师入口跳转的URL
     */
    String teacherRedirectUrl = "";
    /**
     * 日期格式化器
     */
    private SimpleDateFormat dateFormat;
    /**
     * Set in initData and set to null in onDestroy. refreshMinePage and handleMePageEvent check
     * for null before using it.
     */
    private MinePresenter presenter;
    private ConstraintLayout teacherCenterLayout;

    private ImageView teacherCenterIcon;
    private TextView teacherCenterTitle;
    private TextView teacherCenterSubTitle;
    private LinearLayout advClose;
    /**
     * Message code for one countdown tick. startCountdown, tickCountdown and the logout branch of
     * handleLoginEvent use it, and onDestroy removes the same code through its literal value 1.
     */
    private final static int WHAT_COUNT_DOWN = 1;
    /**
     * Countdown ticks are sent to this handler with a one-second delay. onDestroy and logout
     * remove any pending ticks.
     */
    Handler handler = new CountdownHandler(this);

    /**
     * Remaining countdown time, set by startCountdown and decremented by tickCountdown. After each
     * tick, minutes and seconds stay within 0..59.
     */
    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Holds the last server toast text. showToast is set again whenever new non-empty text arrives
     * and is cleared once onPageShown has shown it, so each text appears once.
     */
    private String toastContent;
    /**
     * Cover-layer dialog for this tab. initViews sets its layer type from tabValue, and
     * onPageShown asks it to try showing.
     */
    private CommonCoverLayerDialog layerManager;
    private boolean showToast = true;
    /**
     * Argument key for the network flag read in onCreateView; the tab value uses the literal key
     * "key_tab_value".
     */
    private static final String KEY_TAB_NET = "key_tab_net";

    //供同包回调类调用私有方法的入口
    static void callStartCountdown(NewMineFragment fragment, int hours, int minutes, int seconds) {
        fragment.startCountdown(hours, minutes, seconds);
    }

    static void callShowShopModules(NewMineFragment fragment, ShopDataBean shopDataBean) {
        fragment.showShopModules(shopDataBean);
    }

    static void callRenderMinePage(NewMineFragment fragment, MinePageDataBean minePageDataBean) {
        fragment.renderMinePage(minePageDataBean);
    }

    static void callShowIconLayers(NewMineFragment fragment, List<LayerItemBean> layerItemBeanList) {
        fragment.showIconLayers(layerItemBeanList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments to be set. initViews and initData depend on tabValue and tabNet.
        tabNet = getArguments().getBoolean(KEY_TAB_NET);
        tabValue = getArguments().getInt("key_tab_value");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.main_fragment_mine, null);
    }

    @Override
    protected void initViews() {
        // bindViews must run first, because the listeners below are attached to views it looks up.
        bindViews();
        iconViewStub = (ViewStub) rootView.findViewById(R.id.commonIconViewStub);
        layerManager = new CommonCoverLayerDialog(getContext());
        // setLayerType receives tabValue, so tabValue must already hold the argument value.
        layerManager.setLayerType(tabValue);

        advClose.setOnClickListener(new AdvCloseClickListener(this));

        teacherCenterLayout.setOnClickListener(new TeacherEntranceClickListener(this));

        // bannerView and bannerContainer are created once here and reused across renders.
        // showTopBanner refills bannerView, and renderMinePage re-adds the container.
        bannerView = new BannerItem(getContext());
        //创建父容器banner
        bannerContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.setLayoutParams(layoutParams);

        titleBar.setOnLongClickListener(new TitleBarLongClickListener(this));

        rootView.findViewById(R.id.setting_tx).setOnClickListener(new SettingEntranceClickListener(this));
    }

    public void bindViews() {
        signUpTreasureBox = rootView.findViewById(R.id.sign_up_treasure_box_view);
        titleBar = rootView.findViewById(R.id.new_title_bar);
        userInfoView = rootView.findViewById(R.id.user_info_item_view);
        advClose = rootView.findViewById(R.id.adv_close);

        linkPageOne = rootView.findViewById(R.id.link_page_one);
        linkPageTwo = rootView.findViewById(R.id.link_page_two);
        bottomBroadcastLayout = rootView.findViewById(R.id.adv_layout);
        topBroadcastTv = rootView.findViewById(R.id.top_broadcast_tv);
        nextStepTv = rootView.findViewById(R.id.next_step_tv);
        nextStepTvTwo = rootView.findViewById(R.id.next_step_tv_two);
        tipsThree = rootView.findViewById(R.id.tips_three);
        tipsOneIcon = rootView.findViewById(R.id.tips_one);
        itemLayout = rootView.findViewById(R.id.item_layout);
        tmpItemLayout = rootView.findViewById(R.id.tmp_item_layout);


        teacherCenterLayout = rootView.findViewById(R.id.teacher_center_entrance_layout);
        teacherCenterIcon = rootView.findViewById(R.id.teacher_center_icon);
        teacherCenterTitle = rootView.findViewById(R.id.teacher_center_title_tv);
        teacherCenterSubTitle = rootView.findViewById(R.id.teacher_center_subTitle_tv);
    }

    @Override
    protected void initData() {

        // Both spacer views are sized to the status bar height, so the content starts below it.
        View mineEmptyView =rootView.findViewById(R.id.ming_empty_view);
        View emptyView2=rootView.findViewById(R.id.empty_view2);
        mineEmptyView.getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());
        emptyView2.getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());
        mineSpPrefs = PreferenceHelper.getMinePreference(getContext());
        bottomSpPrefs = PreferenceHelper.getInstance(getContext());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Looks up the account service through its ARouter path. It must be set before
        // refreshAccountState and before any listener that checks the login state.
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        refreshAccountState();
        // This fragment is passed to the presenter as the MineDataView that receives its results.
        presenter = new MinePresenter(getContext(), this);

        // Created before any load starts, because showTopBanner clears and fills this list.
        advertisingList = new ArrayList<>();

        showLayerIfNeeded();
        // These items are built before any data arrives; renderMinePage later clears itemLayout
        // and replaces them.
        buildMenuItems();

        // When the tab has no network at creation, nothing is loaded here. A NetworkChangeEvent
        // with what 0 sets tabNet and triggers the load.
        if (tabNet) {
            TaskManager.getInstance(getContext()).refreshTasks();
            presenter.loadMinePageData();
        }
    }

    private void refreshAccountState() {
        userInfoView.setLoginState(accountService.isLogin(getContext()));
        // While logged out, the sign-in box is INVISIBLE, so it still keeps its space.
        signUpTreasureBox.setVisibility(accountService.isLogin(getContext()) ? View.VISIBLE : View.INVISIBLE);
    }

    private void showLayerIfNeeded() {
        if (!tabNet) {
            return;
        }

        // isShown is true only when the view and all its ancestors are visible, so an open guide
        // page blocks the layers.
        if (nextStepTv.isShown() || nextStepTvTwo.isShown()) {
            //如果第一步引导提示页/第二部引导提示页正在显示，不显示其他浮层
            return;
        }

        // The loaded layers come back through LayerLoadCallback.
        LayerManager.getInstance(getContext()).loadLayers(tabValue, new LayerLoadCallback(this));

    }


    private void buildMenuItems() {

        // As given, all five titles are empty, so each entry adds a 14dp light-gray placeholder
        // strip. A non-empty title would instead build a row with an arrow, a subtitle, an icon
        // and the network toast listener, and only row 0 would get an empty subtitle color.
        String[] menuTitles = {"", "", "",
                "", ""};
        String[] menuSubTitles = {"动动手指就赚钱", "", "", "", ""};

        int[] menuIconRes = {R.drawable.my_ic_task, R.drawable.my_ic_order, R.drawable.my_ic_order, R.drawable.my_ic_order, R.drawable.my_ic_order};
        for (int i = 0; i < menuTitles.length; i++) {
            if (TextUtils.isEmpty(menuTitles[i])) {
                //如果未设值则显示占位色块，否则显示item
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(14.0F));
                LinearLayout placeholderLayout = new LinearLayout(getContext());
                placeholderLayout.setBackgroundColor(0xFFF6F6F6);
                placeholderLayout.setLayoutParams(layoutParams);
                itemLayout.addView(placeholderLayout);
            } else {
                ListLineItem lineItem = new ListLineItem(getContext());
                ListLineItem.ItemConfig item = lineItem.getConfig();
                item.setTitle(menuTitles[i]);
                item.setShowArrow(true);
                item.setSubTitle(menuSubTitles[i]);
                item.setIconRes(menuIconRes[i]);
                if (i == 0) {
                    item.setSubTitleColor("");
                }

                lineItem.setOnClickListener(new NetworkTipClickListener(this));

                lineItem.applyConfig(item);
                itemLayout.addView(lineItem);
            }
        }

    }

    /**
     * 显示图标组件
     */
    private void showIconLayers(List<LayerItemBean> layerItemBeanList) {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused by later
        // calls.
        if (iconView == null) {
            //iconView初始化
            iconView = (CommonIconView) iconViewStub.inflate();
            iconView.setIconPosition(tabValue);
        }

        // Icon type 0 sets the left icon and type 1 the right icon; items of any other type are
        // ignored.
        for (LayerItemBean itemBean : layerItemBeanList) {
            if (itemBean.getIconType() == 0) {
                iconView.setLeftIcon(itemBean);
            } else if (itemBean.getIconType() == 1) {
                iconView.setRightIcon(itemBean);
            }
        }
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and then set to null, so later refreshMinePage calls do
        // nothing.
        presenter.destroy();
        EventBus.getDefault().unregister(this);
        presenter = null;
        if (null != handler) {
            // Removes pending countdown ticks; the value 1 equals WHAT_COUNT_DOWN.
            handler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares today's date, formatted as yyyy-MM-dd, with the stored date. The reset runs
        // only when a date was stored before and it differs from today. It clears the preferences,
        // writes today's date back so later resumes that day skip the reset, reloads the data and
        // posts MineRedDotEvent(1).
        String currentDate = dateFormat.format(new Date());
        String cacheDate = mineSpPrefs.getString("hot_point_date_key", "");
        if (!currentDate.equals(cacheDate) && !TextUtils.isEmpty(cacheDate)) {
            mineSpPrefs.clear();
            mineSpPrefs.putString("hot_point_date_key", currentDate);
            mineSpPrefs.commit();
            presenter.loadMinePageData();
            //跨天发出广播处理
            EventBus.getDefault().post(new MineRedDotEvent(1));
        }
        // visible is set by onPageShown and onPageHidden, so a resume reloads only while this tab
        // is the page being shown. After a day change, both loads can run.
        if (tabNet && visible) {
            presenter.loadMinePageData();
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        visible = false;
    }

    @Override
    public void onPageShown() {

        super.onPageShown();

        // Shows a server toast at most once per new text: showToast is cleared here and set again
        // in renderMinePage.
        if (!TextUtils.isEmpty(toastContent) && showToast) {
            ToastUtils.showToast(getContext(), toastContent);
            showToast = false;
        }

        StatusBarUtils.setStatusBarMode(getActivity(), true);
        visible = true;

        if (null != layerManager) {
            layerManager.tryShow(false);
        }

        AdManager.getInstance(getActivity()).showTabAd(1002);
    }

    @Override
    public void showHomeData(HomeDataBean data) {

    }

    @Override
    public void showMinePageData(MinePageDataBean data) {
        // The data is handed to the UI thread for rendering, and is dropped once the fragment is
        // destroyed.
        if (!isDestroyed) {
            ThreadHelper.runOnUiThread(new MinePageDataRunnable(this, data));
        }
    }

    private void showShopModules(ShopDataBean shopDataBean) {

        // Returns when the fragment has no context or there is no data.
        if (null == getContext() || null == shopDataBean) {
            return;
        }

        List<HomeModuleBean> moduleBeanList = shopDataBean.getModuleList();
        // Other module types are ignored. Each call rebuilds its own section, so a later banner
        // module or non-empty product module replaces an earlier one.
        for (HomeModuleBean module : moduleBeanList) {

            if (module.getType() == 1) {
                //Banner位
                showTopBanner(module);

            } else if (module.getType() == 11) {
                //商品流
                showProductList(module);
            } else if (module.getType() == 12) {
                //顶部浮层
                showTopBroadcast(module);
            }
        }
    }

    @Override
    public void showShopData(ShopDataBean data) {
        if (!isDestroyed) {
            ThreadHelper.runOnUiThread(new ShopDataRunnable(this, data));
        }
    }

    @Override
    public void showClassifyInfos(List<ClassifyInfosBean> classifyInfosBeans) {

    }

    /**
     * 解析 Banner
     */
    private void showTopBanner(HomeModuleBean homeModuleBean) {

        if (null != homeModuleBean) {
            // sortIndex comes from the module and decides where renderMinePage inserts the banner.
            // It keeps its value until another banner module arrives.
            sortIndex = homeModuleBean.getSorted();
            // The list is cleared first, so each banner module replaces the previous slides
            // instead of adding to them.
            advertisingList.clear();
            List<HomeItemBean> homeItemBeanList = homeModuleBean.getItems();
            for (HomeItemBean homeItemBean : homeItemBeanList) {
                AdvertisingInfoBean advertising = new AdvertisingInfoBean();
                advertising.setId(homeItemBean.getId());
                advertising.setPicUrl(homeItemBean.getImg());
                advertising.setAction(homeItemBean.getAction());
                advertising.setTabId(tabValue);
                advertisingList.add(advertising);
            }

            bannerView.setData(advertisingList);
            // A view can have only one parent, and addView throws if bannerView is still attached,
            // so it is detached first. When a second banner module arrives, it is removed from
            // bannerContainer and added back.
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if (parent != null) {
                parent.removeView(bannerView);
            }
            bannerContainer.addView(bannerView);
        }
    }

    /**
     * 解析商品流
     */
    private void showProductList(HomeModuleBean homeModuleBean) {
        // An empty or missing item list leaves the previous product rows in place.
        if (null == homeModuleBean || null == homeModuleBean.getItems() || homeModuleBean.getItems().size() <= 0) {
            return;
        }
        tmpItemLayout.removeAllViews();
        List<HomeItemBean> homeItemBeanList = homeModuleBean.getItems();

        // Each rebuild starts with a 10dp light-gray spacer above the rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(10.0F));
        LinearLayout placeholderLayout = new LinearLayout(getContext());
        placeholderLayout.setBackgroundColor(0xFFF6F6F6);
        placeholderLayout.setLayoutParams(layoutParams);
        tmpItemLayout.addView(placeholderLayout);

        for (HomeItemBean itemBean : homeItemBeanList) {
            ListLineItem lineItem = new ListLineItem(getContext());
            ListLineItem.ItemConfig item = lineItem.getConfig();
            item.setTitle(itemBean.getTitle());
            item.setShowArrow(true);
            item.setSubTitle(itemBean.getSubTitle());
            item.setIconUrl(itemBean.getImg());
            item.setSubTitleColor(itemBean.getSubTitleColor());

            lineItem.applyConfig(item);
            lineItem.setOnClickListener(new ProductItemClickListener(this, itemBean));
            tmpItemLayout.addView(lineItem);
        }

    }

    /**
     * 解析顶部浮层
     */
    private void showTopBroadcast(HomeModuleBean homeModuleBean) {

        List<HomeItemBean> homeItemBeanList = homeModuleBean.getItems();
        // Only the first item of the module is used as the broadcast.
        HomeItemBean topBroadcast = homeItemBeanList.get(0);
        if (topBroadcast != null) {
            // The flag is true once AdvCloseClickListener has closed this broadcast id, so isShow
            // actually means "already closed": true hides the strip and false shows it.
            boolean isShow = bottomSpPrefs.getBoolean("TopBroadcast" + topBroadcast.getId(), false);
            bottomBroadcastLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
            topBroadcastTv.setText(topBroadcast.getTitle());
            bottomBroadcastLayout.setOnClickListener(new BottomBroadcastClickListener(this, topBroadcast));
            // Stores the id as a String tag under R.id.top_broadcast_id; AdvCloseClickListener
            // reads it back with the same key.
            bottomBroadcastLayout.setTag(R.id.top_broadcast_id, String.valueOf(topBroadcast.getId()));

            // Writes an explicit false for a broadcast that has not been closed yet.
            if (!isShow) {
                bottomSpPrefs.putBoolean("TopBroadcast" + topBroadcast.getId(), false);
                bottomSpPrefs.commit();
            }
        }
    }

    private void renderMinePage(MinePageDataBean minePageDataBean) {
        // Without a context, everything is skipped, including the account refresh.
        if (null == getContext()) {
            return;
        }

        // The account state is refreshed even when the data is null.
        refreshAccountState();

        if (minePageDataBean == null) {
            return;
        }

        toastContent = minePageDataBean.getToastContent();
        if (!TextUtils.isEmpty(toastContent)) {
            showToast = true;
        }

        // Clearing itemLayout removes the placeholder strips from buildMenuItems, any earlier task
        // and menu rows, and bannerContainer. The list is therefore rebuilt from scratch, and the
        // container can be added again.
        itemLayout.removeAllViews();
        userInfoView.setAccount(minePageDataBean.getAccount());
        userInfoView.setBalance(minePageDataBean.getLastIntegralBalance(), minePageDataBean.getLastBalance());

        //老师中心 入口
        if (minePageDataBean.getShowMinePimg() == 1) {
            // The teacher entrance is shown only when getShowMinePimg() is 1, but its icon, texts
            // and redirect URL are set either way.
            teacherCenterLayout.setVisibility(View.VISIBLE);
        } else {
            teacherCenterLayout.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(minePageDataBean.getImgUrl()).into(teacherCenterIcon);
        teacherCenterTitle.setText(minePageDataBean.getTitle());
        teacherCenterSubTitle.setText(minePageDataBean.getSubTitle());
        // TeacherEntranceClickListener navigates to this URL only when it is non-empty.
        teacherRedirectUrl = minePageDataBean.getRedirtUrl();

        //新手任务
        List<NewUserTaskBean> userTaskInfoDTOS = minePageDataBean.getUserTaskInfoDTOS();
        // Becomes true once an unfinished task of operate type 1 has been seen and stays true for
        // the rest of the loop.
        boolean firstOperate = false;
        for (NewUserTaskBean userTaskInfoDto : userTaskInfoDTOS) {
            //设置新手任务条目
            if (userTaskInfoDto.getOperateType() == 1) {
                if (userTaskInfoDto.getIsFinished() == 0) {
                    firstOperate = true;
                }
            }

            // Finished tasks are never shown. Type-3 tasks are hidden only when they come after an
            // unfinished type-1 task: for [type 1 unfinished, type 3 unfinished] only the type-1
            // row shows, while for [type 3, type 1 unfinished] both rows show.
            if (userTaskInfoDto.getIsFinished() == 1 || (userTaskInfoDto.getOperateType() == 3 && firstOperate)) {
                //state == 1 完成 不显示
                continue;
            }

            ListLineItem lineItem = new ListLineItem(getContext());
            ListLineItem.ItemConfig item = lineItem.getConfig();
            item.setTitle(userTaskInfoDto.getTitle());
            item.setShowArrow(true);
            item.setSubTitle(userTaskInfoDto.getSubTitle());
            item.setIconUrl(userTaskInfoDto.getHeadImg());

            lineItem.applyConfig(item);
            lineItem.setOnClickListener(new NewUserTaskClickListener(this, userTaskInfoDto));
            itemLayout.addView(lineItem);
        }

        //我的模块条目
        if (minePageDataBean.getMineMenus() == null || minePageDataBean.getMineMenus().size() == 0) {
            // When there are no menus, the banner container goes right after the task rows.
            itemLayout.addView(bannerContainer);
        }
        for (int i = 0; minePageDataBean.getMineMenus() != null && i < minePageDataBean.getMineMenus().size(); i++) {
            MineMenuBean mineMenuBean = minePageDataBean.getMineMenus().get(i);
            ListLineItem lineItem = new ListLineItem(getContext());
            ListLineItem.ItemConfig item = lineItem.getConfig();
            item.setTitle(mineMenuBean.getTitle());
            item.setShowArrow(true);
            item.setSubTitle(mineMenuBean.getSubTitle());
            item.setIconUrl(mineMenuBean.getHeadImg());

            // A menu that has already been tapped gets red dot "0". Otherwise the server value is
            // used when it is non-empty, and for menu id 1 a value of "1" also posts
            // MineRedDotEvent(1).
            if (mineSpPrefs.getBoolean("TopBroadcastmine_item_" + mineMenuBean.getId(), false)) {
                item.setRedDot("0");
            } else {
                if(mineMenuBean != null && !TextUtils.isEmpty(mineMenuBean.getRedDot())) {
                    item.setRedDot(mineMenuBean.getRedDot());

                    if (mineMenuBean.getId() == 1 && mineMenuBean.getRedDot().equals("1")) {
                        EventBus.getDefault().post(new MineRedDotEvent(1));
                    }
                }
            }
            item.setSubTitleColor(mineMenuBean.getSubTitileColor());

            lineItem.applyConfig(item);
            lineItem.setOnClickListener(new MineMenuClickListener(this, mineMenuBean, lineItem));

            // Negative positions are clamped to 0, and the clamped value is written back to
            // sortIndex.
            if (sortIndex < 0) {
                sortIndex = 0;
            }
            // Placement with 3 menus: sortIndex 1 gives menu0, banner, menu1, menu2; sortIndex 0
            // puts the banner first; sortIndex 3 or more puts it after menu2.
            if (sortIndex >= minePageDataBean.getMineMenus().size()) {
                itemLayout.addView(lineItem);
                if (i == minePageDataBean.getMineMenus().size() - 1) {
                    itemLayout.addView(bannerContainer);
                }
            } else {
                if (i == sortIndex) {
                    itemLayout.addView(bannerContainer);
                }
                itemLayout.addView(lineItem);
            }
        }
    }

    public void refreshMinePage() {
        if (null != presenter) {
            presenter.loadMinePageData();
        }
    }


    /**
     * 绑定新人引导
     */
    private void bindNewUserGuide() {
        // The guide is shown only while "link_page_key" is unset; GuideStepTwoClickListener sets
        // it to true.
        boolean linkPageFlag = bottomSpPrefs.getBoolean("link_page_key", false);
        if (!linkPageFlag) {
            linkPageOne.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParamsOne = (RelativeLayout.LayoutParams) tipsOneIcon.getLayoutParams();
            // The fixed dp offsets are reduced by the status bar height, the same height that
            // initData gives the spacer views.
            layoutParamsOne.topMargin = DensityUtils.dp2px(187.0F) - AppInfoUtils.getStatusBarHeight(getContext());
            tipsOneIcon.setLayoutParams(layoutParamsOne);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsThree.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(282.0F) - AppInfoUtils.getStatusBarHeight(getContext());
            tipsThree.setLayoutParams(layoutParams);

            // Step one switches to guide page two; step two hides page two and records that the
            // guide is finished.
            nextStepTv.setOnClickListener(new GuideStepOneClickListener(this));

            nextStepTvTwo.setOnClickListener(new GuideStepTwoClickListener(this));

        }
    }

    private void isHeaderEnabledOff() {
        userInfoView.setLoginState(false);
    }

    private void requestSignInStatus() {
        // The status result comes back through SignInStatusCallback.
        TaskManager.getInstance(getContext()).queryTaskStatus(new SignInStatusCallback(this));
    }

    /**
     * 启动倒计时
     */
    private void startCountdown(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;

        // No tick starts unless at least one part is positive, so an all-zero time leaves the box
        // as it is.
        if (hours > 0 || minutes > 0 || seconds > 0) {
            handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
        }
    }

    /**
     * do countdown per second
     */
    final void tickCountdown() {
        // Borrowing works like a clock: from 1:00:00, seconds drops to -1 and becomes 59, minutes
        // drops to -1 and becomes 59, and hours becomes 0, giving 00:59:59.
        if (--seconds < 0) {
            //next minute

            seconds = 59;
            if (--minutes < 0) {
                //next hour
                minutes = 59;
                hours--;
            }
        }

        // Stops at exactly 00:00:00: the tick from 00:00:01 shows the sign state instead of
        // posting another tick.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            handler.removeMessages(WHAT_COUNT_DOWN);
            signUpTreasureBox.showSignState();
        } else {
            handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
            signUpTreasureBox.showCountdown();
            // Each part below 10 gets a leading zero, so 5 minutes and 7 seconds display as
            // 00:05:07.
            signUpTreasureBox.setCountdownText((hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));
        }
    }

    /**
     * Expects data to be a JSON string containing a "businessParams" object; without that object
     * nothing happens. A missing key inside the object throws JSONException, which is caught and
     * printed.
     */
    public void handleSignInJson(Object data) {
        if (data != null) {
            try {
                String result = (String) data;
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject1 = jsonObject.optJSONObject("businessParams");
                if (null != jsonObject1) {
                    int eventCode = jsonObject1.getInt("eventCode");
                    // For event code 9999, the box always shows its open state. The status is
                    // queried again only when serverTime equals today's date and signinStatus is
                    // 1.
                    if (eventCode == 9999) {
                        String serverTime = jsonObject1.getString("serverTime");
                        int signinStatus = jsonObject1.getInt("signinStatus");
                        if (DateUtils.getTodayDate().equals(serverTime) && signinStatus == 1) {
                            signUpTreasureBox.showOpenState();
                            requestSignInStatus();
                        } else {
                            signUpTreasureBox.showOpenState();
                        }
                    } else if (eventCode == 2001) {
                        // For event code 2001, canOpen 1 shows the open state and any other value
                        // queries the status again. Other event codes change nothing.
                        int canOpen = jsonObject1.getInt("canOpen");
                        if (canOpen == 1) {
                            signUpTreasureBox.showOpenState();
                        } else {
                            requestSignInStatus();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 登录状态更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent accountEvent) {
        // What 3 reloads, shows the new-user guide if it is not finished yet and refreshes tasks.
        // What 4 reloads, shows the header as logged out, stops the countdown and resets the box.
        // What 6 only reloads, and other values are ignored.
        switch (accountEvent.getWhat()) {
            case 3:
                refreshMinePage();
                bindNewUserGuide();

                TaskManager.getInstance(getContext()).refreshTasks();
                break;

            case 4:
                refreshMinePage();
                isHeaderEnabledOff();
                handler.removeMessages(WHAT_COUNT_DOWN);
                signUpTreasureBox.reset();
                break;

            case 6:
                refreshMinePage();
                break;

            default:
                break;
        }
    }

    /**
     * 用户任务信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTaskEvent(TaskEvent event) {
        if (null == event) {
            return;
        }

        // Events that arrive after destruction are dropped.
        if (isDestroyed) {
            return;
        }

        // What 1 shows the open state; what 2 shows the sign state and queries the sign-in status
        // again.
        switch (event.getWhat()) {
            case 1:
                signUpTreasureBox.showOpenState();
                break;

            case 2:
                signUpTreasureBox.showSignState();
                requestSignInStatus();

                break;
            default:
                break;
        }
    }

    /**
     * 推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent pushEvent) {
        Object data = pushEvent.getData();
        switch (pushEvent.getWhat()) {
            case 16:
                // What 16 passes the payload to handleSignInJson, then parses it again for a
                // top-level taskType, which is -1 when absent. Only taskType 1 reloads the page,
                // and an invalid JSON payload is caught in both places.
                handleSignInJson(data);
                try {
                    String result = (String) data;
                    JSONObject jsonObject = new JSONObject(result);
                    int taskType = jsonObject.optInt("taskType", -1);
                    if (taskType == 1) {
                        refreshMinePage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMePageEvent(MePageEvent mePageEvent) {
        switch (mePageEvent.getWhat()) {
            case 1:
                // Refresh requests are ignored once the presenter is gone or the fragment is
                // destroyed.
                if (null == presenter) {
                    return;
                }
                if (isDestroyed) {
                    return;
                }

                LogUtils2.log("mine getData WHAT_REFRESH_PAGE");
                presenter.loadMinePageData();
                break;
            default:
                break;
        }
    }

    /**
     * 网络状态 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNetWorkChangeEvent(NetworkChangeEvent netEvent) {
        switch (netEvent.getWhat()) {
            // Only what 0 is handled. It marks the tab as online and reloads, which also covers a
            // tab created offline that skipped loading in initData.
            case 0:
                tabNet = true;
                refreshMinePage();
                break;

            default:
                break;
        }
    }
}
