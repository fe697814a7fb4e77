/*
 * Shows the signed-in user's collected products, followed by a topic module's classify items with
 * ads mixed in, and a login prompt when no user is signed in. Loading starts in onRefresh,
 * onLoginSuccess or onPageShown through the presenter, and results come back through the
 * CollectCenterView callbacks. Each product page is appended until the products run out; then the
 * topic module is requested, its classify pages are loaded, and ads are merged into them.
 * productPage and classifyPage hold the next page to load, or -1 once that list is finished. The
 * listener classes in this package hold the fragment and change its package-private fields.
 */
package com.obraren.vipgift.main.collectCenter;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.main.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.ad.bean.AdInfo;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.fragment.BaseFragment;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.QuanLinearLayoutManager;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.collectCenter.bean.CollectCenterBean;
import com.obraren.vipgift.main.event.CollectionEvent;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.legendary.bean.AdvertisingModuleBean;
import com.obraren.vipgift.main.view.CommonFlowNumView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏中心页面
 */
public class CollectCenterFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, CollectCenterView {
    /**
     * 进入收藏中心的tab的value
     */
    public int tabValue = -1;

    /**
     * 当前商品分页
     */
    int productPage = 1;

    /**
     * 当前分类分页
     */
    int classifyPage = 1;

    private View rootView;

    /**
     * Used by updateFlowNumber to find the last visible row.
     */
    QuanLinearLayoutManager layoutManager;

    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;

    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    @BindView(R.id.animationView)
    View mProgressView;

    @BindView(R.id.error_view)
    CommonErrorView mErrorView;

    /**
     * Visible only while system notifications are off for the app; onResume checks this again each
     * time.
     */
    @BindView(com.obraren.vipgift.main.R.id.main_fragment_collect_notification_tips)
    View mLayoutNotificationTips;
    @BindView(com.obraren.vipgift.main.R.id.main_fragment_collect_tv)
    TextView mTvOpenSettingPage;

    @BindView(com.obraren.vipgift.main.R.id.refresh_layout)
    SwipeToLoadLayout mRefreshLayout;

    @BindView(com.obraren.vipgift.main.R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Floating "seen/total" counter with a back-to-top mode; it is hidden while logged out or when
     * nothing is loaded.
     */
    @BindView(com.obraren.vipgift.main.R.id.flow_num_view)
    CommonFlowNumView mFlowNumView;

    int loadState;

    CollectCenterAdapter adapter;

    /**
     * 当前用户是否已加载数据
     */
    boolean accountLoaded;

    /**
     * Looked up through ARouter in initUi; a null getUserInfo() is treated as logged out.
     */
    AccountService accountService;

    /**
     * Created in initRecyclerView, so it is null until the view exists; the click listeners also
     * call it.
     */
    CollectCenterPresenter presenter;

    @BindView(com.obraren.vipgift.main.R.id.fragment_optional_goods_login_transfer_layout)
    LinearLayout mLoginTransferLayout;

    @BindView(com.obraren.vipgift.main.R.id.btn_go_to_login)
    TextView mBtnGoToLogin;

    /**
     * Starts at 1 and is sent with page events formatted to one decimal, so 1f is sent as "1.0".
     */
    float scrollRatio = 1f;

    /**
     * Screen height left after the tab bar, the action bar and the status bar, for example 1920 -
     * 150 - 144 - 72 = 1554 px.
     */
    float contentHeight = 0f;

    /**
     * 广告列表
     */
    public List<AdInfo> adList;

    /**
     * 页面标题
     */
    public String title;

    /**
     * 话题模块
     */
    private AdvertisingModuleBean topicModule;

    /**
     * Set by the push-setting click listener before it opens system settings; onResume clears it
     * and reports the result once.
     */
    boolean pushSettingPending;

    /**
     * Cached copy of the stored qualification flag; when the stored value changes, the adapter is
     * redrawn.
     */
    private boolean hasZeroBuyQualification;

    private PreferenceHelper spHelper;

    private boolean needRefreshOnLogin; //登录刷新
    /**
     * Last value given to setUserVisibleHint; it decides whether a login reloads at once or waits
     * for onPageShown.
     */
    private boolean userVisible;

    /**
     * Makes sure the state-0 page event is tracked only on the first time the page becomes
     * visible.
     */
    private boolean hasInitialLoad;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; without one, getArguments() returns null and this line
        // throws.
        tabValue = getArguments().getInt("key_tab_value");
        title = getArguments().getString("title", "");
        // Computed once per creation from the dimension resources and the status bar height.
        contentHeight = DensityUtils.getScreenHeight() - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.main_tab_height) - getContext().getResources().getDimension(com.obraren.vipgift.main.R.dimen.supper_action_bar_height) - AppInfoUtils.getStatusBarHeight(getContext());
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is torn down and rebuilt; the handlers check isDestroyed.
        EventBus.getDefault().register(this);
        spHelper = PreferenceHelper.getInstance(getContext());
        hasZeroBuyQualification = spHelper.getBoolean("has_zero_buy_new_user_qualifications_key", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.obraren.vipgift.main.R.layout.fragment_collect_center, container, false);
        // Views must be bound before initView, which reads them.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the user may have changed notification access in system
        // settings.
        mLayoutNotificationTips.setVisibility(NotificationUtils.isNotificationEnabled(getContext()) ? View.GONE : View.VISIBLE);

