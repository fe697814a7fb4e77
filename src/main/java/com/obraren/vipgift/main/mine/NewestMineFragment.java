/*
 * Builds the mine tab page: a RecyclerView backed by MineAdapter, fed by MinePresenter through the
 * MineDataView callbacks, which run on the UI thread and skip their updates once isDestroyed is
 * set. The arguments read in onCreateView decide whether network loading happens. initViews wires
 * the title bar fade and the settings and message entries, and initData creates the adapter and
 * presenter, so both must have run before onResume or onPageShown use them. EventBus events from
 * elsewhere trigger refreshes or icon changes, and a handler-driven countdown reports its progress
 * through MineStatusEvent posts while updating the static countdownState.
 */
package com.obraren.vipgift.main.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.event.MePageEvent;
import com.obraren.vipgift.business.event.PushEvent;
import com.obraren.vipgift.business.fragment.BaseInitFragment;
import com.obraren.vipgift.business.layer.CommonCoverLayerDialog;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.view.CommonIconView;
import com.obraren.vipgift.main.BuildConfig;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;
import com.obraren.vipgift.main.task.event.TaskEvent;
import com.obraren.vipgift.main.task.manager.TaskManager;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.ShopDataBean;
import com.obraren.vipgift.main.mine.contract.MineDataView;
import com.obraren.vipgift.main.mine.presenter.MinePresenter;
import com.obraren.vipgift.main.mine.adapter.MineAdapter;
import com.obraren.vipgift.main.mine.event.MineRefreshEvent;
import com.obraren.vipgift.main.mine.event.MineStatusEvent;
import com.obraren.vipgift.main.mine.model.AdvertisingInfoBean;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 新版我的页面
 */

public class NewestMineFragment extends BaseInitFragment implements MineDataView {

    /**
     * These preference stores are assigned in initViews and stay null until the first initViews
     * call; being static, each new instance overwrites them.
     */
    public static PreferenceHelper mainCache;
    public static PreferenceHelper mineCache;
    public static PreferenceHelper cartsCache;

    Handler handler;
    private SimpleDateFormat dateFormat;

    /**
     * The shown code only reads and clears this flag: onResume consumes it once, resetting it
     * before it reports the notification permission state.
     */
    public static boolean pushSwitchChanged;
    /**
     * Read from the "key_tab_net" argument; when false, initData, onPageShown and loadCoverLayers
     * skip their loads, while event-driven refreshes still go through refreshData.
     */
    private boolean loadFromNet;
    /**
     * Set by MallEvent what 4; when true, onPageShown shows the coupon icon without consulting the
     * carts preferences.
     */
    private boolean hasCartCoupon;

    //任务未完成
    public static final int STATE_PENDING_TASK = 989;
    //做完任务
    public static final int STATE_TASK_DONE = 990;
    //倒计时结束
    public static final int STATE_COUNTDOWN_END = 991;
    //倒计时中
    public static final int STATE_COUNTDOWN_RUNNING = 992;
    //刷新
    public static final int STATE_DEFAULT = 993;

    public static final String ICON_RED_POINT_KEY = "mine_icon_red_point";
    public static final String RED_NUMBER_POINT_KEY = "mine_red_number_point";
    public static final String CLICK_ICON_RECORD_KEY = "mine_click_icon_record";
    /**
     * Public and static, so the value outlives this instance; it starts at STATE_DEFAULT (993) and
     * is moved by tickCountdown, handleTaskEvent and handleLoginEvent.
     */
    public static int countdownState = 993;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    View mTitleBar;
    @BindView(2131625142)
    ImageView mMessageIcon;
    @BindView(2131625140)
    TextView mTvUserName;
    @BindView(2131625139)
    View mMineEmptyView;
    @BindView(2131624203)
    ViewStub mCommonIconViewStub;

    private LinearLayoutManager layoutManager;
    MineAdapter adapter;
    MinePresenter presenter; //mvp presenter

    List<AdvertisingInfoBean> advertisingList;
    List<AdvertisingInfoBean> tempAdvertisingList;
    HomeDataBean homeData;
    /**
     * 1002 is only the default until onCreateView overwrites tabId from "key_tab_value"; it is
     * then passed to the layer dialog, the presenter, the icon position and every converted ad.
     */
    int tabId = 1002, tabPosition, tabCount;

    private boolean visible = false;

    String pageTitle = "我的页面";

    boolean dataLoaded = false;

