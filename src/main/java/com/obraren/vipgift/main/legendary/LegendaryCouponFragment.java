/*
 * Shows one tab of a coupon feed: a RecyclerView of home modules followed by topic flow items,
 * with pull-to-refresh, an error view, a loading overlay, a sign-up view and a floating icon.
 * onCreate reads the tab value, full-screen flag and title from the arguments, and an empty title
 * switches on extra behaviour: another content height, most EventBus handlers, and the sign-up and
 * task flow. initAfterCreate wires the listeners and then builds the presenter, the adapter and
 * the LegendaryDataLoader, which fetches data and calls back through the LegendaryView methods
 * such as onHomeDataLoaded, onLoadFailed and onFloatIconChanged. Loads start from visibility
 * changes, tab selection, refresh and bus events. Flags such as homeDataReceived, needsRefresh and
 * tabDataLoaded keep one-time tracking and first loads from repeating.
 */
package com.obraren.vipgift.main.legendary;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.event.PushEvent;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PersonalizationEvent;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.business.view.QuanLinearLayoutManager;
import com.obraren.vipgift.main.R2;
import com.obraren.vipgift.main.category.view.TopSmoothScroller;
import com.obraren.vipgift.main.classify.ClassifyBaseFragment;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;
import com.obraren.vipgift.main.task.event.TaskEvent;
import com.obraren.vipgift.main.home.adapter.HomeFeedAdapter;
import com.obraren.vipgift.main.home.event.ActivityEvent;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.home.holder.BannerCoverflowHolder;
import com.obraren.vipgift.main.home.view.ArticleTagBar;
import com.obraren.vipgift.main.home.view.ArticleTagLayer;
import com.obraren.vipgift.main.home.view.SignUpView;
import com.obraren.vipgift.main.legendary.contract.LegendaryView;
import com.obraren.vipgift.main.legendary.presenter.LegendaryCouponPresenter;
import com.obraren.vipgift.main.legendary.bean.AdvertisingModuleBean;
import com.obraren.vipgift.main.legendary.loader.LegendaryDataLoader;
import com.obraren.vipgift.main.legendary.view.TagTabLayout;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.mall.MallNavigator;
import com.obraren.vipgift.main.search.data.KeyBean;
import com.obraren.vipgift.main.view.CommonFlowNumView;
import com.obraren.vipgift.main.view.CountDownLayout;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.facade.AppFacade;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

@SensorsDataTrackFragmentAppViewScreen
public class LegendaryCouponFragment extends ClassifyBaseFragment implements OnRefreshListener, LegendaryView {

    /**
     * Stays -1 only when the fragment has no arguments, because getInt returns 0 for a missing
     * key. While it is -1, onCreateView skips tryInit and setUserVisibleHint never loads.
     */
    public int tabValue = -1;

    /**
     * Argument key for the full-screen flag, which also decides whether loading waits for
     * onTabSelected.
     */
    public static String fullScreenKey = "key_is_full_screen";

    public static final String KEY_FROM_CLASSIFY = "key_from_classify";

    /**
     * Latest non-null result from onHomeDataLoaded; onLoadFailed shows the error view only while
     * this is still null.
     */
    public HomeDataBean homeData;

    public AdvertisingModuleBean advertisingModule;

