/*
 * Hosts a web view of the user's shopping cart, with a coupon summary view and a rebate-search bar
 * below it. onCreate binds the views, wires the listeners and sets up the WebView clients. It then
 * either loads the cart page or, when AlibcLogin reports no login, shows an authorization prompt.
 * Cart analysis results arrive on the main thread as CartsAnalysisEvent through EventBus; the
 * handler stores the product list, coupon count and rounded savings, then reports an exposure
 * event built from them and the injected entranceSource. Dismissal flags and a guide-completion
 * marker are kept in PreferenceHelper.
 */
package com.obraren.vipgift.main.mycarts;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.main.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.mall.AnalysisCartsManager;
import com.obraren.vipgift.business.mall.AnalysisOrdersManager;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.mall.MallNavigator;
import com.obraren.vipgift.main.mycarts.event.CartsAnalysisEvent;
import com.obraren.vipgift.main.mycarts.view.MyCartsCouponView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through ARouter at this path; entranceSource below is filled from the same navigation
 * request.
 */
@Route(path = "/mycarts/MyCartsActivity")
public class MyCartsActivity extends BaseActivity {

    /**
     * Preference keys: closing the rebate-step or tips panel writes today's date as yyyy-MM-dd
     * under its key, and tapping the last guide step writes a marker under the guide key.
     */
    private static final String COUPON_GUIDE_KEY_PREF = "coupon_guide_key";
    private static final String REBATE_STEP_KEY_PREF = "rebate_step_key";
    private static final String GUIDE_KEY_PREF = "guide_key";
    private static final String TIPS_SHOW_KEY_PREF = "tips_show_key";

    /**
     * Cleared when the user closes the matching panel, alongside the visibility changes made in
     * bindListeners.
     */
    boolean showRebateStep = true;
    boolean showBottomTips = true;

    PreferenceHelper preferences;
    SimpleDateFormat dateFormat;
    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(2131624205)
    MyCartsCouponView mMyCartsCouponView;
    @BindView(2131624208)
    View mLayoutRebateStep;
    @BindView(2131624210)
    FrameLayout mLayoutTips;
    @BindView(2131624211)
    ImageView mBtnCloseTips;
    @BindView(2131624212)
    View mBottomLayout;
    @BindView(2131624213)
    LinearLayout mLikeLayout;
    @BindView(2131624214)
    ImageView mIvLike;
    @BindView(2131624216)
    LinearLayout mTipsLayout;
    @BindView(2131624217)
    TextView mTvTips;
    @BindView(2131624218)
    ImageView mIvQuestion;
    @BindView(2131624219)
    View mStepOne;
    @BindView(2131624220)
    View mStepTwo;
    @BindView(2131624221)
    View mStepThree;
    @BindView(2131624222)
    View mCounponStep;
    @BindView(2131624204)
    View mProgressBar;
    @BindView(2131624215)
    TextView mTvSearchRebate;
    @BindView(2131624223)
    View mAuthorizeLayout;
    @BindView(2131624224)
    TextView mTvAuthorize;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    ViewGroup.LayoutParams progressBarParams;
    private CartsRequest searchPresenter;
    MallDataRequester cartRequest;
    private AlibcLogin alibcLogin;

    /**
     * Filled by handleMyCartsEvent; couponCount and couponSavings are set before
     * trackExposure(true, ...) reads them, so that order must be kept.
     */
    List<ProductInfo> products;
    int couponCount;
    double couponSavings;
    double faqProductPrice;
    int loadProgress;
    int stepIndex;

    /**
     * Id needed by the like, cart-status and rebate requests; each of those paths checks it for
     * empty before sending anything.
     */
    String sourceId;
    String shopId;
    String productId;

    boolean isSearchingRebate = false;
    boolean isPageActive = true;
    private boolean isDestroyed = false;
    /**
     * Values entranceSource may hold; trackExposure maps each one to a fixed label and leaves the
     * entrance field out for any other value, including the default 0.
     */
    private static final int SOURCE_SEARCH_BAR = 1;
    private static final int SOURCE_MY_ICON = 2;
    private static final int SOURCE_ZERO_BUY_CART = 3;
    private static final int SOURCE_ZERO_BUY_POPUP = 4;
    /**
     * Injected by ARouter from the navigation extras and read only when building the exposure
     * event.
     */
    @Autowired
    protected int entranceSource;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarMode(this, false);
        setContentView(com.obraren.vipgift.main.R.layout.activity_my_carts);
        // Binding must come before bindListeners and initWebView2, because both use the bound
        // views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; between the two, handleMyCartsEvent
        // receives cart analysis events.
        EventBus.getDefault().register(this);