    private CommonIconView commonIconView; //添加在左上角的公用角标
    boolean firstShow = true;
    int loadCount = 0;
    private int hours;
    private int minutes;
    private int seconds;

    private final int fragmentType = 1;

    /**
     * The handler exists from construction; startCountdown and tickCountdown schedule delayed
     * message 1 on it, and onDestroy clears its queue.
     */
    public NewestMineFragment() {
        handler = new MineHandler(this);
    }

    private CommonCoverLayerDialog coverLayerDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; a missing key yields false or 0
        // as Bundle defaults.
        loadFromNet = getArguments().getBoolean("key_tab_net");
        tabId = getArguments().getInt("key_tab_value");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so subscriber methods can fire before
        // initData has created the presenter; refreshData guards against that with a null check.
        EventBus.getDefault().register(this);

        //神策数据
        JSONObject data = new JSONObject();
        try {
            data.put(TrackKeys.PAGE_STATE, "start");
            data.put(TrackKeys.PAGE_TITLE, pageTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //我的页面启动事件
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_EVENT, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ThreadHelper.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 300L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops the countdown, which otherwise reschedules itself
        // each second.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.main_fragment_newest_mine, null);
    }

    @Override
    protected void initViews() {
        mainCache = PreferenceHelper.getMainPreference(getContext());
        mineCache = PreferenceHelper.getMinePreference(getContext());
        cartsCache = PreferenceHelper.getCartsPreference(getContext());

        coverLayerDialog = new CommonCoverLayerDialog(getContext());
        coverLayerDialog.setLayerType(tabId);
        coverLayerDialog.setPageSource(pageTitle);

        // Sizing the empty view to the status bar height makes it fill exactly that strip; it
        // fades together with the title bar.
        mMineEmptyView.getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());

        // The title bar, user name and empty view all start fully transparent and change alpha
        // only after a scroll with nonzero dy.
        mMineEmptyView.setAlpha(0);
        mTitleBar.setAlpha(0);
        mTitleBar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The developer mode entry is reachable only in debug builds; returning false
                // leaves the long click unconsumed.
                if (BuildConfig.DEBUG) {
                    //开发者模式
                    ARouter.getInstance().build("/main/setting/EnterDevModeActivity").navigation();
                }
                return false;
            }
        });
        mTvUserName.setAlpha(0);

        rootView.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/setting/SettingActivity").navigation();
                //设置入口点击事件(event_name=setting_entrance)
                EventTracker.getInstance(getContext()).track("setting_entrance", "");
            }
        });

        mMessageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon reset and the cleared "has_new_message" flag go together, so a later
                // initViews also shows the plain icon.
                mMessageIcon.setImageResource(R.drawable.mine_ic_message);
                ARouter.getInstance().build("/push/activity/MessageCenterActivity").navigation();
                mineCache.putBoolean("has_new_message", false);
                mineCache.commit();
            }
        });
        // The persisted flag picks the initial icon; handlePushEvent what 4 swaps the drawable
        // without writing this flag.
        mMessageIcon.setImageResource(mineCache.getBoolean("has_new_message", false) ? R.drawable.mine_ic_has_message : R.drawable.mine_ic_message);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    try {
                        float percent = getPercent(mRecyclerView.getChildAt(0));
                        mTitleBar.setAlpha(percent);
                        mTvUserName.setAlpha(percent);
                        mMineEmptyView.setAlpha(percent);
                    } catch (Exception e) {
                        // 列表中没有子项时不改变透明度
                    }
                }
                // The threshold is 10 pixels per scroll event: a larger downward scroll reveals
                // the layer icon, a larger upward scroll hides it, and smaller moves leave it as
                // is; nothing happens before the icon is inflated.
                if (dy > 10) {
                    if (commonIconView != null && commonIconView.getVisibility() == View.GONE) commonIconView.setVisibility(View.VISIBLE);
                } else if (dy < -10) {
                    if (commonIconView != null && commonIconView.getVisibility() == View.VISIBLE) commonIconView.setVisibility(View.GONE);
                }
            }

            /**
             * 获取可见区域所占比例
             * @param view
             * @return
             */
            private float getPercent(View view) {
                int top = view.getTop();
                float percent;
                try {
                    Rect rect = new Rect();
                    mRecyclerView.getGlobalVisibleRect(rect);

                    // Example: a visible rect 1000 high with the first child top at 200 gives 0.8;
                    // top -300 gives 1.3, clamped to 1; top 1200 gives -0.2, clamped to 0.
                    percent = (rect.height() - top) / (float) rect.height();
                    if (percent > 1) percent = 1;
                    if (percent < 0) percent = 0;
                } catch (NullPointerException e) {
                    return 0;
                }
                return percent;
            }
        });

    }

    @Override
    protected void initData() {
        // loadCoverLayers runs before the adapter is created; its callback only uses the view stub
        // and tabId.
        loadCoverLayers();

        adapter = new MineAdapter();
        adapter.setPageTitle("我的");

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // onResume compares days as strings in this format, so any change in the yyyy-MM-dd text
        // counts as a new day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        advertisingList = new ArrayList<>();
        tempAdvertisingList = new ArrayList<>();
        homeData = new HomeDataBean();
        // setTabId is called before any load so the presenter's requests use the tab from the
        // arguments.
        presenter = new MinePresenter(getContext(), this);
        presenter.setTabId(tabId);
        // The task refresh and first load happen only for network tabs; onPageShown repeats
        // loadFakeHomeData every time the page appears.
        if (loadFromNet) {
            TaskManager.getInstance(getContext()).refreshTasks();
            loadFakeHomeData();
        }

    }

    String pendingUrl;

    /**
     * A placeholder module 997 with five items sharing one image is converted first, which fills
     * the ad list only if it is empty; the module 997 later delivered from presenter.loadHomeData
     * reaches showHomeData, which clears the list and converts those items instead.
     */
    private void loadFakeHomeData() {
        presenter.loadMinePageData();
        HomeModuleBean homeModuleBean = new HomeModuleBean();
        homeModuleBean.setModuleId(997);
        ArrayList<HomeItemBean> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            HomeItemBean home = new HomeItemBean();
            home.setImg("https://img.shop.example/pbkLvgpv.jpg");
            items.add(home);
        }
        homeModuleBean.setItems(items);
        convertModuleToAds(homeModuleBean);
        presenter.loadHomeData();
    }

    //获取遮盖层的配置信息
    private void loadCoverLayers() {
        // Layers are fetched only for network-backed tabs. Only the icons (type 17 modules) are
        // used.
        if (loadFromNet) {
            LayerManager.getInstance(getContext()).loadLayers(tabId, new LayerManager.LayerCallback() {
                @Override
                public void onLayerLoaded(List<LayerModuleBean> layerModules) {
                    for (LayerModuleBean module : layerModules) {
                        if (module.getType() == 17) showLayerIcons(module.getItems());
                    }
                }

                @Override
                public void onLayerFailed() {
                }
            });
        }
    }

    /**
     * 按角标类型显示公用角标
     * @param items
     */
    final void showLayerIcons(List<LayerItemBean> items) {
        // ViewStub.inflate can run only once because the stub removes itself from the hierarchy,
        // so the inflated view is cached and later calls only update icons; items whose iconType
        // is neither 0 nor 1 are ignored.
        if (commonIconView == null) {
            commonIconView = (CommonIconView) mCommonIconViewStub.inflate();
            commonIconView.setIconPosition(tabId);
        }
        for (LayerItemBean item : items) {
            if (item.getIconType() == 0) {
                commonIconView.setLeftIcon(item);
            } else if (item.getIconType() == 1){
                commonIconView.setRightIcon(item);
            }
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        if (loadFromNet) loadFakeHomeData();
        // A coupon reported by an event wins; otherwise the icon shows only if
        // "is_show_my_carts_coupon_icon" is true (default true) and "carts_analysis_has_product"
        // is true (default false), so with no stored values the icon stays hidden.
        if (hasCartCoupon) adapter.setShowCouponIcon(true);
        else
            adapter.setShowCouponIcon(cartsCache.getBoolean("is_show_my_carts_coupon_icon", true) && cartsCache.getBoolean("carts_analysis_has_product", false));

        // firstShow is cleared after the toast, so it appears at most once per instance even if
        // pendingUrl stays set.
        if (!TextUtils.isEmpty(pendingUrl) && firstShow) {
            ToastUtils.showToast(getContext(), pendingUrl);
            firstShow = false;
        }

        // onResume reloads mine data only while this flag is true, that is, between onPageShown
        // and onPageHidden.
        visible = true;
        StatusBarUtils.setStatusBarMode(getActivity(), true);

        if (coverLayerDialog != null) coverLayerDialog.tryShow(false);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored day differs from today, the whole main preference store is cleared,
        // today is stored, home data reloads and MineRefreshEvent(1) is posted; an empty stored
        // value skips the branch.
        String today = dateFormat.format(new Date());
        String last = mainCache.getString("hot_point_date_key", "");
        if (!today.equals(last) && !TextUtils.isEmpty(last)) { //隔天
            mainCache.clear();
            mainCache.putString("hot_point_date_key", today);
            mainCache.commit();
            loadFakeHomeData();
            EventBus.getDefault().post(new MineRefreshEvent(1));
        }
        if (loadFromNet && visible) {
            presenter.loadMinePageData();
        }
        if (pushSwitchChanged) {
            pushSwitchChanged = false;
            JSONObject data = new JSONObject();
            try {
                data.put("is_open", NotificationUtils.isNotificationEnabled(getContext()));
                data.put("push_in_entrance_source", "我的页面");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("click_push_switch_result", data);
        }
    }

    @Override
    public void showMinePageData(final MinePageDataBean data) {
        ThreadHelper.runOnUiThread(new Runnable() { //保证在主线程更新UI
            @Override
            public void run() {
                // isDestroyed is checked inside the posted runnable because the fragment can be
                // destroyed between the presenter callback and the UI-thread run.
                if (!isDestroyed) {

                    adapter.setMinePageData(data);

                }

            }
        });
    }

    @Override
    public void showHomeData(final HomeDataBean data) {
        ThreadHelper.runOnUiThread(new Runnable() { //保证在主线程更新UI
            @Override
            public void run() {
                if (!isDestroyed) { //判断view存在

                    // getModules() must be non-null. The first module 997 replaces the placeholder
                    // ads; later ones are converted only while the ad list is still empty.
                    boolean adsCleared = false;
                    for (HomeModuleBean moduleBean : data.getModuleList()) {
                        if (moduleBean.getModuleId() == 997) {
                            if (!adsCleared) {
                                advertisingList.clear();
                                adsCleared = true;
                            }
                            convertModuleToAds(moduleBean);
                        }
                    }

                    loadCount = 0;

                }

            }
        });
    }

    @Override
    public void showClassifyInfos(final List<ClassifyInfosBean> data) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void showShopData(final ShopDataBean data) {
         if (!isDestroyed) {
             ThreadHelper.runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                 }
             });
         }
    }

    /**
     * 广告列表为空时，把module中的条目转换为广告数据
     * @param module
     */
    private void convertModuleToAds(HomeModuleBean module) {
        // module.getItems() must be non-null. Each ad takes id, image, action, type and
        // description from its item and module id and title from the module; the adapter is
        // updated only when a conversion happened.
        if (advertisingList.size() == 0) {
            for (HomeItemBean item : module.getItems()) {
                AdvertisingInfoBean ad = new AdvertisingInfoBean();
                ad.setId(item.getId());
                ad.setPicUrl(item.getImg());
                ad.setAction(item.getAction());
                ad.setTabId(tabId);
                ad.setModuleId(module.getModuleId());
                ad.setTitle(module.getTitle());
                ad.setDescription(item.getDescription());
                ad.setType(item.getType());
                advertisingList.add(ad);
            }
            adapter.setAdvertisingList(advertisingList);
        }
    }

    /**
     * presenter is created in initData while event delivery starts in onCreate, so a refresh
     * requested earlier is dropped.
     */
    public void refreshData() {
        if (presenter != null)
            presenter.loadMinePageData();
    }

    /**
     * 任务是否完成，进而确定是否显示倒计时
     */
    private void requestTaskStatus() {
        TaskManager.getInstance(getContext()).queryTaskStatus(new TaskManager.TaskCallback() {
            @Override
            public void onCallback(long timeDiffer) {
                // Example: timeDiffer 3725, treated as seconds, gives 1 h, 2 min, 5 s and starts
                // the countdown; zero or negative skips it, and MineStatusEvent(2) is posted
                // either way.
                int hours = 0, minutes = 0, seconds = 0;
                if (timeDiffer > 0) {
                    hours = (int) (timeDiffer / 3600);
                    minutes = (int) ((timeDiffer % 3600) / 60);
                    seconds = (int) ((timeDiffer % 3600) % 60);
                    startCountdown(hours, minutes, seconds);
                }
                EventBus.getDefault().post(new MineStatusEvent(2));
            }

        });
    }

    /**
     * Stores the remaining time; all zeros schedules nothing, so no tick ever runs.
     */
    final void startCountdown(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        if (hours > 0 || minutes > 0 || seconds > 0) {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    final void tickCountdown() {
        // Borrowing works like a clock: 01:00:00 becomes 00:59:59 and 00:01:00 becomes 00:00:59.
        // Reaching 00:00:00 clears the handler queue, sets STATE_COUNTDOWN_END and posts
        // MineStatusEvent(2); otherwise the next tick is scheduled and MineStatusEvent(3) plus the
        // "HH:mm:ss" text with what 5 are posted.
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours--;
            }
        }

        if (hours == 0 && minutes == 0 && seconds == 0) {
            handler.removeCallbacksAndMessages(null);
            countdownState = STATE_COUNTDOWN_END;
            EventBus.getDefault().post(new MineStatusEvent(2));
        } else {
            handler.sendEmptyMessageDelayed(1, 1000L);
            EventBus.getDefault().post(new MineStatusEvent(3));

            // Each part is padded to two digits, so 5 becomes "05" while 12 stays "12".
            String sH = hours < 10 ? "0" + hours : hours + "";
            String sM = minutes < 10 ? "0" + minutes : minutes + "";
            String sS = seconds < 10 ? "0" + seconds : seconds + "";
            EventBus.getDefault().post(
                    new MineStatusEvent(5, sH + ":" + sM + ":" + sS));

            countdownState = STATE_COUNTDOWN_RUNNING;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent loginEvent) {
        // Case 4 also blanks the user name, cancels any running countdown and resets
        // countdownState to STATE_DEFAULT before posting MineStatusEvent(4); case 3 also refreshes
        // tasks; other codes are ignored.
        if (loginEvent != null && !isDestroyed) {
            switch (loginEvent.getWhat()) {
                case 3:
                    refreshData();
                    TaskManager.getInstance(getContext()).refreshTasks();
                    break;
                case 4:
                    mTvUserName.setText("");
                    refreshData();
                    handler.removeCallbacksAndMessages(null);
                    countdownState = STATE_DEFAULT;
                    EventBus.getDefault().post(new MineStatusEvent(4));
                    break;
                case 6:
                    refreshData();
                    break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTaskEvent(TaskEvent taskEvent) {
        if (taskEvent != null && !isDestroyed) {
            switch (taskEvent.getWhat()) {
                case 3:
                    // Marks the task done and posts MineStatusEvent(1) without removing any tick
                    // already scheduled on the handler.
                    countdownState = STATE_TASK_DONE;
                    EventBus.getDefault().post(new MineStatusEvent(1));
                    break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMallEvent(MallEvent mallEvent) {
        if (mallEvent != null && !isDestroyed) {
            int what = mallEvent.getWhat();
            if (what == 4) {
                // For what 4 the event data must be a Boolean; the flag ends up as show AND the
                // preference (default true), and it takes effect at the next onPageShown, while
                // what 5 hides the icon immediately.
                boolean show = (boolean) mallEvent.getData();
                if (show) {
                    if (cartsCache.getBoolean("is_show_my_carts_coupon_icon", true)) hasCartCoupon = true;
                    else hasCartCoupon = false;
                } else hasCartCoupon = false;
            } else if (what == 5) {
                adapter.setShowCouponIcon(false);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent pushEvent) {
        if (pushEvent != null && !isDestroyed) {
            Object data = pushEvent.getData();
            switch (pushEvent.getWhat()) {
                case 4:
                    // Only the drawable changes; the persisted "has_new_message" flag read in
                    // initViews is not written here.
                    mMessageIcon.setImageResource(R.drawable.mine_ic_has_message);
                    break;
                case 16:
                    try {
                        // The data must be a JSON string; only taskType 1 triggers a refresh, a
                        // missing key reads as -1 and is ignored, and malformed JSON is only
                        // logged.
                        if (new JSONObject((String) data).optInt("taskType", -1) == 1) {
                            refreshData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMePageEvent(MePageEvent mePageEvent) {
        if (mePageEvent != null && !isDestroyed) {
            switch (mePageEvent.getWhat()) {
                case 1:
                    refreshData();
                    break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGlobalEvent(ClassifyInfosEvent event) {
        // Cases 2 and 3 behave the same: when the account service, looked up through ARouter each
        // time, reports no login, the adapter's page data is set to null.
        if (event != null) {
            switch (event.getWhat()) {
                case 2:
                    if (!((AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation()).isLogin(getContext().getApplicationContext())) {
                        adapter.setMinePageData((MinePageDataBean) null);
                    }
                    break;
                case 3:
                    if (!((AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation()).isLogin(getContext().getApplicationContext())) {
                        adapter.setMinePageData((MinePageDataBean) null);
                    }
                    break;
            }
        }
    }
}
