/*
 * Shows product search results for one keyword, with sortable tabs, a price and Tmall filter
 * panel, and a one- or two-column toggle. Requests go through a ProductSearchLoader and results
 * render through a ProductListAdapter. Views, drawables and the loader are built only in
 * onLazyLoad, so a search() that arrives earlier just stores the keyword and sets pendingSearch,
 * and onLazyLoad replays it once viewReady is set. Tab clicks, filter confirm and filter reset all
 * end in searchLoader.loadProducts, using the shared fields currentTab, the per-tab toggles,
 * minPrice/maxPrice, tmallFilter and sourceFlag. Loader callbacks are wrapped in helper runnables
 * and posted to the UI thread, and several members are package-private so those same-package
 * helpers can reach them.
 */
package com.obraren.vipgift.main.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.KeyboardUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.fragment.BaseFragment;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.view.QuanLinearLayoutManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.adapter.ProductListAdapter;
import com.obraren.vipgift.main.search.presenter.ProductSearchLoader;
import com.obraren.vipgift.main.search.view.SearchResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultFragment extends BaseFragment implements View.OnClickListener, SearchResultCallback {
    View filterBgView;
    View filterView;
    private View loadingLayout;
    private View loadingAnimationView;
    private AlphaAnimation listFadeInAnimation;
    RelativeLayout filterLayout;
    private AlphaAnimation filterBgFadeInAnimation;
    private AlphaAnimation filterBgFadeOutAnimation;
    private TranslateAnimation filterSlideInAnimation;
    private TranslateAnimation filterSlideOutAnimation;
    private TextView filterTextView;
    /**
     * 13801 makes every request use tmallSearchType; any other value uses searchType. 13800 also
     * picks the adapter label and the tracked search type, and it maps the preferential button to
     * tab 2 instead of 3. The value must be set through setPageType before onLazyLoad, because
     * initViews reads it when it builds the adapter.
     */
    int pageType = 13800;
    RecyclerView recyclerView;
    private TextView comprehensiveButton;
    private TextView salesButton;
    private TextView priceTextView;
    private boolean priceSortAscending = true;
    /**
     * These three toggles start false and flip only when their tab is tapped while it is already
     * current. getRequestPage turns a set toggle into page index 0 and a clear one into 1; tabs 2
     * and 3 share preferentialToggled.
     */
    private boolean salesToggled = false;
    private boolean preferentialToggled = false;
    private boolean comprehensiveToggled = false;
    private boolean filterShown = false;
    /**
     * Holds whatever loadTabResults last looked up in resultCache, or null when that key had no
     * entry.
     */
    private List<ProductInfo> cachedProducts = new ArrayList<>();
    private List<ProductInfo> productList = new ArrayList<>();
    /**
     * While true, showFilter, hideFilter and filter_btn clicks do nothing.
     */
    boolean filterLocked = false;
    private EditText topPriceEdit;
    private EditText bottomPriceEdit;
    private TextView resetButton;
    private TextView confirmButton;
    /**
     * Sent as the last argument of every loadProducts call. search() sets it to 0 for the two
     * auto-recommend sources and to 1 for any other non-null source. A null source leaves the
     * previous value in place.
     */
    int sourceFlag = 1;
    private int selectedColor = -42409;
    private int normalColor = -6710887;
    private Drawable priceUpDrawable;
    private Drawable priceDownDrawable;
    private Drawable priceDrawable;
    private Drawable filterDrawable;
    private Drawable filterRedDrawable;
    ProductListAdapter productAdapter;
    private FrameLayout tmallSelectLayout;
    private ImageView tmallIcon;
    private TextView tmallText;
    /**
     * Set by search() when the views are not built yet; onLazyLoad clears it and sends the stored
     * search.
     */
    private boolean pendingSearch = false;
    /**
     * 0 is comprehensive, 1 is sales, 2 is price (or preferential when pageType is 13800) and 3 is
     * preferential otherwise. selectTab updates it only after onClick's branch has run, so the
     * branches compare against the previously selected tab.
     */
    int currentTab = 0;
    /**
     * Together with maxPrice, -1 means no bound on that side. resetFilters and reset_btn put both
     * back to -1; yes_btn derives them from the two edit fields.
     */
    int minPrice;
    int maxPrice;
    String searchHint;
    ProductSearchLoader searchLoader;
    /**
     * Set to 2 when a tab toggle flips, but loadTabResults, yes_btn and reset_btn put it back to 1
     * before each request they send. onLazyLoad and search() pass a literal 1, so every request in
     * this class carries sort value 1.
     */
    int sortState = 1;
    private int tmallSelected = 0;
    String searchKeyword;
    boolean sortEnabled = true;
    LinearLayout emptyLayout;
    private List<ProductInfo> displayedProducts;
    /**
     * Keys are "tab-page", for example "1-0" for the sales tab with salesToggled set. Price and
     * Tmall bounds are not part of the key, so the map is cleared on a new search, on filter
     * confirm and on filter reset.
     */
    private HashMap<String, List<ProductInfo>> resultCache = new HashMap<>();
    boolean isFirstPage = true;
    private boolean isFirstLoad = true;
    boolean searchInProgress = false;
    /**
     * 1 once a Tmall-only filter has been confirmed with yes_btn, -1 otherwise. tmallSelected
     * holds the panel's unconfirmed choice.
     */
    int tmallFilter = -1;
    QuanLinearLayoutManager productLayoutManager;
    /**
     * Becomes true at the end of onLazyLoad's setup. Before that, search() only queues the
     * keyword.
     */
    private boolean viewReady = false;
    int tmallSearchType = 1;
    int searchType = 998;
    String searchSource;
    /**
     * Kept across onCreateView calls, so the inflated layout and the state bound to it survive
     * view recreation.
     */
    private View rootView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same view tree.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        }
        if (rootView != null) {
            // A View can have only one parent, so the retained root is detached from any earlier
            // container before it is returned; adding it again while still attached would throw
            // IllegalStateException.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader that initDrawables created and drops the reference.
        searchLoader.destroy();
        searchLoader = null;
    }

    @BindView(2131624740)
    ImageView mIvTwoRowIcon;
    private boolean twoRowLayout = true;
    @Override
    public void onLazyLoad() {
        // Order matters: initDrawables creates searchLoader and the icons, initViews builds the
        // adapter from pageType and searchChannel, and bindClickListeners needs those views. Only
        // after all three can a queued search run.
        initDrawables();
        initViews();
        bindClickListeners();
        viewReady = true;
        if (pendingSearch) {
            pendingSearch = false;
            // Runs after initViews, because resetFilters skips all view and price resets while
            // bottomPriceEdit is still null.
            resetFilters();//重置筛选条件
            productAdapter.setKeyword(searchKeyword);

            showLoading();
            // A fresh search always asks for page index 1 with sort value 1, keyed by the tab that
            // resetFilters just set to 0.
            if (pageType == 13801) {
                searchLoader.loadProducts(tmallSearchType, searchKeyword, currentTab, 1, 1, tmallFilter, minPrice, maxPrice,sourceFlag);
            } else {
                searchLoader.loadProducts(searchType, searchKeyword, currentTab, 1, 1, tmallFilter, minPrice, maxPrice,sourceFlag);
            }
        }
    }

    private void initDrawables() {
        priceUpDrawable = getResources().getDrawable(R.drawable.search_ic_price_top);
        priceDownDrawable = getResources().getDrawable(R.drawable.search_ic_price_down);
        priceDrawable = getResources().getDrawable(R.drawable.search_ic_price);
        // setCompoundDrawables draws a drawable within its bounds, so every icon gets bounds from
        // its minimum size before use.
        priceUpDrawable.setBounds(0, 0, priceUpDrawable.getMinimumWidth(), priceUpDrawable.getMinimumHeight());
        // The down arrow is sized from the up arrow so the price label does not shift when the
        // direction flips.
        priceDownDrawable.setBounds(0, 0, priceUpDrawable.getMinimumWidth(), priceUpDrawable.getMinimumHeight());
        priceDrawable.setBounds(0, 0, priceDrawable.getMinimumWidth(), priceDrawable.getMinimumHeight());

        filterDrawable = getResources().getDrawable(R.drawable.search_ic_filter);
        filterRedDrawable = getResources().getDrawable(R.drawable.search_ic_filter_red);
        filterDrawable.setBounds(0, 0, filterDrawable.getMinimumWidth(), filterDrawable.getMinimumHeight());
        filterRedDrawable.setBounds(0, 0, filterRedDrawable.getMinimumWidth(), filterRedDrawable.getMinimumHeight());

        // The loader is created here rather than in onCreate, so it exists only after lazy loading
        // has run.
        searchLoader = new ProductSearchLoader(getContext(), this);
    }

    private void initViews() {
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        loadingAnimationView = rootView.findViewById(com.obraren.vipgift.business.R.id.animationView);
        // Attaches and starts the loading animation once. showLoading and hideLoading later only
        // toggle the container's visibility.
        loadingAnimationView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.obraren.vipgift.business.R.anim.business_loading_dialog_anim));
        loadingAnimationView.getAnimation().start();
        comprehensiveButton = (TextView) rootView.findViewById(R.id.comprehensive_btn);
        salesButton = (TextView) rootView.findViewById(R.id.sales_btn);
        filterTextView = (TextView) rootView.findViewById(R.id.filter_tx);
        priceTextView = (TextView) rootView.findViewById(R.id.price_tx);
        preferentialButton = (TextView) rootView.findViewById(R.id.preferential_rate_btn);
        preferentialButton.setText("价格");
        filterLayout = (RelativeLayout) rootView.findViewById(R.id.filter_layout);
        filterBgView = rootView.findViewById(R.id.filter_layout_bg_view);
        filterView = rootView.findViewById(R.id.filter_view);
        topPriceEdit = (EditText) rootView.findViewById(R.id.edit_top_price);
        bottomPriceEdit = (EditText) rootView.findViewById(R.id.edit_bottom_price);
        resetButton = (TextView) rootView.findViewById(R.id.reset_btn);
        confirmButton = (TextView) rootView.findViewById(R.id.yes_btn);
        tmallSelectLayout = (FrameLayout) rootView.findViewById(R.id.select_tmall_layout);
        tmallIcon = (ImageView) rootView.findViewById(R.id.iv_select_tmall_product);
        tmallText = (TextView) rootView.findViewById(R.id.tv_select_tmall);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        productLayoutManager = new QuanLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(productLayoutManager);
        // The label and searchChannel are read only here, so calling setSearchChannel after lazy
        // loading does not reach the adapter.
        productAdapter = new ProductListAdapter(productLayoutManager, pageType == 13800?"全部":"搜券",searchChannel);
        recyclerView.setAdapter(productAdapter);
        // The scroll listener receives this fragment.
        recyclerView.addOnScrollListener(new SearchResultScrollListener(this));
    }

    @OnClick(2131624739)
    void changeRow(){
        // twoRowLayout starts true. Each tap flips it, swaps the icon to match and pushes the new
        // mode to the adapter.
        twoRowLayout = !twoRowLayout;
        mIvTwoRowIcon.setImageResource(twoRowLayout ? R.drawable.search_ic_two_row : R.drawable.search_ic_single_row);
        productAdapter.setTwoRowLayout(twoRowLayout);
    }

    private TextView preferentialButton;

    private void bindClickListeners() {
        // The fragment is the single click listener for these views; onClick dispatches by view
        // id.
        rootView.findViewById(R.id.preferential_rate_btn).setOnClickListener(this);
        rootView.findViewById(R.id.filter_btn).setOnClickListener(this);

        rootView.findViewById(R.id.comprehensive_btn).setOnClickListener(this);
        rootView.findViewById(R.id.sales_btn).setOnClickListener(this);
        rootView.findViewById(R.id.go_to_classify_btn).setOnClickListener(this);
        filterBgView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        tmallSelectLayout.setOnClickListener(this);

    }

    /**
     * Changes only the panel's look and tmallSelected; tmallFilter is set later, when yes_btn
     * confirms. 0 clears the choice, 1 toggles it, and any other value, such as the 2 passed for
     * the coupon layout, leaves everything unchanged.
     */
    private void setTmallSelected(int type) {
        if (type == 0) {
            tmallIcon.setVisibility(View.INVISIBLE);
            tmallText.setTextColor(0xFF434343);
            tmallSelectLayout.setBackgroundResource(R.drawable.product_filter_normal_bg);
            tmallSelected = 0;
        } else if (type == 1) {
            if (tmallSelected == 1) {
                tmallIcon.setVisibility(View.INVISIBLE);
                tmallText.setTextColor(0xFF434343);
                tmallSelectLayout.setBackgroundResource(R.drawable.product_filter_normal_bg);
                tmallSelected = 0;
            } else {
                tmallIcon.setVisibility(View.VISIBLE);
                tmallText.setTextColor(0xFFFF4D4D);
                tmallSelectLayout.setBackgroundResource(R.drawable.product_filter_select_bg);
                tmallSelected = 1;
            }
        }
    }

    private void showFilter() {
        // The animations are created on first use and then reused. The views are made visible
        // before the animations start so the fade and slide can be seen. Over 300 ms the panel
        // slides down from one own height above its place while the background fades in.
        if (!filterLocked) {
            EventTracker.getInstance(getContext())
                    .track("show", "filter_show", "", "", String.valueOf(pageType), "", "");
            this.filterShown = true;
            if (this.filterBgFadeInAnimation == null) {
                this.filterBgFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                this.filterBgFadeInAnimation.setDuration(300);

                this.filterBgFadeInAnimation.setAnimationListener(new SearchResultShowAnimListener(this));
            } if (this.filterSlideInAnimation == null) {
                this.filterSlideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
                this.filterSlideInAnimation.setDuration(300);
            }
            this.filterLayout.setVisibility(View.VISIBLE);
            this.filterBgView.setVisibility(View.VISIBLE);
            this.filterView.setVisibility(View.VISIBLE);
            this.filterBgView.startAnimation(this.filterBgFadeInAnimation);
            this.filterView.startAnimation(this.filterSlideInAnimation);
        }
    }

    private void hideFilter() {
        // Unlike showFilter, this does not change any view's visibility itself; the fade-out and
        // slide-out animations carry their own listeners.
        if (!filterLocked) {
            this.filterShown = false;
            if (this.filterBgFadeOutAnimation == null) {
                this.filterBgFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                this.filterBgFadeOutAnimation.setDuration(300);
                this.filterBgFadeOutAnimation.setAnimationListener(new SearchResultHideAnimListener(this));
            }
            if (this.filterSlideOutAnimation == null) {
                this.filterSlideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                this.filterSlideOutAnimation.setDuration(300);
                this.filterSlideOutAnimation.setAnimationListener(new SearchResultEndAnimListener(this));
            }

            this.filterBgView.startAnimation(this.filterBgFadeOutAnimation);
            this.filterView.startAnimation(this.filterSlideOutAnimation);
        }
    }

    public void setPageType(int type) {
        pageType = type;
    }
    String searchChannel;
    public void setSearchChannel(String channel) {
        this.searchChannel = channel;
    }
    String searchStartTime;
    public void search(String keyword, String source) {
        // The start time is kept in a field as well as sent with the start_search event.
        searchStartTime = String.valueOf(System.currentTimeMillis());
        JSONObject p = new JSONObject();
        try {
            p.put(TrackKeys.SEARCH_KEYWORD, keyword);
            p.put(TrackKeys.SEARCH_TYPE, pageType == 13800?"全部":"搜券");
            p.put(TrackKeys.SEARCH_SOURCE, source);
            p.put(TrackKeys.SEARCH_START_TIME, searchStartTime);
            p.put(TrackKeys.SEARCH_CHANNEL, searchChannel);
            SensorsDataAPI.sharedInstance().track("start_search", p);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.searchKeyword = keyword;
        searchSource = source;
        // A null source keeps the previous sourceFlag, for example 0 left over from an earlier
        // auto-recommend search.
        if(searchSource != null) {
            sourceFlag = (searchSource.equals("autoRecommend") || searchSource.equals("cart_autoRecommend"))? 0:1;//0-自动推荐搜索1正常搜索
        }

        // Before lazy loading the keyword is only stored; onLazyLoad sends it later with the same
        // arguments used in the else branch.
        if (!viewReady) {
            pendingSearch = true;
        } else {
            resetFilters();
            showLoading();
            productAdapter.setKeyword(searchKeyword);
            if (pageType == 13801) {
                searchLoader.loadProducts(tmallSearchType, searchKeyword, currentTab, 1, 1, tmallFilter, minPrice, maxPrice,sourceFlag);
            } else {
                searchLoader.loadProducts(searchType, searchKeyword, currentTab, 1, 1, tmallFilter, minPrice, maxPrice,sourceFlag);
            }
        }
    }

    /**
     * Returns the search to its defaults: the comprehensive tab, sort value 1, an empty result
     * cache, no price bounds, no Tmall filter, the plain filter label and an empty adapter.
     */
    public void resetFilters() {
        sortState = 1;
        isFirstPage = true;
        isFirstLoad = true;
        searchInProgress = false;
        currentTab = 0;
        resultCache.clear();
        // bottomPriceEdit is null until initViews runs. In that case only the non-view state is
        // reset, and minPrice, maxPrice and tmallFilter keep their current values.
        if (bottomPriceEdit != null) {
            bottomPriceEdit.setText("");
            topPriceEdit.setText("");
            maxPrice = -1;
            minPrice = -1;

            tmallIcon.setVisibility(View.INVISIBLE);
            tmallText.setTextColor(0xFF434343);
            tmallSelectLayout.setBackgroundResource(R.drawable.product_filter_normal_bg);
            tmallSelected = 0;
            tmallFilter = -1;

            filterTextView.setCompoundDrawables(null, null, filterDrawable, null);
            filterTextView.setTextColor(normalColor);
            filterTextView.setText("筛选");
            resetState();
            productAdapter.setProducts(new ArrayList<ProductInfo>(), searchSource, searchKeyword);
        }
    }

    @Override
    public void onProductsRefreshed(final List<ProductInfo> dataList) {
        // The list is handed to a helper runnable posted through ThreadHelper.runOnUiThread, so
        // the view work happens on the UI thread; the two callbacks below do the same with their
        // own helpers.
        ThreadHelper.runOnUiThread(new SearchResultDataRunnable(this, dataList));
    }

    @Override
    public void onProductsAppended(final List<ProductInfo> dataList) {
        ThreadHelper.runOnUiThread(new SearchResultAdapterRunnable(this, dataList));
    }

    private void cacheProducts(final List<ProductInfo> dataList) {
        List<ProductInfo> cachedList = resultCache.get(currentTab + "-" + getRequestPage(currentTab));
        if (cachedList == null) {
            cachedList = new ArrayList<>();
            cachedList.addAll(dataList);
            resultCache.put(currentTab + "-" + getRequestPage(currentTab), cachedList);
        } else {
            if (cachedList.size() > 0) {
                cachedList.clear();
            }
            cachedList.addAll(dataList);
        }
    }

    /**
     * The parameter is a tab index. The method returns 0 when that tab's toggle is set and 1
     * otherwise; tabs 2 and 3 both read preferentialToggled, and any other index gives 1. Example:
     * tab 0 with comprehensiveToggled true gives 0, and tab 1 with salesToggled false gives 1. The
     * local pageType shadows the field of the same name.
     */
    int getRequestPage(final int priceState) {
        int pageType = 0;
        switch (priceState) {
            case 0:
                pageType = (comprehensiveToggled ? 0 : 1);
                break;
            case 1:
                pageType = (salesToggled ? 0 : 1);
                break;
            case 2:
                pageType = (preferentialToggled ? 0 : 1);
                break;
            case 3:
                pageType = (preferentialToggled ? 0 : 1);
                break;
            default:
                pageType = 1;
                break;
        }
        return pageType;
    }

    /** Reports the products of a first result page as shown. */
    void trackSensorsResultPv(List<ProductInfo> products) {
        for (ProductInfo product : products) {
            JSONObject p = new JSONObject();
            // A JSONException skips only this product's event; the loop goes on with the next
            // product.
            try {
                p.put(TrackKeys.SOURCE_ID, product.getSourceId());
                p.put(TrackKeys.POSITION, product.getPosition());
                p.put(TrackKeys.SEARCH_ID, product.getSearchId());
                SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_EXPOSURE, p);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProductsLoadMore(List<ProductInfo> dataList) {
        ThreadHelper.runOnUiThread(new SearchResultPageRunnable(this, dataList));
    }

    @Override
    public void onPageSelected(int typeCode) {
    }

    private void resetState() {
        priceSortAscending = true;
        comprehensiveToggled = false;
        salesToggled = false;
        preferentialToggled = false;
        filterShown = false;
        // The list and the empty layout stay hidden until new results are handled, and the price
        // icon returns to its neutral, no-direction form.
        filterLayout.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        priceTextView.setCompoundDrawables(null, null, priceDrawable, null);
    }

    final void fadeInList() {
        // The 300 ms fade-in is built once with its listener and replayed on each call.
        if (listFadeInAnimation == null) {
            listFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            listFadeInAnimation.setDuration(300);
            listFadeInAnimation.setAnimationListener(new SearchResultStartAnimListener(this));
        }
        recyclerView.startAnimation(listFadeInAnimation);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        //排序筛选
        if (id == R.id.comprehensive_btn) {
            if (filterLayout.getVisibility()==View.VISIBLE) {
                hideFilter();
            }
            // The toggle flips only when this tab is already current. Example: on tab 0, tapping
            // sales leaves salesToggled false and loads (1, 1), then selectTab makes tab 1
            // current; tapping sales again flips salesToggled to true and loads (1, 0).
            if (currentTab == 0) {
                comprehensiveToggled = !comprehensiveToggled;
                sortState = 2;
            }
            if (sortEnabled) {
                loadTabResults(0, comprehensiveToggled ? 0 : 1);
            }
        } else if (id == R.id.sales_btn) {
            if (filterLayout.getVisibility()==View.VISIBLE) {
                hideFilter();
            }
            if (currentTab == 1) {
                salesToggled = !salesToggled;
                sortState = 2;
            }
            if (sortEnabled) {
                loadTabResults(1, salesToggled ? 0 : 1);
            }
        }  else if (id == R.id.price_btn) {
            if (filterLayout.getVisibility()==View.VISIBLE) {
                hideFilter();
            }
            if (currentTab == 2) {
                priceSortAscending = !priceSortAscending;
                sortState = 2;
            }
            if (priceSortAscending) {
                priceTextView.setCompoundDrawables(null, null, priceUpDrawable, null);
            } else {
                priceTextView.setCompoundDrawables(null, null, priceDownDrawable, null);
            }
            if (sortEnabled) {
                loadTabResults(2, priceSortAscending ? 0 : 1);
            }
        } else if (id == R.id.preferential_rate_btn) {
            if (filterLayout.getVisibility()==View.VISIBLE) {
                hideFilter();
            }
            // With pageType 13800 this button drives tab 2; otherwise it drives tab 3. Both share
            // preferentialToggled.
            if (pageType == 13800) {
                if (currentTab == 2) {
                    preferentialToggled = !preferentialToggled;
                    sortState = 2;
                }
                if (sortEnabled) {
                    loadTabResults(2, preferentialToggled ? 0 : 1);
                }
            } else {
                if (currentTab == 3) {
                    preferentialToggled = !preferentialToggled;
                    sortState = 2;
                }
                if (sortEnabled) {
                    loadTabResults(3, preferentialToggled ? 0 : 1);
                }
            }

        } else if (id == R.id.filter_btn) {
            // Returning here also skips selectTab, so a locked filter sends no filter_tab event.
            if (filterLocked) {
                return;
            }
            filterShown = !filterShown;
            if (filterShown) {
                showFilter();
            } else {
                hideFilter();
            }

        } else if (id == R.id.filter_layout_bg_view) {
            hideFilter();
            // A tap on the dimmed background both closes the panel and dismisses the keyboard
            // opened by the price fields.
            KeyboardUtils.hideSoftInput(getContext(), filterLayout);

        } else if (id == R.id.yes_btn) {
            int min = -1;
            // An empty minimum field gives -1 (no bound) when no minimum is in force, and 0 when a
            // minimum had been confirmed before.
            if (TextUtils.isEmpty(bottomPriceEdit.getText())) {
                min = minPrice == -1 ? -1:0;
            } else {
                min = Integer.parseInt(bottomPriceEdit.getText().toString());
            }
            int max = Integer.MAX_VALUE;

            if (TextUtils.isEmpty(topPriceEdit.getText())) {//不设置则为最大值，
                // An empty maximum field gives -1 only when neither bound is in force; otherwise
                // it gives Integer.MAX_VALUE. Example: both fields empty with no earlier filter
                // gives min -1 and max -1, so no price bound is sent.
                max = (maxPrice == -1 && -1 ==min)? -1:Integer.MAX_VALUE;
            } else {
                max = Integer.parseInt(topPriceEdit.getText().toString());
            }

            if (max < min) {
                ToastUtils.showToast(getContext(), "最高价不能小于最低价");
                return;
            }

            showLoading();
            resultCache.clear();
            sortState = 1;
            searchInProgress = true;
            // A maximum with no minimum gets a floor of 0. Example: only "50" typed with no
            // earlier minimum gives min -1 and max 50, which passes the max < min check and is
            // stored as 0..50.
            if (max >= 0 && -1 == min) {
                min = 0;
            }
            maxPrice = max;
            minPrice = min;

            // Both branches send the same request; only the tmallFilter value differs (1 or -1).
            // The request keeps the current tab and that tab's page index.
            if (tmallSelected == 1) {
                tmallFilter = 1;
                searchLoader.loadProducts(pageType == 13801 ? tmallSearchType : searchType, searchKeyword, currentTab,
                        getRequestPage(currentTab), sortState, tmallFilter, minPrice, maxPrice,sourceFlag);
            } else {
                tmallFilter = -1;
                searchLoader.loadProducts(pageType == 13801 ? tmallSearchType : searchType, searchKeyword, currentTab,
                        getRequestPage(currentTab), sortState, tmallFilter, minPrice, maxPrice,sourceFlag);
            }
            EventTracker.getInstance(getContext())
                    .track("show", "filter_tmall", tmallSelected == 0 ? "0" : "1", "", String.valueOf(pageType), "", "");
            hideFilter();
            filterTextView.setTextColor(selectedColor);
            filterTextView.setCompoundDrawables(null, null, filterRedDrawable, null);
            filterTextView.setText("已筛选");
            KeyboardUtils.hideSoftInput(getContext(), filterLayout);
            EventTracker.getInstance(getContext())
                    .track("click", "filter_layout_yes_btn", "", "", String.valueOf(pageType), "", "");
            EventTracker.getInstance(getContext())
                    .track("click", "filter_layout_price_range", String.valueOf(min), String.valueOf(max), String.valueOf(pageType), "", "");

        } else if (id == R.id.reset_btn) {
            // Acts only when a confirmed price or Tmall filter is in force. The request sends -1
            // for the Tmall filter and both price bounds directly, and the fields are cleared
            // afterwards.
            if (maxPrice != -1 || minPrice != -1 || tmallFilter !=-1) {
                sortState = 1;
                searchLoader.loadProducts(pageType == 13801 ? tmallSearchType : searchType, searchKeyword, currentTab,
                        getRequestPage(currentTab), sortState, -1, -1, -1,sourceFlag);
                bottomPriceEdit.setText("");
                topPriceEdit.setText("");
                maxPrice = -1;
                minPrice = -1;

                tmallIcon.setVisibility(View.INVISIBLE);
                tmallText.setTextColor(0xFF434343);
                tmallSelectLayout.setBackgroundResource(R.drawable.product_filter_normal_bg);
                tmallSelected = 0;
                tmallFilter = -1;

                filterTextView.setCompoundDrawables(null, null, filterDrawable, null);
                filterTextView.setTextColor(normalColor);
                filterTextView.setText("筛选");
                resultCache.clear();

            }
        } else if (id == R.id.select_tmall_layout) {
            // Toggles the panel's Tmall choice; it takes effect only when yes_btn confirms it.
            setTmallSelected(1);

        } else if (id == R.id.select_has_coupon_layout) {
            setTmallSelected(2);

        } else if (id == R.id.go_to_classify_btn) {
            // Opens the main activity through ARouter with the tabValue extra.
            ARouter.getInstance()
                    .build("/main/main/MainActivity")
                    .withInt("tabValue", 1999)
                    .navigation();
        }
        // Runs for every click after its branch, so a tab's index and highlight change only after
        // its request has been sent; loadTabResults receives the new tab index directly.
        selectTab(id);
    }

    private void loadTabResults(final int priceState, final int pageIndex) {
        // On a cache hit the cached list is copied into a new list for the adapter and the list
        // scrolls to the top, with no request. On a miss the loader is called with the given tab
        // and page index, and sort value 1.
        cachedProducts = resultCache.get(priceState + "-" + pageIndex);

        // 已经有搜索结果，不再发起请求
        if (cachedProducts != null && cachedProducts.size() > 0) {
            displayedProducts = new ArrayList<>();
            displayedProducts.addAll(cachedProducts);
            productAdapter.setProducts(displayedProducts, searchSource, searchKeyword);
            recyclerView.scrollToPosition(0);
            return;
        }
        showLoading();
        sortState = 1;
        searchInProgress = true;
        if (pageType == 13801) {
            searchLoader.loadProducts(tmallSearchType, searchKeyword, priceState, pageIndex, sortState, tmallFilter, minPrice, maxPrice,sourceFlag);
        } else {
            searchLoader.loadProducts(searchType, searchKeyword, priceState, pageIndex, sortState, tmallFilter, minPrice, maxPrice,sourceFlag);
        }
    }

    final void selectTab(final int id) {
        // Ids that match no tab leave currentTab and all highlights unchanged; filter_btn only
        // sends a tracking event.
        if (id == R.id.price_btn) {
            currentTab = 2;
            priceTextView.setTextColor(selectedColor);
            salesButton.setTextColor(normalColor);
            comprehensiveButton.setTextColor(normalColor);
            preferentialButton.setTextColor(normalColor);
            EventTracker.getInstance(getContext())
                    .track("show", "tab_show", "3", "", String.valueOf(pageType), "", "");
        } else if (id == R.id.filter_btn) {
            EventTracker.getInstance(getContext())
                    .track("click", "filter_tab", "", "", String.valueOf(pageType), "", "");
        }else  if (id == R.id.comprehensive_btn) {
            currentTab = 0;
            priceTextView.setTextColor(normalColor);
            salesButton.setTextColor(normalColor);
            comprehensiveButton.setTextColor(selectedColor);
            preferentialButton.setTextColor(normalColor);
            EventTracker.getInstance(getContext())
                    .track("show", "tab_show", "0", "", String.valueOf(pageType), "", "");
        } else if (id == R.id.sales_btn) {
            currentTab = 1;
            priceTextView.setTextColor(normalColor);
            salesButton.setTextColor(selectedColor);
            comprehensiveButton.setTextColor(normalColor);
            preferentialButton.setTextColor(normalColor);
            EventTracker.getInstance(getContext())
                    .track("show", "tab_show", "1", "", String.valueOf(pageType), "", "");
        }  else if (id == R.id.preferential_rate_btn) {
            // Keeps currentTab consistent with onClick's mapping: tab 2 for pageType 13800,
            // otherwise tab 3. The tracked tab code differs the same way.
            if (pageType == 13800) {
                currentTab = 2;
                EventTracker.getInstance(getContext())
                        .track("show", "tab_show", "2", "", String.valueOf(pageType), "", "");
            } else {
                EventTracker.getInstance(getContext())
                        .track("show", "tab_show", "4", "", String.valueOf(pageType), "", "");
                currentTab = 3;
            }
            priceTextView.setTextColor(normalColor);
            salesButton.setTextColor(normalColor);
            comprehensiveButton.setTextColor(normalColor);
            preferentialButton.setTextColor(selectedColor);

        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    final void clearAdapter() {
        productAdapter.clear();
    }

    final void updateEmptyState() {
        // Shows the empty view only when the adapter holds no data.
        if (productAdapter.hasNoData()) {
            productAdapter.showEmptyView();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }
}