        searchPresenter = new CartsRequest(getApplicationContext());
        cartRequest = new MallDataRequester(getApplicationContext());
        preferences = PreferenceHelper.getInstance(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        alibcLogin = AlibcLogin.getInstance();

        bindListeners();
        // The WebView clients must exist before checkAuthorization runs, since it may call
        // loadCartWebPage, which passes both clients to MallNavigator.
        initWebView2();
        checkAuthorization();
        EventTracker.getInstance(this).track("show", "page_show", "");
        AnalysisOrdersManager manager = AnalysisOrdersManager.getInstance(this);
        manager.enterTaobao();
    }

    /**
     * When no login is found, shows the authorize layout; its button starts authorization with an
     * AuthorizationListener tied to this activity. Otherwise the cart page loads at once.
     */
    private void checkAuthorization() {
        if (!MallNavigator.isTaobaoLoggedIn(alibcLogin)) {
            mAuthorizeLayout.setVisibility(View.VISIBLE);
            mTvAuthorize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppFacade.getInstance().getAuthService().authorizationTaobao("淘宝购物车", new AuthorizationListener(MyCartsActivity.this));
                }
            });

        } else {
            loadCartWebPage();
        }
    }

    /**
     * Shows the first of three guide overlays while no marker is stored under the guide key,
     * otherwise loads the cart directly; the marker is written when the third step is tapped.
     */
    private void showGuideIfNeeded() {
        if (TextUtils.isEmpty(preferences.getString(GUIDE_KEY_PREF, ""))) {
            mStepOne.setVisibility(View.VISIBLE);
            EventTracker.getInstance(this).track("show", "guide_one", "");
        } else {
            loadCartWebPage();
        }
    }

    final void loadCartWebPage() {
        MallNavigator.openTaobaoCart(this, mWebView, webViewClient, webChromeClient);
    }

    /**
     * Posts a RebateRunnable carrying the product to the UI thread, so callers on worker threads
     * can hand results to this activity.
     */
    final void publishProduct(ProductInfo product) {
        ThreadHelper.runOnUiThread(new RebateRunnable(this, product));
    }

    /**
     * AnalysisCartsManager configures the WebView first. The progress and page clients, both
     * holding this activity, are then kept in fields so that later loadCartWebPage calls reuse the
     * same instances.
     */
    private void initWebView2() {
        AnalysisCartsManager managet = AnalysisCartsManager.getInstance(this);
        managet.initWebView(mWebView);
        webChromeClient = new ProgressChromeClient(this);
        webViewClient = new CartsWebViewClient(this);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
    }

    private void bindListeners() {
        findViewById(com.obraren.vipgift.main.R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records today's date in yyyy-MM-dd form before hiding the top panel and clearing
                // showRebateStep.
                String today2 = dateFormat.format(new Date());
                preferences.putString(REBATE_STEP_KEY_PREF, today2);
                preferences.apply();
                mLayoutRebateStep.setVisibility(View.GONE);
                EventTracker.getInstance(MyCartsActivity.this).track("click", "top_layout", "");
                showRebateStep = false;
            }
        });

        findViewById(com.obraren.vipgift.main.R.id.my_carts_btn_close_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the top panel, applied to the bottom tips panel and
                // showBottomTips.
                String today2 = dateFormat.format(new Date());
                preferences.putString(TIPS_SHOW_KEY_PREF, today2);
                preferences.apply();
                mLayoutTips.setVisibility(View.GONE);
                showBottomTips = false;
                EventTracker.getInstance(MyCartsActivity.this).track("click", "bottom_tips_layout", "");
            }
        });

        mIvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAQ address is built from faqProductPrice as it stands at tap time.
                ARouter.getInstance()
                        .build(Uri.parse(AppConfig.buildFaqUrl(faqProductPrice))).navigation();
                EventTracker.getInstance(MyCartsActivity.this).track("click", "detail_product_page_faq", "");
            }
        });

        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs user info first; with it and a non-empty sourceId, asks cartRequest to
                // update the cart status, passing the current network availability as a flag. Any
                // exception thrown while sending shows a failure toast.
                if (NetRequestHelper.getUserInfo() != null) {
                    if (!TextUtils.isEmpty(sourceId)) {
                        try {
                            cartRequest.updateCartStatus(sourceId, new CollectionResponseListener(MyCartsActivity.this),
                                    null, NetworkUtils.isNetworkAvailable(MyCartsActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(MyCartsActivity.this, "修改状态失败");
                        }
                    } else {
                        // With an empty id the toast appears only when the network is up, so
                        // offline taps do nothing.
                        if (NetworkUtils.isNetworkAvailable(MyCartsActivity.this)) {
                            ToastUtils.showToast(MyCartsActivity.this, "id为空,请刷新页面");
                        }
                    }
                } else {
                    // Starts authorization with no listener, so nothing on this screen reacts to
                    // its outcome.
                    AppFacade.getInstance().getAuthService().authorizationTaobao("淘宝购物车", null);
                }
            }
        });

        mTitleBar.initViews();
        mTitleBar.getUnderLine().setVisibility(View.INVISIBLE);
        mTitleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setBarBackground(ContextCompat.getDrawable(this, com.obraren.vipgift.main.R.drawable.bg_my_carts_coupon));
        mTitleBar.getTitleView().setTextColor(Color.WHITE);
        mTitleBar.getTitleView().setTextSize(18);
        mTitleBar.setTitle("查券指南");
        TextView subTitle = mTitleBar.getRightTextView();
        subTitle.setTextColor(Color.WHITE);
        subTitle.setTextSize(14);
        // The right side of the title bar opens the coupon-search guide screen through ARouter.
        mTitleBar.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/mycarts/SearchCouponGuideActivity").navigation();
            }
        });

        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // A long press on the title bar is handled by CopyTextLongClickListener, which gets the
        // system clipboard service.
        mTitleBar.setOnLongClickListener(new CopyTextLongClickListener(this, clipboardManager));
        progressBarParams = mProgressBar.getLayoutParams();
        mTvSearchRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while isSearchingRebate is set. Without user info the tap
                // starts authorization; with it, the searching message replaces the button before
                // queryRebate sends the request.
                if (!isSearchingRebate) {
                    if (NetRequestHelper.getUserInfo() == null) {
                        AppFacade.getInstance().getAuthService().authorizationTaobao("淘宝购物车", null);
                    } else {
                        showRebateSearching("正在查询返利...");
                        EventTracker.getInstance(MyCartsActivity.this)
                                .track("click", "search_rebate_btn", "");
                        queryRebate();
                    }
                }
            }
        });

        // The coupon overlay is dismissed with one tap and nothing is stored, unlike the top and
        // bottom panels.
        mCounponStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCounponStep.setVisibility(View.GONE);
                EventTracker.getInstance(MyCartsActivity.this)
                        .track("click", "get_coupon_layer", "");
            }
        });

        // The guide advances one, two, three on each tap; every step logs a click for the overlay
        // left and a show for the next one.
        mStepOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStepOne.setVisibility(View.GONE);
                mStepTwo.setVisibility(View.VISIBLE);
                mStepThree.setVisibility(View.GONE);
                EventTracker.getInstance(MyCartsActivity.this).track("click", "guide_one", "");
                EventTracker.getInstance(MyCartsActivity.this).track("show", "guide_two", "");
            }
        });

        mStepTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStepTwo.setVisibility(View.GONE);
                mStepThree.setVisibility(View.VISIBLE);
                EventTracker.getInstance(MyCartsActivity.this).track("click", "guide_two", "");
                EventTracker.getInstance(MyCartsActivity.this).track("show", "guide_three", "");
            }
        });

        mStepThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(MyCartsActivity.this).track("click", "guide_three", "");
                mStepThree.setVisibility(View.GONE);
                // remember that the guide has been completed
                preferences.putString(GUIDE_KEY_PREF, "has");
                preferences.apply();
                // The cart page is loaded only after the guide finishes, so a user inside the
                // guide sees no cart behind it.
                loadCartWebPage();
            }
        });

        mMyCartsCouponView.setListener(new CartActionListener(this));
    }

    /**
     * Shows a status message without the question icon.
     */
    final void showRebateSearching(String s) {
        showTips(s, false);
    }

    /**
     * Swaps the search button for the tips row; showQuestion decides whether the FAQ icon is
     * offered. hideTips reverses the swap.
     */
    final void showTips(String message, boolean showQuestion) {
        mTvSearchRebate.setVisibility(View.GONE);
        mTipsLayout.setVisibility(View.VISIBLE);
        mIvQuestion.setVisibility(showQuestion ? View.VISIBLE : View.GONE);
        mTvTips.setText(message);
    }

    final void hideTips() {
        mTvSearchRebate.setVisibility(View.VISIBLE);
        mTipsLayout.setVisibility(View.GONE);
    }

    /**
     * Sends a cart query for sourceId, with the result going to a CollectionStatusListener tied to
     * this activity. Exceptions are only printed, and an empty id produces a toast instead of a
     * request.
     */
    final void searchRebate() {
        if (!TextUtils.isEmpty(sourceId)) {
            try {
                cartRequest.queryCart(sourceId, new CollectionStatusListener(MyCartsActivity.this),
                        null, NetworkUtils.isNetworkAvailable(MyCartsActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(this, "id为空,请刷新页面");
        }

    }

    /**
     * Requests products for sourceId; results go to ProductInfoListener and failures to
     * CartsErrorListener, both tied to this activity. A JSONException while building the request
     * shows an error toast instead.
     */
    final void queryRebate()  {
        if (TextUtils.isEmpty(sourceId)) {
            ToastUtils.showToast(this, "mSourceId为空");
        } else {
            try {
                searchPresenter.requestCartsBySource(sourceId, new ProductInfoListener(this),
                        new CartsErrorListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "查询出错");
            }
        }
    }

    /**
     * Steps back through the web view's history first, so the activity closes only when the page
     * has nowhere to go back to.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread. What 1 switches the coupon view to loading; what 2 carries the
     * analysis result. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyCartsEvent(CartsAnalysisEvent event) {
        // isDestroyed() here is the Activity method, not the private field of the same name.
        if (event == null || isDestroyed()) {
            return;
        }
        switch (event.getWhat()) {
            // analysis of the cart has started
            case 1:
                mMyCartsCouponView.showLoading();
                break;
            // analysis finished, data holds the products found
            case 2:
                if (event.getData() == null) {
                    mMyCartsCouponView.showEmpty();
                    trackExposure(false, event.getElapsedMillis());
                    break;
                }
                // The cast assumes the event data is a list of ProductInfo. An empty list is
                // handled like null data: the empty state is shown and the exposure is reported
                // without a coupon.
                products = (List<ProductInfo>) event.getData();
                if (products == null || products.size() == 0) {
                    mMyCartsCouponView.showEmpty();
                    trackExposure(false, event.getElapsedMillis());
                } else {
                    couponCount = products.size();
                    couponSavings = calculateCouponSavings(products);
                    mMyCartsCouponView.showCoupons(couponCount, couponSavings);
                    trackExposure(true, event.getElapsedMillis());
                }
                break;
        }
    }

    /**
     * Adds, for each valid product that has a coupon, the rounded difference between final price
     * and coupon price. For example, 25.6 − 20.1 = 5.5 rounds to 6, and 10.0 − 9.7 = 0.3 rounds to
     * 0, giving 6.0. Null input gives 0.
     */
    private double calculateCouponSavings(List<ProductInfo> products) {
        double savings = 0;
        if (products != null) {
            for (ProductInfo productInfo : products) {
                if (productInfo.isValid() && productInfo.isHasCoupon()) {
                    savings += Math.round(productInfo.getFinalPrice() - productInfo.getCouponFinalPrice());
                }
            }
        }
        return savings;
    }

    /**
     * Builds the exposure properties from the entrance label, the coupon flag and button text,
     * plus count, savings and search time when coupons were found.
     */
    public void trackExposure(boolean hasCoupon, long millis) {
        JSONObject object = new JSONObject();
        try {
            if (entranceSource == SOURCE_SEARCH_BAR) {
                object.put("mycar_in_entrance_source", "首页搜索栏右边入口");
            } else if (entranceSource == SOURCE_MY_ICON) {
                object.put("mycar_in_entrance_source", "我的icon-淘宝购物车");
            } else if (entranceSource == SOURCE_ZERO_BUY_CART) {
                object.put("mycar_in_entrance_source", "0元购购物车");
            } else if (entranceSource == SOURCE_ZERO_BUY_POPUP) {
                object.put("mycar_in_entrance_source", "0元购引导弹窗");
            }
            object.put("is_coupon", hasCoupon);
            object.put(TrackKeys.BUTTON_TEXT, hasCoupon ? "去领取" : "去搜索");
            if (hasCoupon) {
                object.put("mycar_find_coupon_num", couponCount);
                // intValue truncates the savings, so 6.0 is sent as 6.
                object.put("mycar_coupon_money_num", Double.valueOf(couponSavings).intValue());
                // only report search times up to five minutes
                if (millis > 0 && millis <= 300_000) {
                    object.put("search_coupon_time", millis / 1000);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, carrying whatever properties were added before it.
        SensorsDataAPI.sharedInstance().track("mycar_exposure_view", object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the listener drops the CartActionListener, which was created with this
        // activity.
        mMyCartsCouponView.setListener(null);
    }

}
