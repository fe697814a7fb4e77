/*
 * Shows one product's detail page and runs its buy, coupon, reminder and tracking flows. onCreate
 * and initViews turn the routed extras into a ShopParams object, build a ProductDetailPresenter
 * and start loading through loadData. The presenter answers through the MallView callbacks, which
 * mostly store the data in fields and post a message code to handler for later UI work. Every buy
 * path writes a target URL and page type into the shared shopParams, then goShopping either starts
 * a login or routes to the shopping page with those params. Lifecycle methods record dwell time,
 * shown state and SensorsData events, and EventBus subscriptions reload data after login or task
 * events.
 */
package com.obraren.vipgift.main.mall;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.UMShareAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.activity.BaseLoadingActivity;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.event.TaskEvent;
import com.obraren.vipgift.business.provider.AppFacade;
import com.obraren.vipgift.business.share.ShareManager;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.ShopPageStateManager;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.QuanLinearLayoutManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.adapter.ProductAdapter;
import com.obraren.vipgift.main.mall.adapter.TaoLiJinListAdapter;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.ShopParams;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;
import com.obraren.vipgift.main.mall.detail.ProductDetailPresenter;
import com.obraren.vipgift.main.mall.event.ProductDetailEvent;
import com.obraren.vipgift.main.mall.view.AudioBannerViewPager;
import com.obraren.vipgift.main.mall.view.ButtonPriceView;
import com.obraren.vipgift.main.mall.view.ProductShareLayer;
import com.obraren.vipgift.main.mall.view.RedpacketRuleLayer;
import com.obraren.vipgift.main.viewRecord.ViewRecordListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routed to by ARouter path; acts as the MallView that ProductDetailPresenter and ProductAdapter
 * call back into, so most presenter results land in the fields below before the UI uses them.
 */