    private View rootView;
    @BindView(R2.id.line)
    public View mLine;
    @BindView(R2.id.swipe_layout)
    SwipeToLoadLayout mRefreshLayout;
    @BindView(R2.id.error_view)
    CommonErrorView mErrorView;
    @BindView(R2.id.layout_flow_num)
    public CommonFlowNumView mFlowNumView;
    @BindView(R2.id.count_down_layout)
    CountDownLayout mCountDownLayout;
    @BindView(R2.id.legendary_bg_iv)
    public ImageView mBackgroundImageView;
    @BindView(R2.id.legendary_rv)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.top_tmp_layout)
    public LinearLayout mTopTmpLayout;
    @BindView(R2.id.top_article_bar)
    public ArticleTagBar mTopArticleBar;
    @BindView(R2.id.layer_article_tag)
    public ArticleTagLayer mArticleTagLayer;
    @BindView(R2.id.top_tag_tab_layout)
    public TagTabLayout mTopTagTabLayout;
    @BindView(R2.id.layout_logined)
    public FrameLayout mLoginedLayout;
    @BindView(R2.id.view_signup)
    public SignUpView mSignUpView;
    @BindView(R2.id.btn_float_icon)
    public GifImageView mBtnFloatIcon;
    @BindView(R2.id.taobao_authorize_tips_layout)
    public FrameLayout mTaobaoAuthorizeTipsLayout;

    /**
     * Reset to 1 whenever onHomeDataLoaded is told to re-request the topic flow.
     */
    public int pageIndex = 1;

    public boolean loadingMore;

    public QuanLinearLayoutManager layoutManager;

    /**
     * Holds a LegendaryDataLoader, not a presenter; onDestroy nulls it, so later callers such as
     * onRefresh check for null first.
     */
    public LegendaryDataLoader couponPresenter;

    /**
     * An empty title selects the branch that uses the classify-tab height, handles most bus events
     * and marks the task as completed at init.
     */
    public String title = "";

    public LegendaryCouponPresenter presenter;

    public HomeFeedAdapter adapter;

    private MallDataRequester mallHelper;

    public boolean fullScreen;

    public String pathId;

    /**
     * Set true at init when the title is empty and again on TaskEvent 3. onFloatIconChanged shows
     * the icon only while this is false.
     */
    private boolean taskCompleted;

    public int showRanking;

    /**
     * Cached preference value; setUserVisibleHint and onResume compare it with the stored value
     * and redraw the adapter only when it changed.
     */
    private boolean hasZeroBuyNewUser;

    private AccountService accountService;
    private String jumpUrl;
    private int floatIconType;
    private int floatIconStatus;

    public int sourcePageTabId;

    public String sourcePageTabName;

    /**
     * Set by ClassifyTabEvent 8. Once true, every visible transition tracks page_show instead of
     * only the first.
     */
    public boolean classifyTabVisited;

    /**
     * Makes the first-visit page_show tracking and delayed load happen once while
     * classifyTabVisited is false.
     */
    public boolean pageShowRecorded;

    /**
     * Makes onTabSelected request home data only on the first selection of a non-full-screen tab.
     */
    boolean tabDataLoaded = false;

    /**
     * Set once any home-data load has started. A PersonalizationEvent triggers onRefresh only
     * after that.
     */
    private boolean needsRefresh = false;

    /**
     * Set after the first onHomeDataLoaded callback of either outcome, so the PAGE_LOAD success or
     * fail event is tracked once.
     */
    private boolean homeDataReceived = false;

    /**
     * Starts true but is overwritten with fullScreen when arguments exist, so a non-full-screen
     * tab waits until onTabSelected turns it on.
     */
    private boolean shouldLoadOnVisible = true;

    float scaleFactor = 1.0f;

    /**
     * Available content height in pixels, computed in onCreate from the screen height minus the
     * bars for the current layout.
     */
    float contentHeight = 0;

    private float scaleRatio = 1.0f;

    /**
     * Passed negated as the second argument of loadHomeData in init and tab switching; onRefresh
     * always passes false instead.
     */
    private boolean forceRefreshData = false;

    private View loadingLayout;
    private View animationView;

    private PreferenceHelper userPreferences;
    public PreferenceHelper appPreferences;

    private boolean visibleToUser;

    /**
     * Scroll offset that handleNewIntent posts in ClassifyTabEvent 10 and that ClassifyTabEvent 9
     * resets to 0.
     */
    int flowScrollY;

    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy removes all its
     * pending callbacks and messages.
     */
    Handler handler = new Handler();
    /**
     * Posted by showSignUpTipDelayed 800 ms after request.
     */
    Runnable signUpTipRunnable = new SignUpSlideInTask(this);

    /**
     * Makes animateSignUpView slide the sign-up view only once per fragment instance.
     */
    boolean signUpAnimated;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initializer, including tabValue -1 and an empty
        // title.
        if (getArguments() != null) {
            tabValue = getArguments().getInt("key_tab_value");
            fullScreen = getArguments().getBoolean(fullScreenKey, false);
            forceRefreshData = getArguments().getBoolean("forceRefreshData", false);
            // A full-screen tab may load as soon as it becomes visible; otherwise onTabSelected
            // must enable loading first.
            shouldLoadOnVisible = fullScreen;
            title = getArguments().getString("title", "");
            pathId = getArguments().getString("pathId", "");
            // Falls back to the current value of showRanking, which is 0 at this point.
            showRanking = getArguments().getInt("isShowRanking", showRanking);
            sourcePageTabId = getArguments().getInt("sourcePageTabId");
            sourcePageTabName = getArguments().getString("sourcePageTabName");
        }
        // Registered before any load so no event is missed; onDestroy unregisters last, after
        // posting its own event.
        EventBus.getDefault().register(this);
        // Example with an empty title: a 1920 px screen minus a 150 px tab bar, a 132 px action
        // bar, a 120 px tab strip and a 72 px status bar gives 1446 px. With a title, only the
        // action bar and status bar are subtracted.
        if (title.equals("")) {
            contentHeight = DensityUtils.getScreenHeight() - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.main_tab_height) - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.cpt_44dp) - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.classify_tab_strip_height) - AppInfoUtils.getStatusBarHeight(getContext());
        } else {
            contentHeight = DensityUtils.getScreenHeight() - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.supper_action_bar_height) - AppInfoUtils.getStatusBarHeight(getContext());
        }

        userPreferences = PreferenceHelper.getInstance(getContext());
        hasZeroBuyNewUser = userPreferences.getBoolean("has_zero_buy_new_user_qualifications_key", false);
        // Looked up through ARouter by path and cast. onFloatIconChanged uses it to check login.
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        // Tracks the start of the page load; onHomeDataLoaded tracks the matching success or fail
        // once.
        JSONObject obj = new JSONObject();
        try {
            obj.put(TrackKeys.LOAD_STATE, "start");
            obj.put(TrackKeys.PAGE_TITLE, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_LOAD, obj);
    }

    @Override
    public void onDestroy() {
        // Assumes initialisation has run, since the presenter, the error view and the sign-up view
        // are used without null checks.
        super.onDestroy();
        mErrorView.destroy();
        presenter.destroy();
        mSignUpView.destroy();
        if (couponPresenter != null) {
            couponPresenter.destroy();
            couponPresenter = null;
        }
        handler.removeCallbacksAndMessages(null);
        mCountDownLayout.cancelCountDown();
        // Stops autoplay in any visible banner holders before the views go away.
        updateHolderVisibility(true);
        // Tells other subscribers that this tab is being destroyed while the fragment is still
        // registered.
        EventBus.getDefault().post(new ActivityEvent(14, tabValue));
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.obraren.vipgift.main.R.layout.fragment_legendary_coupon, container, false);
        ButterKnife.bind(this, rootView);
        // Only fragments created with arguments start initialising here.
        if (tabValue != -1) {
            tryInit();
        }
        return rootView;
    }

    /**
     * The body of onCreateView as its around advice (CouponFragmentCreateViewAction) runs it.
     */
    static View createFragmentView(LegendaryCouponFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        // Intent extras are honoured only with an empty title.
        if (TextUtils.equals(title, "")) {
            if (intent != null) {
                if (intent.getBooleanExtra("is_scroll_to_flow_list_home_page", false)) {
                    TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
                    // Scrolls to the position equal to the module count, the first row after the
                    // module rows, which is the same offset updateFlowNum uses for flow items.
                    scroller.setTargetPosition(adapter.getModuleCount());
                    layoutManager.startSmoothScroll(scroller);
                }
                if (intent.getBooleanExtra("key_post_current_flow_list_scroll_y", false)) {
                    if (title.equals("")) {
                        EventBus.getDefault().post(new ClassifyTabEvent(10, flowScrollY));
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded so ClassifyTabEvent 9 scrolls to top only while this tab is visible.
        visibleToUser = isVisibleToUser;
        // getContext is null before attach; the adapter is null until initPresenters, so the
        // redraw is skipped then.
        if (isVisibleToUser && getContext() != null) {
            if (userPreferences == null) {
                userPreferences = PreferenceHelper.getInstance(getContext());
            }
            boolean newValue = userPreferences.getBoolean("has_zero_buy_new_user_qualifications_key", false);
            if (adapter != null && hasZeroBuyNewUser != newValue) {
                hasZeroBuyNewUser = newValue;
                adapter.notifyDataSetChanged();
            }
        }
        // Loading needs visibility, the loading permission and a real tab value. The title decides
        // how page_show is tracked.
        if (isVisibleToUser && shouldLoadOnVisible && tabValue != -1) {
            if (TextUtils.equals(title, "")) {
                // Until the classify tab has been visited, page_show is tracked and the load
                // scheduled only on the first visible transition; afterwards it happens on every
                // one.
                if (!classifyTabVisited) {
                    if (!pageShowRecorded) {
                        EventTracker.getInstance(getContext()).track("show", "page_show", "", "", "");
                        // 曝光事件
                        loadDataDelayed();
                        pageShowRecorded = true;
                    }
                } else {
                    EventTracker.getInstance(getContext()).track("show", "page_show", "", "", "");
                    // 曝光事件
                    loadDataDelayed();
                }
            } else {
                loadDataDelayed();
            }
        }
    }

    private void loadDataDelayed() {
        // Runs TrackPageShowTask on the UI thread 300 ms later rather than inline.
        ThreadHelper.runOnUiThreadDelayed(new TrackPageShowTask(this), 300);
    }

    @Override
    public void initAfterCreate() {
        // Listeners run first because they assign loadingLayout, which showLoading and hideLoading
        // dereference when loader callbacks arrive after initPresenters starts loading.
        initListeners();
        initPresenters();
    }

    private void initListeners() {
        mFlowNumView.setScrollToTopListener(new ScrollToTopListener(this));

        mRefreshLayout.setOnRefreshListener(this);

        // Retry shows the loading state and requests the same tab again. couponPresenter is
        // assigned later in initPresenters, before any click can arrive.
        mErrorView.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.showLoading();
                couponPresenter.requestHomeData(tabValue);
            }
        });

        FrameLayout titleBarLayout = (FrameLayout) rootView.findViewById(com.obraren.vipgift.main.R.id.title_bar);
        TextView titleView = (TextView) rootView.findViewById(com.obraren.vipgift.main.R.id.tv_title_page);

        // The tag tab layout, the article bar and the tag layer all share the tab id.
        mTopTagTabLayout.setTabId(tabValue);
        mTopArticleBar.setTabId(tabValue);
        mArticleTagLayer.setTabId(tabValue);
        // In a non-full-screen tab, tab 1998 or an empty title reserves status-bar space through
        // the top empty view. Any other tab shows the title bar padded below the status bar
        // instead.
        if (!fullScreen) {
            if (tabValue == 1998 || title.equals("")) {
                mArticleTagLayer.setStatusBarSpace(true);
                rootView.findViewById(com.obraren.vipgift.main.R.id.top_empty_view).getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());
            } else {
                titleBarLayout.setPadding(0, AppInfoUtils.getStatusBarHeight(getContext()), 0, 0);
                titleBarLayout.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }

        rootView.findViewById(com.obraren.vipgift.main.R.id.btn_search).setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
            }
        });

        // Tapping the tips shows a toast and starts Taobao authorization through the auth service.
        mTaobaoAuthorizeTipsLayout.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                ToastUtils.showToast(v.getContext(), "正在前往淘宝登录...", false);
                AppFacade.getInstance().getAuthService().authorizationTaobao("", null);
            }
        });
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The tips appear only on tab 1000, with the authorize switch open, the app installed, no
        // Taobao login, and shouldShowTaobaoTips returning false. ActivityEvent 15 and 20 repeat
        // this same test.
        if (tabValue == 1000
                && UserManager.getInstance().isTaobaoAuthorizeOpen()
                && AppInstallUtils.isAppInstalled(getContext(), "")
                && !MallNavigator.isTaobaoLoggedIn(alibcLogin)
                && !shouldShowTaobaoTips()) {
            mTaobaoAuthorizeTipsLayout.setVisibility(View.VISIBLE);
        }

        loadingLayout = rootView.findViewById(com.obraren.vipgift.main.R.id.loading_layout);
        animationView = rootView.findViewById(com.obraren.vipgift.main.R.id.animationView);
        // The spinner animation starts at once; whether it is seen depends on show/hideLoading
        // toggling the layout.
        animationView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.obraren.vipgift.business.R.anim.business_loading_dialog_anim));
        animationView.getAnimation().start();
    }

    private void initPresenters() {
        presenter = new LegendaryCouponPresenter(this);
        layoutManager = new QuanLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Animations are off so data updates redraw without moving items. ActivityEvent 16
        // installs a DefaultItemAnimator just before removing a module.
        mRecyclerView.setItemAnimator(null);

        adapter = new HomeFeedAdapter();
        adapter.setChannelName(title);
        adapter.setTabType(tabValue);
        // The adapter guide is visible only in full-screen mode.
        adapter.setGuideVisible(fullScreen);
        mRecyclerView.setAdapter(adapter);

        mallHelper = new MallDataRequester(getContext());

        appPreferences = PreferenceHelper.getInstance(getContext());

        // The loader receives this fragment as its view and the presenter, so its results come
        // back through the LegendaryView callbacks below.
        couponPresenter = new LegendaryDataLoader(getContext(), this, presenter, tabValue);
        couponPresenter.setTitle(title);

        // A full-screen tab with an empty title first switches to tab 1000, which posts
        // ActivityEvent 18 and starts a load, then loads cached home data. A titled full-screen
        // tab loads its own tab. A non-full-screen tab defers its load to onTabSelected.
        if (fullScreen) {
            if (title.equals("")) {
                switchTabType(false);
                couponPresenter.loadCachedHomeData();
            } else {
                couponPresenter.loadHomeData(tabValue, !forceRefreshData);
                needsRefresh = true;
            }
        }

        // Posts TrackCouponShowTask with 0 to the UI thread; reloadDelayed posts the same task
        // with 1.
        postLoad(0);

        mRecyclerView.addOnScrollListener(new ScrollListener(this));

        presenter.start();
        // With an empty title the task counts as completed from the start, so the float icon stays
        // hidden and the sign-up view is refreshed.
        if (title.equals("")) {
            taskCompleted = true;
            couponPresenter.setTaskCompleted(taskCompleted);
            refreshSignUpView();
        }
    }

    final void reloadDelayed() {
        postLoad(1);
    }

    private void postLoad(int param) {
        ThreadHelper.runOnUiThread(new TrackCouponShowTask(this, param));
    }

    private void switchTabType(boolean isSwitch) {
        // The event is posted even when no loader exists yet.
        if (!isSwitch) {
            EventBus.getDefault().post(new ActivityEvent(18));
        }
        if (couponPresenter != null) {
            // true selects tab 8 and false selects tab 1000. The adapter is updated before the
            // load so results render for the new tab.
            tabValue = isSwitch ? 8 : 1000;
            adapter.setTabType(tabValue);
            couponPresenter.loadHomeData(tabValue, !forceRefreshData);
            needsRefresh = true;
        }
    }

    @Override
    public void onHomeDataLoaded(HomeDataBean homeData, boolean isTimeOut, boolean re) {
        // The refresh spinner and overlay are cleared for both success and failure.
        stopRefresh();
        hideLoading();
        if (homeData != null) {
            hideErrorView();
            this.homeData = homeData;
            if (!homeDataReceived) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(TrackKeys.LOAD_STATE, "success");
                    obj.put(TrackKeys.PAGE_TITLE, title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_LOAD, obj);
            }
            // Skipped after destroy and for an empty image URL, since Glide needs a live activity.
            if (!destroyed && !TextUtils.isEmpty(this.homeData.getBgImg())) {
                Glide.with(getActivity()).load(this.homeData.getBgImg()).dontAnimate().into(mBackgroundImageView);
            }

            // A non-full-screen tab 1998 gets a type-300 module inserted at index 0 and asks for
            // search data, which onKeywordLoaded and onKeyBeansLoaded deliver.
            if (tabValue == 1998 && !fullScreen) {
                HomeModuleBean homeModuleBean = new HomeModuleBean();
                homeModuleBean.setType(300);
                homeData.getModuleList().add(0, homeModuleBean);
                couponPresenter.requestSearchHint();
                couponPresenter.requestSearchKeys();
            }

            homeData.setPathId(pathId);
            homeData.setTabTitle(title);

            // With an empty title and a positive flow count, the bundled flow items are dropped
            // before the adapter sees the data.
            if (title.equals("") && (homeData.getFlowNum() > 0)) {
                homeData.getInfoFlowList().getItems().clear();
            }
            adapter.setHomeData(homeData);

            advertisingModule = homeData.getTopicModuleDto();
            if (advertisingModule != null) {
                //氛围话题个数，逻辑限制
                if (advertisingModule.getTopicInfoList().size() > 1) {
                    mTopArticleBar.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                } else {
                    mTopArticleBar.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                }
                mTopArticleBar.setTopicList(advertisingModule.getTopicInfoList(), true);
                mArticleTagLayer.setTopicList(advertisingModule.getTopicInfoList(), true);
                adapter.setTopicList(advertisingModule.getTopicInfoList(), true);

                // The adapter load state is set to 0 first. A timed-out result then shows the
                // overlay again, although it was hidden on entry.
                adapter.setLoadState(0);
                if (isTimeOut) {
                    showLoading();
                }
                // A re-request restarts paging at page 1 for the first topic's id. Without topics
                // it falls back to the topic page id: -1 only hides the overlay, while 12 loads
                // loadTopicFlow(12, 1, 0).
                if (re) {
                    pageIndex = 1;
                    if (advertisingModule.getTopicInfoList().size() > 0) {
                        presenter.topicId = advertisingModule.getTopicInfoList().get(0).getId();
                        couponPresenter.loadTopicFlow(presenter.topicId, 1, 0);
                    } else {
                        if (advertisingModule.getTopicPageId() < 0) {
                            hideLoading();
                        } else {
                            presenter.topicId = advertisingModule.getTopicPageId();
                            couponPresenter.loadTopicFlow(presenter.topicId, 1, 0);
                        }

                    }

                }

                // The countdown is shown and started only when an end time is present; otherwise
                // it is hidden.
                if (!TextUtils.isEmpty(advertisingModule.getFlashSaleEndTime())) {
                    mCountDownLayout.setVisibility(View.VISIBLE);
                    mCountDownLayout.startCountDown(advertisingModule.getFlashSaleEndTime());
                } else {
                    mCountDownLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A failure is tracked only when no earlier callback has arrived; the error view
            // itself is driven by onLoadFailed.
            if (!homeDataReceived) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(TrackKeys.LOAD_STATE, "fail");
                    obj.put(TrackKeys.PAGE_TITLE, title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_LOAD, obj);
            }
        }
        // Set after either outcome, so later reloads never track PAGE_LOAD again.
        homeDataReceived = true;
    }

    @Override
    public void onKeywordLoaded(String hint) {
        adapter.setSearchKeyword(hint);
    }

    @Override
    public void onKeyBeansLoaded(List<KeyBean> keyBeans) {
        adapter.setSearchKeys(keyBeans);
    }

    public void updateFlowNum(int flowNum) {
        // A negative count hides the counter.
        if (flowNum < 0) {
            mFlowNumView.hide();
        } else {
            int curPosition = layoutManager.findLastVisibleItemPosition();
            int total = adapter.getLegendaryFlowCount();
            if (total > 0) {
                // Style 1 counts one item per row past the modules; other styles count two per row
                // and skip one header row. Example with last visible 15 and 5 modules: style 1
                // gives 10, other styles give (15-5-1)*2 = 18, capped at a total of 12.
                int num = advertisingModule.getTopicStyle() == 1 ? curPosition - adapter.getModuleCount() : (curPosition - adapter.getModuleCount() - 1) * 2;
                num = Math.min(num, total);
                // Zero or negative results leave the counter as it was.
                if (num > 0) {
                    mFlowNumView.setNum(num, total);
                }
            } else {
                // With no flow items loaded, the counter is reset.
                mFlowNumView.reset();
            }
        }
    }

    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.hide();
        }
    }

    private void stopRefresh() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (couponPresenter != null) {
            // Marks loading, shows the overlay and reloads with false as the second argument, then
            // tracks PAGE_REFRESH. The source tab fields are added only with an empty title.
            loadingMore = true;
            showLoading();
            couponPresenter.loadHomeData(tabValue, false);
            JSONObject obj = new JSONObject();
            try {
                obj.put(TrackKeys.TAB_ID, tabValue);
                obj.put(TrackKeys.TAB_NAME, title);
                if (TextUtils.equals(title, "")) {
                    obj.put(TrackKeys.SOURCE_TAB_ID, sourcePageTabId);
                    obj.put(TrackKeys.SOURCE_TAB_NAME, sourcePageTabName);
                }
                obj.put(TrackKeys.PATH_ID, pathId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_REFRESH, obj);
        } else {
            // Without a loader, nothing will call back, so the spinner is stopped here.
            stopRefresh();
        }
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        if (!fullScreen) {
            // A non-full-screen tab sets the status bar mode, passing true only for tab 1998.
            StatusBarUtils.setStatusBarMode(getActivity(), tabValue == 1998);
        }
        // The first selection of a non-full-screen tab enables visibility loading and schedules
        // the page-show task.
        if (!shouldLoadOnVisible) {
            shouldLoadOnVisible = true;
            loadDataDelayed();
        }
        // The first selection of a non-full-screen tab requests its data once and tells the
        // adapter to reset.
        if (!tabDataLoaded && !fullScreen) {
            couponPresenter.requestHomeData(tabValue);
            needsRefresh = true;
            tabDataLoaded = true;
            adapter.markNeedsReset();
        }
        // The guide task runs 300 ms later on tab 1998 while the preference flag is still true; it
        // defaults to true.
        if (tabValue == 1998 && appPreferences.getBoolean("search_guide_dialog_is_show", true)) {
            ThreadHelper.runOnUiThreadDelayed(new ShowGuideTask(this), 300);
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onLoadFailed() {
        // A failure after data has loaded keeps the old content instead of showing the error view.
        if (mErrorView != null && homeData == null) {
            mErrorView.show();
        }
    }

    @Override
    public void onHeaderVisible(boolean visible) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHomeEvent(ActivityEvent event) {
        if (event != null) {
            // Home events are handled only with an empty title and before destroy.
            if (!destroyed && title.equals("")) {
                switch (event.getWhat()) {
                    case 16: {
                        // Removes only the first type-33 module within the first getModuleNum
                        // entries, with animation, then stops.
                        if (homeData != null && homeData.getModuleNum() > 0) {
                            for (int i = 0; i < homeData.getModuleNum(); i++) {
                                HomeModuleBean homeModuleBean = homeData.getModuleList().get(i);
                                if (homeModuleBean.getType() == 33) {
                                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                    homeData.getModuleList().remove(i);
                                    adapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                    case 17: {
                        if (!appPreferences.getBoolean("pie_chart_animator_whether_done", false)) {
                            // RefreshCouponTask runs one second later until the pie chart
                            // preference records completion.
                            ThreadHelper.runOnUiThreadDelayed(new RefreshCouponTask(this), 1000);
                        }
                    }
                    break;
                    case 20:
                    case 15: {
                        // Login or authorization changes re-run the same tips test as
                        // initListeners.
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        if (tabValue == 1000
                                && UserManager.getInstance().isTaobaoAuthorizeOpen()
                                && AppInstallUtils.isAppInstalled(getContext(), "")
                                && !MallNavigator.isTaobaoLoggedIn(alibcLogin)
                                && !shouldShowTaobaoTips()) {
                            mTaobaoAuthorizeTipsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClassifyTabEvent(ClassifyTabEvent event) {
        if (event != null) {
            // Classify tab events apply only with an empty title; case 9 also needs the tab to be
            // visible.
            if (!destroyed && TextUtils.equals(title, "")) {
                switch (event.getWhat()) {
                    case 8:
                        classifyTabVisited = true;
                        break;
                    case 9:
                        if (visibleToUser && mRecyclerView != null) {
                            flowScrollY = 0;
                            mRecyclerView.scrollToPosition(0);
                        }
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGlobalEvent(ClassifyInfosEvent event) {
        if (event != null) {
            // Handled whatever the title or destroyed state is. Case 2 makes the tips INVISIBLE so
            // they keep their space; case 3 shows them. Both require the authorize switch to be
            // open.
            switch (event.getWhat()) {
                case 2:
                    if (UserManager.getInstance().isTaobaoAuthorizeOpen()) {
                        mTaobaoAuthorizeTipsLayout.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3: {
                    if (UserManager.getInstance().isTaobaoAuthorizeOpen()) {
                        mTaobaoAuthorizeTipsLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMallEvent(MallEvent event) {
        if (event != null) {
            // Mall event 2 reloads the float icon for the current tab.
            if (!destroyed && event.getWhat() == 2) {
                couponPresenter.refreshFloatIcon(tabValue);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountEvent(LoginEvent event) {
        if (event != null) {
            if (!destroyed && title.equals("")) {
                // Login (3) and logout (4) notify the loader and 15 refreshes the page; each then
                // reloads the float icon.
                switch (event.getWhat()) {
                    case 3: {
                        couponPresenter.onLogin();
                        couponPresenter.refreshFloatIcon(tabValue);
                    }
                    break;
                    case 4: {
                        couponPresenter.onLogout();
                        couponPresenter.refreshFloatIcon(tabValue);
                    }
                    break;
                    case 15: {
                        onRefresh();
                        couponPresenter.refreshFloatIcon(tabValue);
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePersonalEvent(PersonalizationEvent event) {
        if (event != null) {
            if (!destroyed) {
                // Personalization changes refresh only a tab that has already started loading.
                if (needsRefresh) {
                    onRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent event) {
        if (event != null) {
            if (!destroyed && title.equals("")) {
                switch (event.getWhat()) {
                    case 16: {
                        if (couponPresenter != null) {
                            // Push event 16 forwards its data to the loader when one exists.
                            couponPresenter.onPushData(event.getData());
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTaskEvent(TaskEvent event) {
        if (event != null) {
            if (!destroyed && title.equals("")) {
                switch (event.getWhat()) {
                    case 3: {
                        // Completing the task hides the float icon on later calls and refreshes
                        // the sign-up view.
                        taskCompleted = true;
                        couponPresenter.setTaskCompleted(taskCompleted);
                        refreshSignUpView();
                    }
                    break;
                }
            }
        }
    }

    public void refreshSignUpView() {
        // Resets the sign-up view before refreshing it, so it redraws from its initial state.
        mSignUpView.reset();
        mSignUpView.refresh();
    }

    @Override
    public void toggleSignUp(boolean isShow) {
        if (isShow) {
            mSignUpView.show();
        } else {
            mSignUpView.hide();
        }
    }

    @Override
    public void setSignUpText(String value) {
        mSignUpView.setSignText(value);
    }

    @Override
    public void onFloatIconChanged(boolean isShow, String iconUrl, String jumpUrl, int iconType, int floatIconStatus) {
        // The icon is considered only for a logged-in user whose task is not completed. Otherwise
        // the logged-in layout returns and the sign-up view refreshes.
        if (accountService.isLogin(getContext()) && !taskCompleted) {
            if (isShow && !TextUtils.isEmpty(iconUrl)) {
                mLoginedLayout.setVisibility(View.INVISIBLE);
                mBtnFloatIcon.setVisibility(View.VISIBLE);
                // Stored so onClickNewUser can navigate and track with the same values.
                this.jumpUrl = jumpUrl;
                floatIconType = iconType;
                this.floatIconStatus = floatIconStatus;
                // A .gif ending, in any case, loads the source bytes into GifIconTarget; other
                // URLs load directly into the image view.
                if (iconUrl.toLowerCase().endsWith(".gif")) {
                    Glide.with(getContext()).load(iconUrl).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GifIconTarget(this));
                } else {
                    Glide.with(getContext()).load(iconUrl).into(mBtnFloatIcon);
                }
                // Show tracking covers icon types 0, 5 and 6, the same set that click tracking
                // uses.
                if (iconType == 0
                        || iconType == 5
                        || iconType == 6) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(TrackKeys.FLOAT_ICON_STATE, floatIconStatus == 1 ? "" : "");
                        obj.put(TrackKeys.FLOAT_ICON_NAME, "");
                        SensorsDataAPI.sharedInstance().track(TrackEvents.FLOAT_ICON_SHOW, obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                mLoginedLayout.setVisibility(View.VISIBLE);
                mBtnFloatIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            mLoginedLayout.setVisibility(View.VISIBLE);
            mBtnFloatIcon.setVisibility(View.INVISIBLE);
            refreshSignUpView();
        }
    }

    @OnClick({R2.id.btn_float_icon})
    public void onClickNewUser(View v) {
        if (floatIconType == 0
                || floatIconType == 5
                || floatIconType == 6) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(TrackKeys.FLOAT_ICON_STATE, floatIconStatus == 1 ? "" : "");
                obj.put(TrackKeys.FLOAT_ICON_NAME, "");
                SensorsDataAPI.sharedInstance().track(TrackEvents.FLOAT_ICON_CLICK, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Navigates to the last jump URL stored by onFloatIconChanged for every icon type.
        UrlRouter.navigate(jumpUrl, getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (couponPresenter != null) {
            couponPresenter.onPause();
        }
        // Pausing stops banner autoplay; onResume starts it again.
        updateHolderVisibility(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (couponPresenter != null) {
            couponPresenter.onResume();
        }

        // Another screen may change the qualification flag, so it is re-read on resume and the
        // adapter redrawn only on change.
        boolean newValue = userPreferences.getBoolean("has_zero_buy_new_user_qualifications_key", false);
        if (hasZeroBuyNewUser != newValue) {
            hasZeroBuyNewUser = newValue;
            adapter.notifyDataSetChanged();
        }

        updateHolderVisibility(false);

        // Tab 1000 re-checks Taobao authorization and refreshes the sign-up view on each resume.
        if (tabValue == 1000) {
            MallNavigator.checkTaobaoAuthorize(getContext().getApplicationContext(), false);
            mSignUpView.refresh();
        }
    }

    private void updateHolderVisibility(boolean invisible) {
        if (layoutManager != null) {
            int curPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Walks every position from the first to the last visible item; positions without an
            // attached view are skipped.
            while (curPosition <= lastVisibleItemPosition) {
                View view = layoutManager.findViewByPosition(curPosition);
                if (view != null) {
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                    // Only banner coverflow holders autoplay, so other holders are left alone.
                    if (holder != null && holder instanceof BannerCoverflowHolder) {
                        if (invisible) {
                            ((BannerCoverflowHolder) holder).stopAutoPlay();
                        } else {
                            ((BannerCoverflowHolder) holder).startAutoPlay();
                        }
                    }
                }
                curPosition++;
            }
        }
    }

    private boolean shouldShowTaobaoTips() {
        boolean shouldShow = false;
        if (UserManager.getInstance().isTaobaoAuthorizeOpen()) {
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getContext());
            boolean showGuideHome = preferenceHelper.getBoolean("show_guide_main", true);
            boolean authorizeFail = preferenceHelper.getBoolean("main_autho_agree_fail", false);
            boolean hasInstalledTaobao = AppInstallUtils.isAppInstalled(getContext(), "");
            // True only with the switch open and the app installed, when either the guide flag
            // (default true) or the auth-fail flag is set. Callers show tips only when this is
            // false.
            shouldShow = (showGuideHome || authorizeFail) && hasInstalledTaobao;
        }
        return shouldShow;
    }

    final void showSignUpTipDelayed() {
        // The tip is scheduled only while the sign-up view is visible; onDestroy removes it if
        // still pending.
        if (mSignUpView != null && mSignUpView.getVisibility() == View.VISIBLE) {
            handler.postDelayed(signUpTipRunnable, 800);
        }
    }

    final void animateSignUpView() {
        // Slides the visible sign-up view 46 dp along X over 300 ms, once per instance.
        if (mSignUpView != null && mSignUpView.getVisibility() == View.VISIBLE && !signUpAnimated) {
            signUpAnimated = true;
            ObjectAnimator anim = ObjectAnimator.ofFloat(mSignUpView, "translationX", 0, DensityUtils.dp2px(46f));
            anim.setDuration(300);
            anim.start();
        }
    }
}