        // The stored flag can change while the page is away; redraw all rows only when it differs
        // from the cache.
        boolean flag = spHelper.getBoolean("has_zero_buy_new_user_qualifications_key", false);
        if (hasZeroBuyQualification != flag) {
            hasZeroBuyQualification = flag;

            adapter.notifyDataSetChanged();
        }

        // True only after the settings screen was opened from the tip; reports whether
        // notifications are now enabled.
        if (pushSettingPending) {
            pushSettingPending = false;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("is_open", NotificationUtils.isNotificationEnabled(getContext()));
                jsonObject.put("push_in_entrance_source", "收藏");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsDataAPI.sharedInstance().track("click_push_switch_result", jsonObject);
        }
    }

    public void initView() {
        initUi();
        initRecyclerView();
    }

    private void initUi() {
        mTitleBar.getTitleView().setText(title);
        mTitleBar.getTitleView().setTextColor(0xFFFFFFFF);
        mTitleBar.hideUnderLine();
        mTitleBar.getBackButton().setVisibility(View.GONE);
        mTitleBar.setBarBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0xFFFD5229,0xFFFF3408}));

        // Logged out: the login layout replaces the list and the counter. Logged in: the list is
        // shown, but data loads only in onPageShown.
        accountService = ((AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation());
        if(accountService.getUserInfo()==null){
            //用户未登录
            mRefreshLayout.setVisibility(View.INVISIBLE);
            mLoginTransferLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);
            mFlowNumView.hide();
        }else{
            mLoginTransferLayout.setVisibility(View.INVISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        mBtnGoToLogin.setOnClickListener(new CollectCenterLoginClickListener(this));

        mTvOpenSettingPage.setOnClickListener(new CollectCenterPushSettingClickListener(this));

        // The spinner animation is started once here and is shown or hidden through
        // mLoadingLayout.
        mProgressView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.obraren.vipgift.business.R.anim.business_loading_dialog_anim));
        mProgressView.getAnimation().start();
        mRefreshLayout.setOnRefreshListener(this);
        mErrorView.setRefreshListener(new CollectCenterRetryClickListener(this));

        mFlowNumView.setScrollToTopListener(new FlowNumListener(this));
        mRecyclerView.addOnScrollListener(new CollectScrollListener(this));
    }

    /**
     * 显示双流量位置
     */
    void updateFlowNumber(int state) {
        // A negative state switches the counter to its back-to-top button.
        if (state < 0) {
            mFlowNumView.showBackTop();
        } else {
            // Turns the last visible row into a count of items seen; each classify row counts as
            // two items. Example: 10 products, 20 classify items, classify rows starting at 12,
            // last visible row 15 gives 10 + 2*(15-12) = 16, shown as 16/30.
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            int totalCount = adapter.getProductCount() + adapter.getClassifyCount();
            if (totalCount > 0) {
                if (adapter.getClassifyCount() > 0 && lastPosition >= adapter.getClassifyStartPosition()) {
                    lastPosition = adapter.getProductCount() + 2 * (lastPosition - adapter.getClassifyStartPosition());
                }
                // Caps the count at the total, because the raw position can pass it near the end
                // or on extra rows.
                lastPosition = Math.min(lastPosition, totalCount);
                mFlowNumView.setNum(lastPosition, totalCount);
            } else {
                mFlowNumView.hide();
            }
        }
    }

    private void initRecyclerView() {
        // The adapter and the presenter both get the same tab value, so both tag their data alike.
        adapter = new CollectCenterAdapter();
        adapter.setTabId(tabValue);
        adapter.setPageTitle(title);

        layoutManager = new QuanLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        presenter = new CollectCenterPresenter(getContext(), this);
        presenter.setTabId(tabValue);
    }

    @Override
    public void onCollectDataLoaded(CollectCenterBean collectCenterBean) {
        // Non-empty page: page 1 replaces the product list and later pages append, then the
        // counter advances. Empty page: the product list is marked finished with load-more state
        // 3.
        if (collectCenterBean != null) {
            if ((collectCenterBean.getProductList() != null) && (collectCenterBean.getProductList().size() > 0)) {
                if (productPage == 1) {
                    adapter.setProductList(collectCenterBean.getProductList());
                } else {
                    adapter.addProductList(collectCenterBean.getProductList());
                }
                if (mFlowNumView.getVisibility() == View.VISIBLE) {
                    updateFlowNumber(1);
                }

                productPage++;
                adapter.setLoadMoreState(1);
            } else {
                adapter.setProductLoadFinished(true);
                productPage = -1;
                adapter.setLoadMoreState(3);
            }

            // Products are done when the current page equals the total page count (for example 3
            // of 3) or when there is no page info; then the topic module is requested.
            if (collectCenterBean.getPageBean() != null) {
                if (collectCenterBean.getPageBean().getTotalPage() == collectCenterBean.getPageBean().getCurrentPage()) {
                    showLoading();
                    productPage = -1;
                    presenter.loadTopicModule();
                }
            } else {
                showLoading();
                productPage = -1;
                presenter.loadTopicModule();
            }
        } else {
            // With no result at all, the topic module is requested only on the first page, and
            // products end either way.
            if (productPage == 1) {
                showLoading();
                presenter.loadTopicModule();
            }
            productPage = -1;
            adapter.setLoadMoreState(3);
        }

        // Every outcome above ends by clearing the loading, error and pull-to-refresh indicators.
        hideLoading();
        hideErrorView();
        stopRefreshing();

        // onLoginSuccess hides the list until the first result arrives.
        if (mRecyclerView.getVisibility() == View.INVISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHomeDataLoaded(HomeDataBean homeDataBean) {
        // Expects a non-null bean. With a topic, its page id goes to the presenter and the adapter
        // and classify page 1 is requested; without one, classify loading ends at once.
        topicModule = homeDataBean.getTopicModuleDto();
        if (topicModule != null) {
            presenter.setTopicPageId(topicModule.getTopicPageId());
            presenter.loadClassifyList(1);

            adapter.setTopicPageId(topicModule.getTopicPageId());
            adapter.setTopicTitle(topicModule.getTitle());
        } else {
            classifyPage = -1;
            adapter.setLoadMoreState(3);

            hideLoading();
            hideErrorView();
            stopRefreshing();
        }
    }

    @Override
    public void onClassifyDataLoaded(List<ClassifyInfosBean> classifyInfosBeans) {
        // Mirrors the product paging: page 1 replaces the list, later pages append, and an empty
        // or null result sets classifyPage to -1.
        if (classifyInfosBeans != null) {
            if (classifyInfosBeans.size() > 0) {
                if (classifyPage == 1) {
                    adapter.setClassifyList(classifyInfosBeans);
                } else {
                    adapter.addClassifyList(classifyInfosBeans);
                }

                // Runs after each page, because ads whose position was past the old list end may
                // fit now.
                insertAds();

                if (mFlowNumView.getVisibility() == View.VISIBLE) {
                    updateFlowNumber(1);
                }

                classifyPage++;
                adapter.setLoadMoreState(1);
            } else {
                classifyPage = -1;
                adapter.setLoadMoreState(3);
            }
        } else {
            classifyPage = -1;
            adapter.setLoadMoreState(3);
        }

        hideLoading();
        hideErrorView();
        stopRefreshing();
    }

    @Override
    public void resetClassifyData() {
        // Clears the classify list in place and drops any ads not yet inserted.
        adList = null;
        if(adapter.getClassifyList()!=null){
            adapter.getClassifyList().clear();
        }
    }

    @Override
    public void onAdDataLoaded(List<AdInfo> adInfos) {
        // Stored either way; if no classify items exist yet, insertion waits for the next classify
        // page.
        adList = adInfos;
        if (adapter.getClassifyCount() > 0) {
            insertAds();
        }
    }

    /**
     * 插入广告
     */
    public void insertAds() {
        // Ads are skipped if their module id differs from the topic module. An ad goes in at index
        // position-1 (at least 0) once the list holds at least position items. Example: position 5
        // with 8 items goes in at index 4; with 3 items it waits.
        if ((adList != null) && (adList.size() > 0)) {
            if (adapter.getClassifyCount() > 0) {
                List<AdInfo> adListTemp = new ArrayList<>();
                for (AdInfo adInfo : adList) {
                    if ((topicModule != null) && (adInfo.getModuleId() != topicModule.getModuleId())) {
                        //广告与当前模块id不符
                        continue;
                    }

                    // Each insertion makes the list longer, so later ads in the same loop see the
                    // larger count.
                    if (adapter.getClassifyCount() >= adInfo.getPosition()) {
                        adListTemp.add(adInfo);

                        ClassifyInfosBean classifyInfosBean = ClassifyInfosBean.tranAdToItem(adInfo);
                        classifyInfosBean.setTabId(tabValue);
                        classifyInfosBean.setPageTitle(title);
                        classifyInfosBean.setModuleId(topicModule.getModuleId());
                        classifyInfosBean.setModuleName(topicModule.getTitle());
                        classifyInfosBean.setHomeFlow(false);
                        classifyInfosBean.setPosition(adInfo.getPosition());
                        adapter.getClassifyList().add(Math.max((adInfo.getPosition() - 1), 0), classifyInfosBean);
                    }
                }
                // Inserted ads are removed after the loop, because removing them during the
                // for-each would throw ConcurrentModificationException; the rest stay for later
                // pages.
                adapter.notifyDataSetChanged();
                for (AdInfo adInfo : adListTemp) {
                    adList.remove(adInfo);
                }
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (spHelper == null) {
                spHelper = PreferenceHelper.getInstance(getContext());
            }
            boolean flag = spHelper.getBoolean("has_zero_buy_new_user_qualifications_key", false);
            if (adapter != null && hasZeroBuyQualification != flag) {
                hasZeroBuyQualification = flag;
                adapter.notifyDataSetChanged();
            }
        }

        // Only the first visible moment tracks the page event with state 0.
        if (isVisibleToUser && !hasInitialLoad) {
            hasInitialLoad = true;
            trackCollectEvent(0);
        }
    }

    @Override
    public void onRefresh() {
        // presenter is null before the view exists; then only the refresh indicator is stopped.
        if (presenter != null) {
            showLoading();
            //刷新,回到初始值
            classifyPage = 1;
            productPage = 1;
            // Both counters go back to 1 and the classify list is cleared; products are replaced
            // when page 1 arrives.
            adapter.setClassifyList(null);
            presenter.loadCollectList(productPage);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(TrackKeys.TAB_ID, tabValue);
                jsonObject.put(TrackKeys.PAGE_TITLE, title);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsDataAPI.sharedInstance().track(TrackEvents.PULL_REFRESH, jsonObject);
        } else {
            stopRefreshing();
        }
    }

    /**
     * Delivered on the main thread. What 3 reloads the list now if visible, or defers the reload
     * to onPageShown; what 4 returns to the login prompt and cancels any deferred reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event){
        if(isDestroyed()){
            return;
        }
        switch (event.getWhat()) {
            case 3:
                if (userVisible){
                    onLoginSuccess();
                } else {
                    needRefreshOnLogin = true;
                }
                break;
            case 4:
                needRefreshOnLogin = false;
                mFlowNumView.hide();
                mRefreshLayout.setVisibility(View.INVISIBLE);
                mLoginTransferLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductCollectEvent(CollectionEvent event){
        // Ignored until data has been loaded for the current account. What 1 adds and what 2
        // removes the given product; what 3 schedules a DelayedRefreshTask on the UI thread after
        // 2000 ms.
        if(isDestroyed()||!accountLoaded){
            return;
        }
        switch (event.getWhat()){
            case 1:
                if(event.getData()!=null){
                    adapter.addProduct((ProductInfo)event.getData());
                }
                break;
            case 2:
                if(event.getData()!=null){
                    adapter.removeProduct((ProductInfo)event.getData());
                }
                break;
            case 3:
                ThreadHelper.runOnUiThreadDelayed(new DelayedRefreshTask(this), 2000L);
                break;
        }
    }
    @Override
    public void onLoadFailed() {
        // Does nothing when the views are not bound; otherwise it replaces the loading and refresh
        // indicators with the error view.
        if(mErrorView!=null){
            hideLoading();
            stopRefreshing();
            mErrorView.show();
        }
    }


    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏错误页
     */
    private void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.hide();
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        if ((mRefreshLayout != null) && (mRefreshLayout.isRefreshing())) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    final void trackInitialView() {
        // Same page event, with state 1.
        trackCollectEvent(1);
    }

    /**
     * Sensor Tracking. 页面事件
     */
    private void trackCollectEvent(int state) {
        // The page index sent is classifyPage, which is -1 once classify loading has finished.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.TAB_ID, tabValue);
            jsonObject.put(TrackKeys.PAGE_TITLE, title);
            jsonObject.put(TrackKeys.PAGE_INDEX, classifyPage);
            jsonObject.put(TrackKeys.SCROLL_PERCENT, String.format("%.1f", scrollRatio));
            jsonObject.put(TrackKeys.EXTRA, "");
            jsonObject.put(TrackKeys.PAGE_STATE, state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_EVENT, jsonObject);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录后重新加载收藏中心数据
     */
    private void onLoginSuccess() {
        // Marks the account as loaded, shows the list area with the loading layout, hides the rows
        // until data arrives, and restarts both lists from page 1; classifyPage was just set to 1,
        // so the load call asks for page 1.
        needRefreshOnLogin = false;
        accountLoaded = true;
        mLoginTransferLayout.setVisibility(View.INVISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        showLoading();
        mRecyclerView.setVisibility(View.INVISIBLE);
        classifyPage = 1;
        productPage = 1;
        adapter.setClassifyList(null);
        adapter.setProductList(null);
        presenter.loadCollectList(classifyPage);
        adapter.setLoadMoreState(2);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // A reload deferred from a login event runs first. Otherwise a signed-in user whose data
        // was never loaded gets product page 1 once, and accountLoaded stops later repeats.
        if (needRefreshOnLogin) {
            onLoginSuccess();
        }else{
            if(accountService.getUserInfo()!=null&&!accountLoaded){
                //用户登录成功后加载过数据，不用在加载
                accountLoaded = true;
                needRefreshOnLogin = false;
                presenter.loadCollectList(1);
            }
        }
        // Runs on every showing, whether or not data is loaded.
        StatusBarUtils.setStatusBarMode(getActivity(), true);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
