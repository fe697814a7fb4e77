/*
 * Inflates one equal-width tab view per MainTabBean and keeps the highlighted tab matched to the
 * ViewPager by listening for page selection. A tab click moves the pager without animation and
 * also tells the select listener. Child i always stands for tabList entry i, which lets findTab
 * locate the Mine tab by its server id. The red-dot and badge state live in fields and show only
 * when refreshRedPoint runs, directly or from setTabList or setCartCount.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.main.MainPagerAdapter;
import com.obraren.vipgift.main.main.OnTabSelectListener;
import com.obraren.vipgift.main.main.data.MainTabBean;

import java.util.ArrayList;

/**
 * The main screen's tab bar: one tab per server tab, kept in step with the pager, with the Mine
 * tab's red dot and the cart count badge.
 */
public class MainTabBar extends LinearLayout implements ViewPager.OnPageChangeListener {
    /** The Mine tab's id, which shows the red dot and the count badge. */
    private static final int TAB_MINE = 1002;

    /**
     * Null until setViewPager; without it the selection starts at 0 and clicks only reach the
     * listener.
     */
    private ViewPager viewPager;
    private MainPagerAdapter adapter;
    private OnTabSelectListener onTabSelectListener;
    private ArrayList<MainTabBean> tabList;
    private boolean tabsFromNet;
    /**
     * This setter and setShowMineRedPoint only store the flag; nothing changes on screen until
     * refreshRedPoint runs.
     */
    private boolean showMineGuide;
    private boolean showMineRedPoint;
    private int cartCount;
    private int normalColor = Color.DKGRAY;
    private int selectedColor = Color.RED;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Takes the tab colours the server gave (kept by UserManager), over the default ones. */
    public void initTabs() {
        // The fallback is the colour currently held, so an empty or bad server string keeps the
        // previous colour, which is not always the default.
        normalColor = parseColor(UserManager.getInstance().getTabFontColor(), normalColor);
        selectedColor = parseColor(UserManager.getInstance().getTabFontSelectedColor(), selectedColor);
    }

    private static int parseColor(String color, int fallback) {
        try {
            // TextUtils.isEmpty covers null as well; a string Color.parseColor cannot read throws
            // IllegalArgumentException, caught below.
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    public void setAdapter(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void removeAllTabs() {
        removeAllViews();
        // With tabList null, findTab finds nothing, so refreshRedPoint does nothing until tabs are
        // set again.
        tabList = null;
    }

    public void setTabList(ArrayList<MainTabBean> tabs) {
        // Colours are read first so refreshSelection below paints with the current server colours.
        initTabs();
        removeAllViews();
        tabList = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.main_tab_item, this, false);
            ((TextView) tab.findViewById(R.id.tv_tab_name)).setText(tabs.get(i).getTabName());
            // A final copy of i, so each click lambda keeps its own tab index.
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            // Zero width with weight 1 splits the bar equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshSelection(viewPager == null ? 0 : viewPager.getCurrentItem());
        refreshRedPoint();
    }

    public void setTabsFromNet(boolean fromNet) {
        this.tabsFromNet = fromNet;
    }

    private void selectTab(int position) {
        // The pager moves only to a position the adapter has, but the listener hears of every
        // click; a page change repaints the tabs through onPageSelected.
        if (viewPager != null && adapter != null && position < adapter.getCount()) {
            viewPager.setCurrentItem(position, false);
        }
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(position);
        }
    }

    private void refreshSelection(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == selected);
            ((TextView) tab.findViewById(R.id.tv_tab_name)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    public void setShowMineGuide(boolean show) {
        this.showMineGuide = show;
    }

    public void setShowMineRedPoint(boolean show) {
        this.showMineRedPoint = show;
    }

    public void setCartCount(int count) {
        this.cartCount = count;
        refreshRedPoint();
    }

    /** Shows the Mine tab's red dot (guide or news) and its count badge as they stand. */
    public void refreshRedPoint() {
        View mine = findTab(TAB_MINE);
        if (mine == null) {
            return;
        }
        // The dot shows when either the guide flag or the news flag is set.
        mine.findViewById(R.id.iv_tab_red_point).setVisibility(showMineGuide || showMineRedPoint ? VISIBLE : GONE);
        TextView badge = (TextView) mine.findViewById(R.id.tv_tab_count);
        // The count is written even when the badge is hidden, so it is current when it next shows.
        badge.setText(String.valueOf(cartCount));
        badge.setVisibility(cartCount > 0 ? VISIBLE : GONE);
    }

    private View findTab(int tabId) {
        if (tabList == null) {
            return null;
        }
        // Bounded by both the list and the child count, so an index never reaches past either.
        for (int i = 0; i < tabList.size() && i < getChildCount(); i++) {
            if (tabList.get(i).getId() == tabId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Back on the page: the selection follows the pager again. */
    public void onPageResume() {
        // Only tabs built from the server list are repainted here.
        if (viewPager != null && tabsFromNet) {
            refreshSelection(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageSelected(int position) {
        refreshSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