@Route(path = "/mall/ProductDetailActivity")
public class
ProductDetailActivity extends BaseLoadingActivity implements MallView {
    /**
     * Text colour for the tabs that are not selected; redColor marks the selected tab and the
     * enabled rush-buy button.
     */
    private final int grayColor = 0xff666666;
    private final int redColor = 0xffff4d4d;
    /**
     * Message codes posted to handler by the MallView callbacks; each value must stay distinct
     * because the handler tells the messages apart by them.
     */
    private final int MSG_PRODUCT = 1;
    private final int MSG_HOME_MODULES = 2;
    private final int MSG_LOAD_MORE_FAIL = 3;
    private final int MSG_RUSH_COUNT = 5;
    private final int MSG_TASK_TEXT = 6;
    private final int MSG_LIST = 7;
    private final int MSG_BUY_TICKER = 8;
    /**
     * Chained from MSG_BUY_TICKER, so MSG_COUPON is 9, MSG_TIMER 10, MSG_REFRESH 11 and
     * MSG_ORDER_TIP 12; renumbering MSG_BUY_TICKER moves all four.
     */
    private final int MSG_COUPON = MSG_BUY_TICKER + 1;
    private final int MSG_TIMER = MSG_COUPON + 1;
    private final int MSG_REFRESH = MSG_TIMER + 1;
    private final int MSG_ORDER_TIP = MSG_REFRESH + 1;
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so initViews
     * must run after it.
     */
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.audio_banner_vp)
    AudioBannerViewPager mAudioBannerViewPager;
    @BindView(R.id.tao_li_jin_buy_btn)
    TextView mTaoLiJinBuyBtn;
    @BindView(R.id.tao_li_jin_go_page_btn)
    TextView mTaoLiJinGoPageBtn;
    @BindView(R.id.select_tao_li_jin_title)
    TextView mTvTaoTiJinNum;
    @BindView(R.id.select_tao_li_jin_content)
    TextView mTaoLiJinContent;
    @BindView(R.id.recycler_tao_li_jin_select)
    RecyclerView mTljRecyclerView;
    @BindView(R.id.show_all_tao_li_jin_list)
    FrameLayout mShowAllListLayout;
    @BindView(R.id.tao_li_jin_select_list_wrap)
    FrameLayout mTaoLiJinSelectListWrap;
    @BindView(R.id.tao_li_jin_select_list_wrap_bg)
    View mTaoLiJinSelectListWrapBg;
    @BindView(R.id.tao_li_jin_select_list_layout)
    LinearLayout mTaoLiJinSelectListLayout;
    @BindView(R.id.no_coupon_tips_layout)
    FrameLayout noTaoLiJinTipsLayout;
    @BindView(R.id.no_coupon_tips_bg)
    View noTaoLiJinTipsLayoutBg;
    @BindView(R.id.tv_order_rebate_tip)
    TextView mOrderRebateTipBar;
    /**
     * Created during field initialisation, before onCreate; onDestroy clears its queue and sets it
     * to null, so no code may post to it after that.
     */
    Handler handler = new MainHandler(this);
    @Autowired
    protected int pageId;
    @Autowired
    protected int moduleId;
    @Autowired
    protected String productSourceMall;
    @Autowired
    protected String productSourceTag;
    ProductAdapter productAdapter;
    TaoLiJinListAdapter taoLiJinAdapter;
    AccountService accountService;
    /**
     * Last value given to setLoading; it is also passed to CollectStateRunnable to update the
     * collect views.
     */
    boolean isAuthorized;
    boolean isBound;
    /**
     * Starts true; no shown code reads or changes it.
     */
    boolean shouldShowTips = true;
    private CoordinatorLayout productLayout;
    @Autowired
    protected int productPositionType;
    RecyclerView productRecyclerView;
    QuanLinearLayoutManager productLayoutManager;
    private QuanLinearLayoutManager taoLiJinLayoutManager;
    CommonErrorView errorView;
    FrameLayout titleBar;
    private View statusBarSpace;
    LinearLayout userBuyBar;
    private TextView userBuyText;
    private TextView remindText;
    private LinearLayout tabBar;
    private RelativeLayout detailTab;
    RelativeLayout recommendTab;
    ImageView returnTopButton;
    private LinearLayout bottomCouponLayout;
    private ButtonPriceView sharePriceView;
    private ButtonPriceView salePriceView;
    private TextView bottomNoValidButton;
    private View saleBuyButton;
    private View shareBuyButton;
    TextView activityBuyButton;
    private TextView buyButton;
    private TextView recommendTabText;
    private ImageView closeButton;
    private TextView detailTabText;
    private ImageView recommendTabIcon;
    private TextView productTabText;
    private ImageView productTabIcon;
    private ImageView detailTabIcon;
    private LinearLayout zeroBuyButton;
    private TextView zeroBuyPriceText;
    private TextView zeroBuyTitleText;
    @Autowired
    protected boolean isSpecialMode;
    @Autowired
    protected String searchKey; // 搜索关键字
    boolean isFirstLoad;
    @Autowired
    protected int promotionId;
    @Autowired
    protected double promotionPrice;
    @Autowired
    protected int promotionType;
    @Autowired
    protected int promotionPosition;
    @Autowired
    protected String pathId;
    @Autowired
    protected int activityType;
    @Autowired(name = "activityProductType")
    protected int listType;
    @Autowired
    protected long rushStartTime;
    @Autowired
    protected String sourceType;
    @Autowired
    protected int topicId;
    @Autowired
    protected int sortedType;
    @Autowired
    protected int shopType;
    @Autowired
    protected int extraType;
    @Autowired(name = "proFatherSource")
    protected String productSource;
    @Autowired
    protected String searchKeyword;
    @Autowired
    protected String searchType;
    @Autowired
    protected String searchWay;
    /**
     * Set together by updateProgress before MSG_RUSH_COUNT is posted, so the handler sees both as
     * one pair.
     */
    int rushTotal;
    int rushCount;
    /**
     * Copied from shopParams in initViews; when it is not empty, showMessage uses it ahead of the
     * product's coupon click URL.
     */
    protected String shopUrl;
    protected String pathSource;
    ImageView newUserTaskLogo;
    /**
     * Stored by showWebPage; the new-user logo click opens the task dialog only while taskSubtitle
     * is not empty.
     */
    String taskTitle;
    String taskSubtitle;
    ProductDetailPresenter productDetailPresenter;
    /**
     * Latest coupon from showCoupon, kept for the MSG_COUPON handling that showCoupon posts.
     */
    CouponInfo couponInfo;
    /**
     * Null until showProduct gets a non-null result; several buy paths and showProductDetail read
     * it without a null check, so they rely on that load having finished.
     */
    ProductInfo productInfo;
    ProductShareLayer shareLayer;
    private ImageView collectIcon;
    TextView collectText;
    /**
     * Set once by onBrowseStart; while it is false, onResume does not reset startTimestamp and
     * onPause skips the duration-based shown check.
     */
    private boolean hasStarted = false;
    /**
     * Set by startShopping and cleared at the end of onResume, so the order-tip check runs only on
     * the first resume after leaving for the shopping page.
     */
    private boolean isReturningFromShopping = false;
    /**
     * Set by MallEvent 1; once true, onResume no longer schedules MSG_ORDER_TIP for this screen.
     */
    private boolean isOrderTipDismissedFlag = false;
    /**
     * Set in loadData when the user is not logged in; handleLoginEvent then refreshes
     * pendingRefreshId, and onPause skips marking the product shown.
     */
    private boolean needRefreshOnLogin;
    private int pendingRefreshId;
    /**
     * Read in onProductListScrolled; the return-top button can only appear while this is false.
     */
    boolean canShowReturnTop;
    private final String tipsShowKey = "tips_is_show";
    private AppBarLayout.Behavior appBarBehavior;
    private CoordinatorLayout.Behavior coordinatorBehavior;
    private PreferenceHelper userPrefs;
    private PreferenceHelper productPrefs;
    private int lastTabPosition;
    private int tabPosition;
    private List<HomeModuleBean> homeModules;
    /**
     * startTimestamp is set on the first onBrowseStart and on later resumes; resumeTimestamp is
     * set on every resume. onPause compares the current time to one or the other.
     */
    private long startTimestamp;
    private long resumeTimestamp;
    private int scrollOffset;
    int dataVersion;
    int currentTab;
    /**
     * Set in onCreate to screen height minus 54dp; it stays 0 until then.
     */
    float maxCollapseHeight = 0.0f;
    /**
     * Sent in exposure events formatted with one decimal, so the default 1.0f is sent as "1.0".
     */
    float discountRatio = 1.0f;
    @Autowired
    protected int remindType;
    /**
     * Starts as remindType and is toggled between 1 and 2 by updateRemindState; it holds the state
     * the next click acts on.
     */
    int remindState;
    @Autowired
    protected long rushTime;
    ShopParams shopParams;
    @Autowired(name = "shopParams")
    protected String shopParamsJson;
    /**
     * Picks the select-list slide distance: 475dp when true, 294dp when false.
     */
    boolean isTallLayout;
    /**
     * Guards the coupon select list against overlapping show and hide animations; while it is true
     * both calls return without doing anything.
     */
    boolean isSelectListAnimating;
    /**
     * URL of the chosen coupon; when it is not empty, buyWithoutCoupon and showMessage put it into
     * shopParams instead of the product URL.
     */
    private String tljCouponUrl;
    @Autowired
    protected String entranceSequence;
    @Autowired
    protected String pushArriveId;
    @Autowired
    protected String fallbackUrl;
    @Autowired(name = "commoditylabel")
    protected String recommendSource;
    @Autowired(name = "statisticsBean")
    protected String statisticsJson;

    /**
     * Stored by showCouponAmount and passed to the adapter in showProductDetail, so only a value
     * that arrives before that call is shown.
     */
    private double newUserShareAmount;
    @Autowired
    protected int orderActivityId;

    int remainingCount;
    /**
     * Milliseconds left before the rush sale opens; updateActivityBuyButton turns it into the
     * button text and passes it to the adapter.
     */
    long rushCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fixed title is put into the launching intent before super.onCreate, so it is already
        // there while the base class's onCreate runs.
        getIntent().putExtra("title", "\u5546\u54c1\u8be6\u60c5");
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarMode(this, false);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below also check
        // destroyed, because events can arrive while the screen is going away.
        EventBus.getDefault().register(this);

        maxCollapseHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(54);

        // In special mode a zero activityType becomes 6 and a zero orderActivityId becomes 1, so
        // the presenter, setup and startShopping see non-zero values. Routed non-zero values are
        // kept.
        if (isSpecialMode) {
            if (activityType == 0) {
                activityType = 6;
            }

            if (orderActivityId == 0) {
                orderActivityId = 1;
            }
        }

        // Runs after setContentView and ButterKnife.bind, because it looks up views and uses the
        // bound fields.
        initViews();
    }

    private void initViews() {
        // Both fields get the same getInstance(this) result. productPrefs holds the per-day view
        // counts written in showProduct.
        userPrefs = PreferenceHelper.getInstance(this);
        productPrefs = PreferenceHelper.getInstance(this);
        collectIcon = findViewById(R.id.iv_collect);
        collectText = findViewById(R.id.tv_collect);
        FontUtils.setBold(collectText);
        shareLayer = findViewById(R.id.product_share_layer);
        shareLayer.setPageTitle("\u5546\u54c1\u8be6\u60c5");
        newUserTaskLogo = findViewById(R.id.new_user_browse_task_logo_iv);
        // fitStatusBarSpace sizes the status-bar spacer; its alpha is then set to 0 so that it
        // fades in with the title bar as the list scrolls.
        AppInfoUtils.fitStatusBarSpace(this, findViewById(R.id.space_statusbar));
        statusBarSpace = findViewById(R.id.space_statusbar);
        titleBar = findViewById(R.id.bar_title);
        closeButton = findViewById(R.id.iv_close_one);
        userBuyBar = findViewById(R.id.bar_user_buy);
        userBuyText = findViewById(R.id.tv_user_buy);
        remindText = findViewById(R.id.tv_remind);
        DensityUtils.adjustTextView(remindText);
        remindState = remindType;

        // The banner's height is set to the screen width, which makes it square. If the view has
        // no params yet, default params are created so that the height can still be set.
        ViewGroup.LayoutParams params = mAudioBannerViewPager.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = DensityUtils.getScreenWidth();
        mAudioBannerViewPager.setLayoutParams(params);

        // The offset listener and the later scroll listener both take this activity, and they
        // drive the title-bar fade and tab selection through the non-private methods here.
        mAppBarLayout.addOnOffsetChangedListener(new ProductDetailOffsetListener(this));
        statusBarSpace.setAlpha(0.0f);
        titleBar.setAlpha(0.0f);
        returnTopButton = findViewById(R.id.btn_return_top);
        bottomCouponLayout = findViewById(R.id.layout_bottom_with_coupon);
        sharePriceView = findViewById(R.id.tv_price_share);
        salePriceView = findViewById(R.id.tv_price_sale);
        bottomNoValidButton = findViewById(R.id.btn_bottom_no_valid);
        buyButton = findViewById(R.id.tv_product_buy_btn);
        zeroBuyButton = findViewById(R.id.zero_buy_btn);
        zeroBuyPriceText = findViewById(R.id.tv_zero_buy_btn_price);
        zeroBuyTitleText = findViewById(R.id.zero_buy_btn_title);
        FontUtils.setBold(buyButton);
        final TextView buyButtonTitle = findViewById(R.id.zero_buy_btn_title);
        FontUtils.setBold(buyButtonTitle);
        final TextView taoLiJinLayoutTitle = findViewById(R.id.tv_tao_li_jin_layout_title);
        FontUtils.setBold(taoLiJinLayoutTitle);
        final TextView taoLiJinLayout = findViewById(R.id.select_tao_li_jin_title);
        FontUtils.setBold(taoLiJinLayout);
        FontUtils.setBold(mTaoLiJinBuyBtn);
        FontUtils.setBold(mTaoLiJinGoPageBtn);
        // The explanation text comes from an HTML string resource, so Html.fromHtml is used to
        // render its markup.
        mTaoLiJinContent.setText(Html.fromHtml(getResources().getString(R.string.not_tao_li_jin_dialog_text)));
        taoLiJinLayoutManager = new QuanLinearLayoutManager(this);
        mTljRecyclerView.setLayoutManager(taoLiJinLayoutManager);
        taoLiJinAdapter = new TaoLiJinListAdapter(this);
        mTljRecyclerView.setAdapter(taoLiJinAdapter);

        productRecyclerView = findViewById(R.id.swipe_target);
        productLayoutManager = new QuanLinearLayoutManager(this);
        productRecyclerView.setLayoutManager(productLayoutManager);
        // Turning off the item animator stops change animations when the adapter is refreshed with
        // new data.
        productRecyclerView.setItemAnimator(null);
        // listType, sourceType and rushStartTime come from the route extras, so the adapter must
        // be built after injection has filled them.
        productAdapter = new ProductAdapter(listType, sourceType, rushStartTime);
        productAdapter.setSpecialMode(isSpecialMode);
        // remindType 为 1、2、3 时显示提醒按钮
        productAdapter.setShowRemind(remindType == 1 || remindType == 2 || remindType == 3);
        productAdapter.setMallView(this);
        productRecyclerView.setAdapter(productAdapter);
        productLayout = findViewById(R.id.product_layout);
        errorView = findViewById(R.id.layout_error);
        tabBar = findViewById(R.id.bar_tab);
        detailTab = findViewById(R.id.layout_tab_detail);
        recommendTab = findViewById(R.id.layout_tab_recommend);
        productTabText = findViewById(R.id.tv_tab_product);
        detailTabText = findViewById(R.id.tv_tab_detail);
        recommendTabText = findViewById(R.id.tv_tab_recommend);
        productTabIcon = findViewById(R.id.iv_tab_product);
        detailTabIcon = findViewById(R.id.iv_tab_detail);
        recommendTabIcon = findViewById(R.id.iv_tab_recommend);
        redpacketRuleLayer = findViewById(R.id.layer_redpacket_rule);
        shareBuyButton = findViewById(R.id.btn_buy_share);
        saleBuyButton = findViewById(R.id.btn_buy_sale);
        saleBuyButton
                .setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffff4468, 0xffff4b1f}));
        activityBuyButton = findViewById(R.id.btn_activity_buy);
        viewRecordList = findViewById(R.id.listview_view_record);
        // The routed shopParams JSON must be present and must parse. shopParams.getId() is used
        // right after, and a null result would throw here.
        shopParams = JSON.parseObject(shopParamsJson, ShopParams.class);

        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp")
                .navigation();

        LogUtils2.log("\u8fdb\u6765\u5546\u54c1\u8be6\u60c5\u9875\u5566 id=" + shopParams.getId());

        // The routed page, module, topic and sort values are copied into shopParams, because that
        // object is what startShopping serialises and passes on.
        setProductId(shopParams.getId());
        shopParams.setPageId(pageId);
        shopParams.setModuleId(moduleId);
        shopParams.setTopicId(topicId);
        shopParams.setSortedType(sortedType);
        shopUrl = shopParams.getUrl();

        // Listeners are attached before loading starts, so the error view's retry and the buttons
        // work once data arrives.
        initListeners();
        showLoading();
        // statisticsJson is parsed into a StatisticsBean and handed to the presenter together with
        // the other routing and search fields.
        StatisticsBean bean = JSON.parseObject(statisticsJson, StatisticsBean.class);
        productDetailPresenter = new ProductDetailPresenter(this, this, shopParams.getId(),
                productSource, pathId, listType, topicId, pathSource, productSourceTag, searchKeyword, searchType,
                searchWay, entranceSequence, pushArriveId, recommendSource, bean);
        productDetailPresenter.setZeroYuanBuy(isSpecialMode);
        productDetailPresenter.setOrderActivityId(orderActivityId);
        productAdapter.setPathInfo(pathId,shopParams.getId());
        // Loading starts only after the presenter is configured, because loadData calls into it
        // right away.
        loadData();

        // 神策
        JSONObject properties = new JSONObject();
        try {
            // A "start" page-load event is sent to SensorsData as soon as loading begins.
            properties.put(TrackKeys.PAGE_LOAD_STATE, "start");
            properties.put(TrackKeys.PAGE_LOAD_NAME, "\u5546\u54c1\u8be6\u60c5\u9875");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_LOAD, properties);
    }

    private void initListeners() {
        titleBar.setClickable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only has an effect while the coupon select list is open.
                if (mTaoLiJinSelectListWrap.getVisibility() == View.VISIBLE) {
                    hideTaoLiJinSelectList();
                }
            }
        });
        // Retry hides the error view, shows loading again and repeats the same loadData call used
        // at start-up.
        errorView.setRefreshListener(new CommonErrorView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideErrorView();
                showLoading();
                loadData();
            }
        });

        mTaoLiJinBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coupon-list buttons go into showMessage with an empty type, which skips
                // click tracking. They only act once the presenter reports a non-empty page name.
                if (productDetailPresenter != null && !TextUtils.isEmpty(productDetailPresenter.getPageName())) {
                    showMessage("");
                }
            }
        });

        mTaoLiJinGoPageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetailPresenter != null && !TextUtils.isEmpty(productDetailPresenter.getPageName())) {
                    showMessage("");
                }
            }
        });

        mTaoLiJinSelectListWrapBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTaoLiJinSelectList();
            }
        });

        mShowAllListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaoLiJinSelectList();
            }
        });

        noTaoLiJinTipsLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noTaoLiJinTipsLayout.getVisibility() == View.VISIBLE) {
                    noTaoLiJinTipsLayout.setVisibility(View.GONE);
                }
            }
        });

        findViewById(R.id.btn_buy_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBuyClick(view);
            }
        });

        findViewById(R.id.zero_buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBuyClick(view);
            }
        });

        findViewById(R.id.tv_product_buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBuyClick(view);
            }
        });

        bottomNoValidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the unavailable-product button still goes through showMessage with an
                // empty type.
                showMessage("");
            }
        });

        newUserTaskLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击logo栏，弹出任务框: only with a task subtitle to show.
                if (!TextUtils.isEmpty(taskSubtitle)) {
                    ARouter.getInstance().build("/mall/NewUserPointTaskDialogActivity")
                            .withString("userSignInfo", taskTitle)
                            .withString("settingStr", taskSubtitle)
                            .navigation();
                    EventTracker.getInstance(ProductDetailActivity.this).track("click", "entrance_logo", shopParams.getId(), "", "");
                }
            }
        });
        productRecyclerView.addOnScrollListener(new ProductDetailScrollListener(this));
        // Back to top selects the first tab, jumps the list to item 0 and expands the app bar, so
        // the banner comes back into view as well.
        returnTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProductTab();
                productRecyclerView.scrollToPosition(0);
                expandAppBar();
            }
        });
        findViewById(R.id.layout_tab_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProductTab();
                productRecyclerView.scrollToPosition(0);
                expandAppBar();
            }
        });
        findViewById(R.id.read_record_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewRecordList.setVisibility(View.VISIBLE);
            }
        });
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDetailTab();
                // The adapter reports where the detail and recommend sections start, and the tabs
                // jump straight to those items.
                productRecyclerView.scrollToPosition(productAdapter.getDetailPosition());
            }
        });
        recommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRecommendTab();
                productRecyclerView.scrollToPosition(productAdapter.getRecommendPosition());
            }
        });

        findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs a logged-in user; otherwise the login flow starts. Without
                // productInfo a tap does nothing.
                if (!accountService.isLogin(ProductDetailActivity.this)) {
                    gotoTaobaoLogin();
                    return;
                }
                if (productInfo != null) {
                    productDetailPresenter.loadShopInfo();
                }
            }
        });

        activityBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick(v);
            }
        });
    }

    /**
     * Caches the AppBarLayout behaviour on first use. Setting its top-and-bottom offset to 0 puts
     * the bar back at full height, and the call is skipped when the offset is already 0.
     */
    final void expandAppBar() {
        if (coordinatorBehavior == null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            coordinatorBehavior = params.getBehavior();
        }
        if (coordinatorBehavior != null) {
            if (coordinatorBehavior instanceof AppBarLayout.Behavior) {
                appBarBehavior = (AppBarLayout.Behavior) coordinatorBehavior;
            }
            if (appBarBehavior != null && appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Sorts a copy of the adapter's coupons with CouponPriceComparator, so the adapter's own list
     * keeps its order. The first coupon in sorted order that is marked used and has a URL becomes
     * the buy URL. The product's hasCoupon flag then picks the coupon route (showMessage) or the
     * direct route (buyWithoutCoupon), each with its own click event. productInfo must already be
     * loaded.
     */
    private void onBuyClick(View view) {
        if (productAdapter.getTaoLiJinCoupons() != null && productAdapter.getTaoLiJinCoupons().size() > 0) {
            List<TaoLiJinCouponBean> list = new ArrayList<>();
            list.addAll(productAdapter.getTaoLiJinCoupons());
            Collections.sort(list, new CouponPriceComparator(this));
            for (TaoLiJinCouponBean couponBean : list) {
                if (couponBean.getIsUsed() == 1 && !TextUtils.isEmpty(couponBean.getTljCouponUrl())) {
                    tljCouponUrl = couponBean.getTljCouponUrl();
                    shopParams.setUrl(tljCouponUrl);
                    break;
                }
            }
        }
        if (productInfo.isHasCoupon()) {
            EventTracker
                    .getInstance(view.getContext())
                    .track("click", "btn_buy_coupon",listType == 2 ? "1" : "",
                            shopParams.getId(), "", "", pathId);
            showMessage("\u9886\u5238\u8d2d\u4e70");
        } else {
            EventTracker
                    .getInstance(view.getContext())
                    .track("click", "btn_no_coupon",listType == 2 ? "1" : "",
                            shopParams.getId(), "", "", pathId);
            buyWithoutCoupon();
            productDetailPresenter.trackProductClick(accountService.isLogin(view.getContext()), listType,
                    "\u4e0d\u9886\u5238\u8d2d\u4e70");
        }
    }

    // 设置提醒我按钮状态
    private void updateRemindState(int state) {
        // Reminders can only change while the rush start is more than 600,000 ms (10 minutes)
        // after the server time. For example, 9 minutes before the start, only the toast is shown
        // and the button text changes.
        if (rushStartTime - ServerTimeStore.getInstance().getServerTime() > 10 * 60 * 1000) {
            if (state == 1) {
                remindText.setText("\u53d6\u6d88\u63d0\u9192 \u522b\u63d0\u9192\u6211\u4e86");
                // State 1 sets a reminder and passes 1 as the last argument; state 2 cancels it
                // and passes 0. The state flips each time, so the next click does the opposite.
                productDetailPresenter.loadCommentsPage(rushTime, DateUtils.formatDate(rushStartTime), 1);
                remindState = 2;
                ToastUtils.showToast(ProductDetailActivity.this, "\u63d0\u9192\u8bbe\u7f6e\u6210\u529f");
            } else if (state == 2) {
                remindText.setText("\u672a\u5f00\u62a2 \u5f00\u62a2\u63d0\u9192\u6211");
                productDetailPresenter.loadCommentsPage(rushTime, DateUtils.formatDate(rushStartTime), 0);
                remindState = 1;
                ToastUtils.showToast(ProductDetailActivity.this, "\u5df2\u53d6\u6d88\u63d0\u9192");
            }
        } else {
            ToastUtils.showToast(ProductDetailActivity.this,
                    "\u5373\u5c06\u5f00\u59cb\u62a2\u8d2d\uff0c\u4e0d\u53ef\u4ee5\u8bbe\u7f6e\u63d0\u9192\u4e86\u5662");
            remindText.setText("\u5373\u5c06\u5f00\u59cb");
        }
    }

    /**
     * Fades the title bar in as the first item scrolls up. With 3px per dp, the thresholds are
     * 90px and 300px, so an item top of -240 gives offset (240-90)/300 = 0.5, making the title bar
     * half visible and the close button half faded. appBarOffset is only updated while item 0 is
     * the first visible item; otherwise it keeps its last value and offset is 1.
     */
    final void onProductListScrolled() {
        float offset = 1;
        int lastTab = productLayoutManager.findFirstVisibleItemPosition();
        if (lastTab == 0) {
            View firstView = productLayoutManager.findViewByPosition(0); // 可见的第一个view
            if (firstView == null) {
                offset = 1.0f;
            } else {
                appBarOffset = Math.abs(firstView.getTop());
                if (appBarOffset < DensityUtils.dp2px(30)) {
                    offset = 0;
                } else {
                    offset = Math.min(1.0f,
                            (appBarOffset - DensityUtils.dp2px(30)) * 1.0f / DensityUtils.dp2px(100));
                }
            }
        }
        closeButton.setAlpha(1 - offset);
        titleBar.setAlpha(offset);
        statusBarSpace.setAlpha(offset);

        // The return-top button shows once the last measured offset passes four thirds of the list
        // height, using integer division. For a 1200px list that limit is 1600px.
        if (!canShowReturnTop && appBarOffset > productRecyclerView.getHeight() * 4 / 3) {
            returnTopButton.setVisibility(View.VISIBLE);
        } else {
            returnTopButton.setVisibility(View.INVISIBLE);
        }

        // 找到底部低于标题栏的第一个可见item
        int lastView = productLayoutManager.findLastVisibleItemPosition();
        // Moves from the first visible item to the first item whose bottom lies below the title
        // bar. That item decides the highlighted tab; recommend is checked first, and a section
        // position of 0 or less counts as absent.
        for (; lastTab <= lastView; lastTab++) {
            View tabView = productLayoutManager.findViewByPosition(lastTab);
            if (tabView != null && tabView.getBottom() > titleBar.getBottom()) {
                break;
            }
        }
        if (productAdapter.getRecommendPosition() > 0 && lastTab >= productAdapter.getRecommendPosition()) {
            selectRecommendTab();
        } else if (productAdapter.getDetailPosition() > 0 && lastTab >= productAdapter.getDetailPosition()) {
            selectDetailTab();
        } else {
            selectProductTab();
        }
    }

    RedpacketRuleLayer redpacketRuleLayer;

    ViewRecordListView viewRecordList;

    /**
     * An id of "-1" clears the chosen coupon and buys at the plain route. A coupon that has a URL
     * is used for the purchase and the coupon records are reloaded. A coupon without a URL is
     * first claimed through receiveCoupon, with loading shown. In every case a background runnable
     * is queued after the choice.
     */
    public void onCouponUseSelected(TaoLiJinCouponBean couponBean) {
        if (couponBean.getId().equals("-1")) {
            tljCouponUrl = "";
            if (productInfo.isHasCoupon()) {
                showMessage("");
            } else {
                buyWithoutCoupon();
            }
            hideTaoLiJinSelectList();
        } else if (!TextUtils.isEmpty(couponBean.getTljCouponUrl())) {
            tljCouponUrl = couponBean.getTljCouponUrl();
            if (productInfo.isHasCoupon()) {
                showMessage("");
            } else {
                buyWithoutCoupon();
            }
            hideTaoLiJinSelectList();
            productDetailPresenter.loadCouponRecords();
        } else {
            showLoading();
            productDetailPresenter.receiveCoupon(couponBean);
        }

        ThreadHelper.runInBackground(new ProductDetailTrackRunnable(this));
    }

    /**
     * Exposure type 1 marks a coupon-selection exposure; showProduct sends type 0 for the page
     * itself.
     */
    final void trackCouponSelectedExposure() {
        trackPageExposure(1);
    }

    private void trackPageExposure(int num) {
        // Nothing is sent until productInfo has loaded, because the event needs the product's
        // source id.
        if (productInfo != null) {
            JSONObject params = new JSONObject();
            try {
                params.put(TrackKeys.PAGE_TITLE, "\u5546\u54c1\u8be6\u60c5\u9875");
                params.put(TrackKeys.DISCOUNT_RATIO, String.format("%.1f", discountRatio));
                params.put(TrackKeys.PRODUCT_ID, productInfo.getSourceId());
                params.put(TrackKeys.PATH_ID, pathId);
                params.put(TrackKeys.EXTRA_INFO, "");
                params.put(TrackKeys.EXPOSURE_TYPE, num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_EXPOSURE, params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.getInstance().release();
        ShopPageStateManager.getInstance(this).removePromotion(promotionType);
        EventBus.getDefault().unregister(this);
        productAdapter.release();
        handler.removeMessages(MSG_PRODUCT);
        handler.removeMessages(MSG_HOME_MODULES);
        handler.removeMessages(MSG_LOAD_MORE_FAIL);
        handler.removeMessages(MSG_RUSH_COUNT);
        handler.removeMessages(MSG_COUPON);
        if (productDetailPresenter != null) {
            productDetailPresenter.onDestroy();
        }

        // The dwell-time event is tagged by product state: "2" for a product that is not valid,
        // "1" for a valid product with a coupon, and "0" for a valid product without one. It is
        // only sent if the product loaded.
        if (productInfo != null) {
            String dwellTime = String.valueOf(getStayDuration());

            if (!productInfo.isValid()) {
                EventTracker
                        .getInstance(this)
                        .track("show", "page_show_time", "2", shopParams.getId(), "",
                                dwellTime, pathId);
            } else {
                if (!productInfo.isHasCoupon()) {
                    EventTracker
                            .getInstance(this)
                            .track("show", "page_show_time", "0", shopParams.getId(), "",
                                    dwellTime, pathId);
                } else {
                    EventTracker
                            .getInstance(this)
                            .track("show", "page_show_time", "1", shopParams.getId(), "",
                                    dwellTime, pathId);
                }
            }
        }
        // Passing null removes every pending message and callback, including codes not removed one
        // by one above.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void onResume() {
        // hasPaused and isReturningFromShopping together mean this resume follows a trip to the
        // shopping page. The order tip is scheduled 1 s later only if it has been shown fewer than
        // 3 times in total, not yet today, and not dismissed on this screen. This class only reads
        // those preference keys.
        if (hasPaused && isReturningFromShopping) {
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
            int dialogShowCount = preferenceHelper.getInt("count_show_order_tip", 0);
            boolean dialogIsShowInDay = preferenceHelper.getBoolean("day_show_order_tip_" + DateUtils.getTodayDate(),
                    false);
            if (dialogShowCount < 3 && !dialogIsShowInDay && !isOrderTipDismissedFlag) {
                handler.sendEmptyMessageDelayed(MSG_ORDER_TIP, 1000);
            }
        }
        super.onResume();
        if (productDetailPresenter != null) {
            productDetailPresenter.onResume();
        }
        resumeTimestamp = System.currentTimeMillis();
        // After the first browse start, each resume restarts the browse timer, so onPause measures
        // only the latest visible stretch.
        if (hasStarted)
            startTimestamp = System.currentTimeMillis();

        // A promotion is recorded only when its id, price and type are all non-zero; onDestroy
        // removes it again by type.
        if (promotionId != 0 && promotionPrice != 0 && promotionType != 0) {
            ShopPageStateManager.getInstance(this).recordPromotion(promotionId, promotionType, 1,
                    promotionPosition, shopParams.getId());
        }
        isReturningFromShopping = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ProductDetailEvent 3 is posted on each pause; 1 is posted when the screen finishes.
        EventBus.getDefault().post(new ProductDetailEvent(3));
        if (productDetailPresenter != null) {
            productDetailPresenter.onPause();
        }
        boolean isLogin = accountService.isLogin(this);
        // Logged-in users get the product marked as shown if they stayed long enough. A show
        // duration of -1 means more than 3000 ms since the last resume. Any other value is
        // compared to the time since startTimestamp, which needs hasStarted. For example, with a
        // duration of 5000, a 6 s browse marks the product shown.
        if (isLogin && !needRefreshOnLogin) {
            int showTime = ShopPageStateManager.getInstance(this).getShowDuration();
            if (showTime == -1) {
                if (System.currentTimeMillis() - resumeTimestamp > 3000) {
                    ShopPageStateManager.getInstance(this).markProductShown(shopParams.getId());
                }
            } else {
                if (hasStarted && (System.currentTimeMillis() - startTimestamp) > showTime) {
                    ShopPageStateManager.getInstance(this).markProductShown(shopParams.getId());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press closes only the topmost open layer, checked in this order. The screen
        // finishes only when none is open.
        if (mTaoLiJinSelectListWrap.getVisibility() == View.VISIBLE) {
            hideTaoLiJinSelectList();
        } else if (shareLayer.isSecondLayerShown()) {
            shareLayer.hideSecondLayer();
        } else if (shareLayer.isFirstLayerShown()) {
            shareLayer.hideFirstLayer();
        } else if (redpacketRuleLayer.isShown()) {
            redpacketRuleLayer.hide();
        } else if (viewRecordList.isShown()) {
            viewRecordList.hide();
        } else {
            EventBus.getDefault().post(new ProductDetailEvent(1));
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new ProductDetailEvent(1));
        super.finish();
    }

    int appBarOffset;

    final void loadData() {
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp")
                .navigation();
        // When the user is logged out, the pending refresh id is kept so that handleLoginEvent can
        // refresh it after login, and onPause holds off on marking the product shown.
        if (!accountService.isLogin(this)) {
            pendingRefreshId = ShopPageStateManager.getInstance(this).getPendingRefreshId();
            needRefreshOnLogin = true;
        }
        // Activity products and listType 1 switch the presenter off through setEnabled(false)
        // before the detail and recommend list are requested.
        if (activityType > 0 || listType == 1) {
            productDetailPresenter.setEnabled(false);
        }
        productDetailPresenter.loadProductDetail();
        productDetailPresenter.loadRecommendList();
    }

    final void showProductDetail() {
        hideErrorView();
        hideLoading();
        // remindType 1 shows a clickable reminder button, 2 shows it with the cancel text and a
        // click handler, and 3 shows a fixed text with no click handler.
        if (remindType == 1) { // 提醒我
            remindText.setVisibility(View.VISIBLE);
            remindText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateRemindState(remindState);
                }
            });
        } else if (remindType == 2) { // 取消提醒
            remindText.setText("\u53d6\u6d88\u63d0\u9192 \u522b\u63d0\u9192\u6211\u4e86");
            remindText.setVisibility(View.VISIBLE);
            remindText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateRemindState(remindState);
                }
            });
        } else if (remindType == 3) {
            remindText.setText("\u5373\u5c06\u5f00\u59cb");
            remindText.setVisibility(View.VISIBLE);
        }
        shareBuyButton.setVisibility(View.GONE);

        shareLayer.bindProduct(productInfo);
        // The detail tab is only made visible when the product has at least one detail image.
        if (productInfo.getDetailImgList().size() > 0) {
            detailTab.setVisibility(View.VISIBLE);
        }

        productAdapter.setNewUserShare(newUserShareAmount, "");
        productAdapter.setProductInfo(productInfo);

        mAudioBannerViewPager.setPreviewData(productInfo.getProductMediaInfo(), productInfo.getBannerImgList());

        if (productLayout != null && productLayout.getVisibility() != View.VISIBLE) {
            productLayout.setVisibility(View.VISIBLE);
        }

        mOrderRebateTipBar.setVisibility(View.VISIBLE);
        // The bottom bar follows the first matching case: an invalid product shows the grey
        // unavailable button, listType 1 shows the rush-buy button, a product without a coupon
        // shows its final price, and otherwise the coupon final price is used if above 0. For
        // example, a coupon final price of 0 falls back to the final price.
        if (!productInfo.isValid()) {
            bottomCouponLayout.setVisibility(View.INVISIBLE);
            bottomNoValidButton.setVisibility(View.VISIBLE);
            bottomNoValidButton.setText("\u5546\u54c1\u5df2\u4e0b\u67b6");
            bottomNoValidButton.setBackgroundColor(0xffc4c6cb);
        } else if (listType == 1) {
            bottomNoValidButton.setVisibility(View.INVISIBLE);
            bottomCouponLayout.setVisibility(View.VISIBLE);
            saleBuyButton.setVisibility(View.GONE);
            shareBuyButton.setVisibility(View.GONE);
            activityBuyButton.setVisibility(View.VISIBLE);
            EventTracker.getInstance(this)
                    .track("show", "page_show_99", rushStartTime > ServerTimeStore.getInstance().getServerTime() ? "0" : "1",
                            productInfo.getSourceId(), "", "", "");
        } else if (!productInfo.isHasCoupon()) {
            bottomCouponLayout.setVisibility(View.VISIBLE);
            bottomNoValidButton.setVisibility(View.INVISIBLE);
            sharePriceView.setPrice(PriceFormatter.format(productInfo.getNewUserShare()));
            salePriceView.setPrice(PriceFormatter.format(productInfo.getFinalPrice()));
            buyButton.setText("\u7acb\u5373\u8d2d\u4e70");
        } else {
            bottomCouponLayout.setVisibility(View.VISIBLE);
            bottomNoValidButton.setVisibility(View.INVISIBLE);
            sharePriceView.setPrice(PriceFormatter.format(productInfo.getNewUserShare()));
            salePriceView.setPrice(PriceFormatter.format(productInfo.getCouponFinalPrice() > 0 ? productInfo.getCouponFinalPrice()
                    : productInfo.getFinalPrice()));
            buyButton.setText("\u7acb\u5373\u8d2d\u4e70");
        }

        buyButton.setVisibility(View.VISIBLE);
        zeroBuyButton.setVisibility(View.GONE);


        // The coupon list is always requested. Seller info is only requested when the mall rebate
        // integral is above 0.
        productDetailPresenter.loadCouponList();
        if (productInfo.getMallRebateIntegral() > 0) {
            productDetailPresenter.loadSellerInfo();
        }
        if (productInfo.isValid()) {
            // For a valid product, a purchase line is built from a random prefix taken from the
            // array, a number from 100 to 999 and a minute count from 1 to 10. A text piece is
            // added only when the product has no coupon, and MSG_BUY_TICKER is posted 3 s later.
            Random random = new Random();
            String[] phoneNums = new String[]{"130", "131", "132", "133", "134", "135", "136", "137", "138",
                    "139", "150", "151", "152", "153", "155", "156", "157", "158", "159", "180", "181", "182",
                    "183", "184", "185", "186", "187", "188", "189"};
            StringBuffer sb = new StringBuffer();
            sb.append(phoneNums[random.nextInt(phoneNums.length)]).append(random.nextInt(900) + 100).append(".....")
                    .append("\u5728").append(random.nextInt(10) + 1).append("\u5206\u949f\u524d");
            if (!productInfo.isHasCoupon()) {
                sb.append("\u9886\u5238");
            }
            sb.append("\u8d2d\u4e70\u4e86\u8fd9\u4ef6\u5546\u54c1");
            userBuyText.setText(sb);
            userBuyBar.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(MSG_BUY_TICKER, 3000);
        }
    }

    final void bindHomeModules() {
        productAdapter.setHomeModules(homeModules);
    }

    @Override
    public void buyWithoutCoupon() {
        if (productInfo != null) {
            String clickUrl = "";
            if (!TextUtils.isEmpty(fallbackUrl)) {
                clickUrl = fallbackUrl;
            } else {
                clickUrl = productInfo.getClickUrl();
            }
            if (clickUrl != null && clickUrl.startsWith("http")) {
                shopParams.setPageType(1);
                if (!TextUtils.isEmpty(tljCouponUrl)) {
                    shopParams.setUrl(tljCouponUrl);
                } else {
                    shopParams.setUrl(clickUrl);
                }
            }
        }
        goShopping();
    }

    @Override
    public void showMessage(String msgType) {
        if (!TextUtils.isEmpty(msgType)) {
            productDetailPresenter.trackProductClick(accountService.isLogin(this), listType, msgType);
        }
        String clickUrl = "";
        if (!TextUtils.isEmpty(shopUrl)) {
            clickUrl = shopUrl;
        } else {
            clickUrl = productInfo.getCouponClickUrl();
        }
        if (clickUrl != null && clickUrl.startsWith("http")) {
            shopParams.setPageType(2);
            if (!TextUtils.isEmpty(tljCouponUrl)) {
                shopParams.setUrl(tljCouponUrl);
            } else {
                shopParams.setUrl(clickUrl);
            }
        }
        if (productDetailPresenter != null)
            productDetailPresenter.loadCouponRecords();
        goShopping();
    }

    private void goShopping() {
        // Shopping starts only once AlibcLogin reports a login, checked through MallNavigator;
        // otherwise the login flow starts instead.
        if (!MallNavigator.isTaobaoLoggedIn(AlibcLogin.getInstance())) {
            gotoTaobaoLogin();
        } else {
            startShopping();
        }
    }

    final void startShopping() {
        // Set before routing away, so the next onResume knows it is a return from shopping.
        isReturningFromShopping = true;

        // The current shopParams is serialised here, so URL and page-type changes made by the buy
        // paths must happen before this call. showZeroBar is written twice with the same key, and
        // the later value is the one in the extras: true in special mode, otherwise activityType >
        // 0.
        ARouter.getInstance().build("/mall/handleShopping")
                .withInt("shopType", shopType)
                .withInt("pageId", pageId)
                .withInt("moduleId", moduleId)
                .withString("productSourceMall", productSourceMall)
                .withInt("productPositionType", productPositionType)
                .withString("pathId", pathId)
                .withString("searchKey", searchKey)
                .withString("shopParams", JSON.toJSONString(shopParams))
                .withBoolean("showZeroBar", activityType > 0)
                .withInt("activityType", activityType)
                .withString("proFatherSource", productDetailPresenter.getPageName())
                .withString("recommendSourceType",productDetailPresenter.getSourceType())
                .withBoolean("showZeroBar", !isSpecialMode ? activityType > 0 : isSpecialMode)
                .withInt("orderActivityId", orderActivityId)
                .withString("searchKeyword",searchKeyword)
                .withString("searchType",searchType)
                .withString("searchWay",searchWay)
                .withString("entranceSequence", entranceSequence)
                .withString("pushArriveId", pushArriveId)
                .withBoolean("hasVideo", productInfo != null && productInfo.hasVideo())
                .withString("statisticsBean", statisticsJson)
                .navigation();
    }

    @Override
    public void onBrowseStart() {
        // Only the first call starts the timer; later calls leave startTimestamp alone.
        if (!hasStarted) {
            startTimestamp = System.currentTimeMillis();
            hasStarted = true;
        }
    }

    @Override
    public void showHomeModules(List<HomeModuleBean> homeModules) {
        this.homeModules = homeModules;
        handler.sendEmptyMessage(MSG_HOME_MODULES);
    }

    @Override
    public void onLoadFail() {
        handler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
    }

    @Override
    public void showProduct(ProductInfo info) {
        // A null product skips the detail UI and goes straight to the purchase route.
        if (info == null) {
            buyWithoutCoupon();
        } else {
            productInfo = info;
            shopParams.setProductTitle(productInfo.getTitle());

            // 保存商品当天浏览次数
            if (productInfo != null) {
                // The per-day view count is kept under a key built from today's date and the
                // source id. On the third view of the same product today, the stored value becomes
                // 3.
                productPrefs.putInt("product_detail_show_" + DateUtils.getTodayDate() + "_" + productInfo.getSourceId(),
                        productPrefs.getInt("product_detail_show_" + DateUtils.getTodayDate() + "_" + productInfo.getSourceId(), 0) + 1);
                productPrefs.commit();
            }
            // The UI update is left to handler through MSG_PRODUCT, while the exposure event with
            // type 0 is sent right away.
            handler.sendEmptyMessage(MSG_PRODUCT);
            trackPageExposure(0);
        }
    }

    @Override
    public void showWebPage(String taskTitle, String taskSubtitle) {
        this.taskTitle = taskTitle;
        this.taskSubtitle = taskSubtitle;
        handler.sendEmptyMessage(MSG_TASK_TEXT);
    }

    @Override
    public void updateProgress(int rushCount, int rushTotal) {
        this.rushCount = rushCount;
        this.rushTotal = rushTotal;
        handler.sendEmptyMessage(MSG_RUSH_COUNT);
    }

    @Override
    public void showProductList(boolean isFirstPage, int listType, List<ProductInfo> recommendList) {

        // The page flag goes in arg1 (1 for the first page, 0 otherwise), the list type in arg2
        // and the list in obj, so the handler can read all three from one message.
        Message.obtain(handler, MSG_LIST, isFirstPage ? 1 : 0, listType, recommendList).sendToTarget();
    }

    @Override
    public void onShareUrlLoaded(final String url) {
        // These results are moved to the UI thread through ThreadHelper before any view is
        // touched.
        ThreadHelper.runOnUiThread(new ShareUrlRunnable(this, url));
    }

    @Override
    public void setLoading(final boolean authorized) {
        isAuthorized = authorized;
        ThreadHelper.runOnUiThread(new CollectStateRunnable(this, authorized));
    }

    @Override
    public void showRedpacketRule() {
        redpacketRuleLayer.show();
    }

    @Override
    public void showCoupon(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;

        handler.sendEmptyMessage(MSG_COUPON);
    }

    @Override
    public void showTaoLiJinEntrance() {
        // With no coupons in the adapter, the no-coupon tip is shown instead of the list.
        if (taoLiJinAdapter.getCouponCount() > 0) {
            showTaoLiJinSelectList();
        } else {
            noTaoLiJinTipsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTaoLiJinCoupons(List<TaoLiJinCouponBean> list) {
        // An empty or null list leaves the adapter and title as they were. For 3 coupons the title
        // shows 3, and with exactly one coupon the expand control is hidden.
        if (list != null && list.size() > 0) {
            taoLiJinAdapter.setData(list);
            mTvTaoTiJinNum.setText("\u5c55\u5f00\u5168\u90e8\u6dd8\u793c\u91d1\uff08" + list.size() + "\uff09");
            if (list.size() == 1) {
                mShowAllListLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void appendTaoLiJinCoupons(List<TaoLiJinCouponBean> list) {
        hideLoading();
        if (list != null && list.size() > 0) {
            for (TaoLiJinCouponBean couponBean : list) {
                // The first coupon marked used with a URL becomes the buy URL. The list is then
                // passed to the adapter even when it is null or empty.
                if (couponBean.getIsUsed() == 1 && !TextUtils.isEmpty(couponBean.getTljCouponUrl())) {
                    tljCouponUrl = couponBean.getTljCouponUrl();
                    shopParams.setUrl(tljCouponUrl);
                    break;
                }
            }
        }
        productAdapter.setTaoLiJinCoupons(list);
    }

    @Override
    public void showTitle(String content, boolean fromDetailHasCoupon) {
        // Reviews are reloaded in every case. Empty content counts as a failed bind and is handled
        // on the UI thread; otherwise a success toast shows unless the call came from a detail
        // page that has a coupon.
        hideLoading();
        productDetailPresenter.loadReviews();
        if (!TextUtils.isEmpty(content)) {
            if (!fromDetailHasCoupon) {
                ToastUtils.showToast(this, "\u7ed1\u5b9a\u6210\u529f");
            }
        } else {
            ThreadHelper.runOnUiThread(new BindFailedRunnable(this, fromDetailHasCoupon));
        }
    }

    @Override
    public void showError(String content) {
        // Only an exact match with the fixed text picks the direct-buy background; any other text
        // gets the regular button background.
        if (content.equals("\u76f4\u63a5\u8d2d\u4e70")) {
            mTaoLiJinGoPageBtn.setBackgroundResource(R.drawable.tao_li_jin_direct_buy_btn_bg);
        } else {
            mTaoLiJinGoPageBtn.setBackgroundResource(R.drawable.tao_li_jin_buy_btn_bg);
        }
        mTaoLiJinGoPageBtn.setText(content);
    }

    @Override
    public void showNotice(String content) {
        productDetailPresenter.trackProductClick(accountService.isLogin(this), listType, content);
    }

    @Override
    public void showTaoLiJinCoupon(TaoLiJinCouponBean couponBean) {
        // Logged-in users see a confirmation dialog; its wording depends on whether a coupon URL
        // is already chosen. Logged-out users are sent to authorization from the current page.
        if (accountService.isLogin(this)) {
            productDetailPresenter.postCouponEvent(couponBean, accountService.isLogin(this), true, true);
            if (!TextUtils.isEmpty(tljCouponUrl)) {
                new AlertDialog.Builder(this)
                        .setMessage("\u4e00\u6b21\u8d2d\u4e70\u53ea\u652f\u6301\u4f7f\u7528\u4e00\u5f20\u6dd8\u793c\u91d1\u5238\uff0c\u7ed1\u5b9a\u591a\u5f20\u6dd8\u793c\u91d1\u5238\u4f1a\u9ed8\u8ba4\u4f7f\u7528\u9762\u989d\u6700\u9ad8\u7684\uff0c\u662f\u5426\u786e\u8ba4\u7ed1\u5b9a\uff1f")
                        .setNegativeButton("\u6211\u518d\u770b\u770b", new DismissDialogClickListener(this))
                        .setPositiveButton("\u7ed1\u5b9a\u5546\u54c1\u4f7f\u7528", new TaoLiJinCouponClickListener(this, couponBean))
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("\u6dd8\u793c\u91d1\u5238\u9700\u8981\u7ed1\u5b9a\u5546\u54c1\u4f7f\u7528\uff0c\u7ed1\u5b9a\u540e\u6dd8\u793c\u91d1\u5238\u53ea\u53ef\u4f7f\u7528\u4e8e\u672c\u5546\u54c1\uff0c\u7ed1\u5b9a\u540e\u9886\u5238\u8d2d\u4e70\uff0c\u4ed8\u6b3e\u65f6\u53ef\u76f4\u63a5\u62b5\u6263\u73b0\u91d1\u3002")
                        .setNegativeButton("\u6211\u518d\u770b\u770b", new DismissDialogClickListener(this))
                        .setPositiveButton("\u7ed1\u5b9a\u5546\u54c1\u4f7f\u7528", new TaoLiJinCouponClickListener(this, couponBean))
                        .show();
            }
        } else {
            AppFacade.getInstance().getAuthService()
                    .authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
        }
    }

    @Override
    public void removeTaoLiJinCoupon(TaoLiJinCouponBean couponBean) {
        // Exchanging needs a logged-in user. The dialog shows the coupon price, and the exchange
        // is confirmed through ExchangeConfirmClickListener.
        if (accountService.isLogin(this)) {
            productDetailPresenter.postCouponEvent(couponBean, accountService.isLogin(this), false, true);
            new AlertDialog.Builder(this)
                    .setMessage(String.format(getResources().getString(R.string.tao_li_jin_exchange_dialog_text),
                            String.valueOf(couponBean.getCouponPrice())))
                    .setNegativeButton("\u6211\u518d\u770b\u770b", new DismissDialogClickListener(this))
                    .setPositiveButton("\u786e\u8ba4\u5151\u6362",
                            new ExchangeConfirmClickListener(this, couponBean))
                    .show();
        } else {
            AppFacade.getInstance().getAuthService()
                    .authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
        }
    }

    @Override
    public void showTaoLiJinResult(boolean success, TaoLiJinCouponBean couponBean) {
        // On success the coupon is received and others are notified, with loading left on; on
        // failure loading is hidden and only a toast appears.
        if (success) {
            ToastUtils.showToast(this, "\u5151\u6362\u6210\u529f");
            productDetailPresenter.receiveCouponAndNotify(couponBean, true);
        } else {
            hideLoading();
            ToastUtils.showToast(this, "\u5151\u6362\u5931\u8d25");
        }
    }

    @Override
    public void showCouponAmount(double amount, String resumeLaterText, String failCouponText) {
        // Ignored in special mode, and also when the amount is 0 or less and both texts are empty.
        // In every other case only the amount is kept.
        if (isSpecialMode) {
            return;
        }
        if (amount <= 0 && TextUtils.isEmpty(resumeLaterText) && TextUtils.isEmpty(failCouponText)) {
            return;
        }
        this.newUserShareAmount = amount;
    }

    private void showTaoLiJinSelectList() {
        if (!isSelectListAnimating) {
            isSelectListAnimating = true;
            mTaoLiJinSelectListWrap.setVisibility(View.VISIBLE);
            mTaoLiJinSelectListWrapBg.setVisibility(View.VISIBLE);
            // The dim background fades from 0 to 1 while the list slides up from 475dp or 294dp to
            // 0, both over 500 ms; the runnable is posted to run when they end.
            mTaoLiJinSelectListWrapBg.setAlpha(0f);
            mTaoLiJinSelectListWrapBg.animate().alpha(1f).setDuration(500).start();

            mTaoLiJinSelectListLayout.setVisibility(View.VISIBLE);
            mTaoLiJinSelectListLayout
                    .setTranslationY(isTallLayout ? (float) getResources().getDimensionPixelSize(R.dimen.cpt_475dp)
                            : (float) getResources().getDimensionPixelSize(R.dimen.cpt_294dp));
            mTaoLiJinSelectListLayout.animate().translationY(0).setDuration(500).start();

            mTaoLiJinSelectListLayout.postDelayed(new SelectListShownRunnable(this), 500);
        }
    }

    final void hideTaoLiJinSelectList() {
        if (!isSelectListAnimating) {
            isSelectListAnimating = true;

            // Fades and slides back the way showTaoLiJinSelectList came in. The wrap view is left
            // to SelectListHiddenRunnable, which runs after the 500 ms animation.
            mTaoLiJinSelectListWrapBg.animate().alpha(0f).setDuration(500).start();
            mTaoLiJinSelectListLayout
                    .animate()
                    .translationY(
                            isTallLayout ? (float) getResources().getDimensionPixelSize(R.dimen.cpt_475dp)
                                    : getResources().getDimensionPixelSize(R.dimen.cpt_294dp))
                    .setDuration(500).start();
            mTaoLiJinSelectListWrap.postDelayed(new SelectListHiddenRunnable(this), 500);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.hide();
        }
    }

    final void showErrorView() {
        hideLoading();
        errorView.show();
    }

    /*******************************************************
     * EventBus回调处理
     *******************************************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTaskEvent(TaskEvent event) {
        // destroyed is checked so that an event delivered during teardown does not reach the
        // presenter after onDestroy.
        if (event == null || destroyed) {
            return;
        }
        switch (event.getWhat()) {
            case 1001:
                productDetailPresenter.checkAccountAndLoad();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        if (event == null || destroyed) {
            return;
        }
        switch (event.getWhat()) {
            case 3:
                // After login (event 3) the account data is reloaded, the refresh saved in
                // loadData is applied, and the keyword result is requested for a product that has
                // already loaded.
                productDetailPresenter.checkAccountAndLoad();
                if (needRefreshOnLogin) {
                    ShopPageStateManager.getInstance(this).refresh(pendingRefreshId);
                }

                if (productInfo != null) {
                    productDetailPresenter.loadKeywordResult(productInfo.getSourceId());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMallEvent(MallEvent event) {
        if (event == null || destroyed) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                // Dismissing the order tip removes any tip still queued and sets the flag that
                // stops onResume from queueing it again.
                isOrderTipDismissedFlag = true;
                handler.removeMessages(MSG_ORDER_TIP);
                break;
            default:
                break;
        }
    }

    /**
     * The three tab methods differ only in which tab gets redColor and a visible icon; the other
     * two get grayColor and an invisible icon.
     */
    private void selectProductTab() {
        productTabText.setTextColor(redColor);
        detailTabText.setTextColor(grayColor);
        recommendTabText.setTextColor(grayColor);
        productTabIcon.setVisibility(View.VISIBLE);
        detailTabIcon.setVisibility(View.INVISIBLE);
        recommendTabIcon.setVisibility(View.INVISIBLE);
    }

    final void selectDetailTab() {
        productTabText.setTextColor(grayColor);
        detailTabText.setTextColor(redColor);
        recommendTabText.setTextColor(grayColor);
        productTabIcon.setVisibility(View.INVISIBLE);
        detailTabIcon.setVisibility(View.VISIBLE);
        recommendTabIcon.setVisibility(View.INVISIBLE);
    }

    final void selectRecommendTab() {
        productTabText.setTextColor(grayColor);
        detailTabText.setTextColor(grayColor);
        recommendTabText.setTextColor(redColor);
        productTabIcon.setVisibility(View.INVISIBLE);
        detailTabIcon.setVisibility(View.INVISIBLE);
        recommendTabIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share flows started from the share layer get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    final void updateActivityBuyButton() {

        if (listType == 1) {
            // 还剩 5 秒以上时显示天、时、分、秒倒计时
            if (rushCountdown > 5000L) {
                activityBuyButton.setBackgroundColor(0xffcccccc);
                long lastSecond = (int) Math.ceil((rushCountdown - 5000L) * 1.0f / 1000);
                int second = (int) (lastSecond % 60);
                int minute = (int) (lastSecond / 60 % 60);
                int hour = (int) (lastSecond / 60 / 60 % 24);
                int day = (int) (lastSecond / 60 / 60 / 24);
                activityBuyButton.setText("\u8ddd\u5f00\u59cb" + day + "\u5929" + hour + "\u65f6" + minute
                        + "\u5206" + second + "\u79d2");
                activityBuyButton.setClickable(false);
            } else if (rushCountdown > 0) {
                activityBuyButton.setBackgroundColor(redColor);
                activityBuyButton.setText("\u70b9\u6211\u5f00\u62a2");
                activityBuyButton.setClickable(true);
            } else {
                activityBuyButton.setBackgroundColor(0xffcccccc);
                activityBuyButton.setText("\u5546\u54c1\u5df2\u62a2\u5b8c");
                activityBuyButton.setClickable(false);
            }
        }
        // The adapter gets the countdown for every list type, not only listType 1.
        productAdapter.setCountdown(rushCountdown);
    }

    private void gotoTaobaoLogin() {
        // The fixed page name and a ProductAuthCallback are passed to authorization, so the result
        // comes back to this activity.
        AppFacade.getInstance().getAuthService().authorizationTaobao("\u5546\u54c1\u8be6\u60c5\u9875",
                new ProductAuthCallback(this));
    }

}
