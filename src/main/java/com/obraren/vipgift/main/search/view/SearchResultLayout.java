/*
 * Holds the search results pager with two tab buttons and keeps the tab styling in step with the
 * selected page. onFinishInflate finds the views and creates an all page and a coupon page
 * fragment, but only the all page goes into the list that setFragmentManager gives the pager
 * adapter, so that call has to follow inflation. search sends the keyword and filter to the all
 * page and resets the coupon page's filters. While attached, the layout listens on the default
 * EventBus and turns a SearchEvent of kind 1 into a search request through its SearchController.
 */
package com.obraren.vipgift.main.search.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.SearchResultFragment;
import com.obraren.vipgift.main.search.adapter.SearchPagerAdapter;
import com.obraren.vipgift.main.search.controller.SearchController;
import com.obraren.vipgift.main.search.event.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultLayout extends RelativeLayout {

    /**
     * Page types passed to the two fragments through setPageType.
     */
    public static final int TYPE_ALL = 13800;
    public static final int TYPE_COUPON = 13801;
    private FrameLayout allButton;
    private TextView allText;
    private View allLine;
    private FrameLayout couponButton;
    private TextView couponText;
    private View couponLine;
    private FragmentManager fragmentManager;
    ViewPager viewPager;

    SearchResultFragment allFragment;
    SearchResultFragment couponFragment;

    private List<SearchResultFragment> fragments;
    private SearchPagerAdapter pagerAdapter;

    private SearchController searchHelper;

    /**
     * Kept so the fragments created in initFragments get the channel; setSearchText also pushes it
     * to fragments that already exist.
     */
    private String searchText;

    String keyWord;
    String filter;
    boolean searching;
    boolean searchStarted;

    public SearchResultLayout(Context context) {
        this(context, null);
    }

    public SearchResultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot true adds the layout's children under this view, so the findViewById calls
        // in initViews find them.
        LayoutInflater.from(context).inflate(R.layout.search_result_layout, this, true);
    }

    public void setSearchText(String text) {
        this.searchText = text;
        if (allFragment != null) {
            allFragment.setSearchChannel(text);
        }
        if (couponFragment != null) {
            couponFragment.setSearchChannel(text);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews and initFragments run only here, and setFragmentManager and search read the
        // fields they set, so both need inflation to have finished.
        initViews();
        initFragments();
    }

    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        // A new adapter is built on each call and given the fragments list, which holds only the
        // all page.
        pagerAdapter = new SearchPagerAdapter(fragmentManager);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initViews() {
        allButton = (FrameLayout) findViewById(R.id.all_btn);
        allText = (TextView) findViewById(R.id.tv_all);
        allLine = findViewById(R.id.line_all);
        couponButton = (FrameLayout) findViewById(R.id.search_coupon_btn);
        couponText = (TextView) findViewById(R.id.tv_search_coupon);
        couponLine = findViewById(R.id.line_search_coupon);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps the tab styling in step with swipes; tab clicks change the page without animation
        // and reach updateTabs through onPageSelected as well.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0, false);
            }
        });
        couponButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1, false);
            }
        });
    }

    private void initFragments() {
        allFragment = new SearchResultFragment();
        allFragment.setPageType(TYPE_ALL);
        // searchText is null here unless it was set before inflation finished; a later
        // setSearchText updates both fragments.
        allFragment.setSearchChannel(searchText);
        couponFragment = new SearchResultFragment();
        couponFragment.setPageType(TYPE_COUPON);
        couponFragment.setSearchChannel(searchText);

        // only the "all" page is shown in the pager
        fragments = new ArrayList<>();
        fragments.add(allFragment);

        searchHelper = new SearchController(getContext());
    }

    /**
     * Returns to the first page, starts the search on the all page and resets the coupon page's
     * filters.
     */
    public void search(String keyWord, String filter, String sourceFrom) {
        this.keyWord = keyWord;
        this.filter = filter;
        searching = false;
        searchStarted = false;
        searchStarted = true;
        viewPager.setCurrentItem(0);
        allFragment.search(keyWord, filter);
        couponFragment.resetFilters();
    }

    /**
     * Position 0 highlights the all tab with the accent colour, bold text and its underline, and
     * any other position highlights the coupon tab; the other tab gets grey 0xff666666, normal
     * text and a hidden underline that keeps its space.
     */
    public void updateTabs(int position) {
        if (position == 0) {
            allText.setTextColor(0xffff3408);
            FontUtils.setBold(allText);
            FontUtils.setNormal(couponText);
            allLine.setVisibility(View.VISIBLE);
            couponText.setTextColor(0xff666666);
            couponLine.setVisibility(View.INVISIBLE);
        } else {
            allText.setTextColor(0xff666666);
            allLine.setVisibility(View.INVISIBLE);
            couponText.setTextColor(0xffff3408);
            FontUtils.setBold(couponText);
            FontUtils.setNormal(allText);
            couponLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws on a second register of the same subscriber, so registration is tied to
        // attach and undone on detach.
        EventBus.getDefault().register(this);
        if (searchHelper == null) {
            searchHelper = new SearchController(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The event handler checks for null, so events after detach send no request. The
        // controller is recreated when the view is attached again.
        searchHelper = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchEvent(SearchEvent event) {
        // Delivered on the main thread; only kind 1 sends a request, and other kinds are ignored.
        switch (event.getWhat()) {
            case 1:
                String key = (String) event.getData();
                if (!TextUtils.isEmpty(key)) {
                    // data has the form "<text>-<number>"
                    String[] items = key.split("-(?=[^-]*$)");
                    // A key without "-" throws ArrayIndexOutOfBounds, and a non-numeric part
                    // throws NumberFormatException. Both are caught, so no request is made. Only
                    // the last dash splits, so "a-b-3" requests ("a-b", 3).
                    try {
                        if (searchHelper != null) {
                            // Example: data "shoes-2" requests "shoes" with 2; both the result and
                            // error listeners are given this layout.
                            searchHelper.requestSearch(items[0], Integer.parseInt(items[1]),
                                    new SearchResultListener(this), new SearchErrorListener(this),
                                    AppConfig.isDebug());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
