/*
 * Shows a tabbed ranking of products, one CategoryRankingPageFragment per category. onCreate binds
 * the views, wires the back button and the error view's retry, then calls load, which shows the
 * loading layout and asks ClassifyLoader for the category list. The loader answers through the
 * ClassifyDataCallback methods. onClassifyDataLoaded builds the pages and shows the one whose
 * category carries topicId. onDataRefresh swaps the loading layout for the error view, whose retry
 * runs load again.
 */
package com.obraren.vipgift.main.categoryRanking;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.base.view.PagerSlidingTabStrip;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.ClassifyBaseFragment;
import com.obraren.vipgift.main.classify.adapter.ClassifyPagerAdapter;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.callback.ClassifyDataCallback;
import com.obraren.vipgift.main.classify.load.ClassifyLoader;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The category ranking: one ranking page per category, opened at the category of the given
 * topic id. Its parameters come from an intent's extras or a link's query, through
 * CategoryRankingActivity$$ARouter$$Autowired.
 */
@Route(path = "/main/categoryRanking/CategoryRankingActivity")
public class CategoryRankingActivity extends BaseActivity implements ClassifyDataCallback {
    SuperCommonActionbar mTitleBar;
    ViewPager mViewPager;
    CommonErrorView mErrorView;
    View mLoadingLayout;
    View mProgressView;
    PagerSlidingTabStrip mTabStrip;
    RelativeLayout mFirstTabLayout;
    RelativeLayout mTabStripLayout;
    View mFirstTabBottomLine;
    TextView mFirstTabTx;

    /**
     * Read only in onClassifyDataLoaded to choose the page shown first; when the extra was absent
     * it is 0, which keeps page 0 unless some category has topic id 0.
     */
    @Autowired
    protected int topicId;
    /**
     * Not used by the activity itself; it is copied unchanged into every page's arguments.
     */
    @Autowired
    protected String pathId;
    @Autowired
    protected String title;
    private ClassifyLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_ranking);
        ButterKnife.bind(this);
        // A launch without a title extra leaves the title bar's text as it was.
        if (title != null) {
            mTitleBar.setTitle(title);
        }
        mTitleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry hides the error view before load shows the loading layout, so the two never show
        // at once.
        mErrorView.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.hide();
                load();
            }
        });
        // The activity passes itself both as the context and as the ClassifyDataCallback that
        // receives the category list or the failure.
        loader = new ClassifyLoader(this, this, null);
        load();
    }

    /**
     * The loading layout stays up until onClassifyDataLoaded or onDataRefresh hides it.
     */
    private void load() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        loader.loadClassifyData(-1);
    }

    @Override
    public void onClassifyDataLoaded(List<ClassifyBean> classifyList, ArrayList<ClassifyBean> twoLevelClassifyList,
                                     ArrayList<HomeItemBean> twoLevelList) {
        mLoadingLayout.setVisibility(View.GONE);
        List<ClassifyBaseFragment> pages = new ArrayList<>();
        int current = 0;
        // For categories A, B and C, A's page gets currentPosition 0 and next category 1 named B,
        // B's page gets 1 and next category C, and C's page gets 2 and no next keys.
        for (int i = 0; i < classifyList.size(); i++) {
            ClassifyBean bean = classifyList.get(i);
            Bundle arguments = new Bundle();
            arguments.putInt("topicId", bean.getTopicId());
            arguments.putInt("currentPosition", i);
            // Only the last category fails this test, so its bundle lacks both nextCategoryIndex
            // and nextCategoryName.
            if (i + 1 < classifyList.size()) {
                arguments.putInt("nextCategoryIndex", i + 1);
                arguments.putString("nextCategoryName", classifyList.get(i + 1).getCategoryName());
            }
            arguments.putString("categoryName", bean.getCategoryName());
            arguments.putString("pageTitle", bean.getCategoryName());
            arguments.putString("pathId", pathId);
            CategoryRankingPageFragment page = new CategoryRankingPageFragment();
            page.setArguments(arguments);
            pages.add(page);
            // There is no break, so when several categories share the topic id the last of them is
            // shown; with no match, current stays 0 and the first page is shown.
            if (bean.getTopicId() == topicId) {
                current = i;
            }
        }
        // The pages list was built in classifyList's order, so index i of both lists refers to the
        // same category.
        ClassifyPagerAdapter adapter = new ClassifyPagerAdapter(getSupportFragmentManager(), mTabStrip);
        adapter.setData(classifyList, pages);
        mViewPager.setAdapter(adapter);
        // The strip is attached only after the pager has its adapter, and the pager then jumps to
        // the chosen category.
        mTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(current);
    }

    /**
     * Hides the loading layout and shows the error view; the error view's retry runs load again.
     */
    @Override
    public void onDataRefresh() {
        mLoadingLayout.setVisibility(View.GONE);
        mErrorView.show();
    }

    @Override
    public void onAutoLoadEnabled() {
    }

    @Override
    public void setSearchHint(String hintText) {
    }

    /**
     * loader is created in onCreate, so it is set here whenever onCreate ran to that point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.destroy();
    }
}
