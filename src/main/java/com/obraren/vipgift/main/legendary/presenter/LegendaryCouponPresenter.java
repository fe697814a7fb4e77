/*
 * Pages a topic's flow goods into the fragment's adapter. start attaches a scroll listener, and
 * that listener calls loadMore once the last item is visible. loadMore asks
 * fragment.couponPresenter for the next page, and each page's outcome arrives through
 * onTopicFlowLoaded or onTopicFlowFailed. State is split between the fragment (loadingMore,
 * pageIndex, the adapter's load state) and this class (flow, hasMore), and the listener reads
 * both. destroy detaches the listener and nulls fragment, so any result that arrives later returns
 * early.
 */
package com.obraren.vipgift.main.legendary.presenter;

import android.support.v7.widget.RecyclerView;

import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.legendary.LegendaryCouponFragment;
import com.obraren.vipgift.main.legendary.bean.LegendaryClassityFlowDataBean;
import com.obraren.vipgift.main.legendary.loader.LegendaryDataLoader;

/**
 * 专题页的信息流: shows the topic's flow goods page by page, one or two a row by the topic's style,
 * and loads the next page when the list is scrolled to its end (load state 1 loading, 2 failed,
 * 3 no more).
 */
public class LegendaryCouponPresenter {

    /**
     * The topic that loadMore requests; it is read again on every request, so it must be set
     * before the list can scroll to its end.
     */
    public int topicId;

    private LegendaryCouponFragment fragment;
    /**
     * One instance gathers every loaded page and is handed to the adapter each time; it is cleared
     * only when page 1 arrives.
     */
    private final LegendaryClassityFlowDataBean flow = new LegendaryClassityFlowDataBean();
    /**
     * Starts false, so scrolling cannot load more until a first page has come back.
     */
    private boolean hasMore;

    private final RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // After a failure only the user's own scroll tries again.
            if (fragment != null && hasMore && !fragment.loadingMore && (dy != 0 || !fragment.adapter.isErrorState())
                    && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.adapter.getItemCount() - 1) {
                // Fires when the last visible position reaches the final item; for example, with
                // 20 items, index 19 meets 20 - 1.
                loadMore();
            }
        }
    };

    public LegendaryCouponPresenter(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        fragment.mRecyclerView.addOnScrollListener(loadMoreListener);
    }

    void loadMore() {
        // Set before the request so that further scroll events during it do not send a second one.
        fragment.loadingMore = true;
        fragment.adapter.setLoadState(1);
        // pageIndex only advances on success, so after page 2 this asks for 3, and a failed page 3
        // is asked for again on retry.
        fragment.couponPresenter.loadTopicFlow(topicId, fragment.pageIndex + 1, 0);
    }

    public void onTopicFlowLoaded(LegendaryClassityFlowDataBean data, int page) {
        if (fragment == null) {
            return;
        }
        // Page 1 replaces both goods and tag tabs; later pages only append goods.
        if (page == 1) {
            flow.getInfosBeanList().clear();
            flow.getTagTabList().clear();
            flow.getTagTabList().addAll(data.getTagTabList());
        }
        // Each new item is stamped with the fragment's tab, title and path before it joins the
        // list.
        for (ClassifyInfosBean bean : data.getInfosBeanList()) {
            bean.setTabId(fragment.tabValue);
            bean.setPageTitle(fragment.title);
            bean.setSourcePath(fragment.pathId);
        }
        flow.getInfosBeanList().addAll(data.getInfosBeanList());
        // Two per row only when an advertising module exists and its style is not 1; otherwise one
        // per row.
        flow.setFlowGoodsTwo(fragment.advertisingModule != null && fragment.advertisingModule.getTopicStyle() != 1);
        fragment.pageIndex = page;
        // A page with fewer items than PAGE_SIZE ends paging; one with at least that many lets
        // another load.
        hasMore = data.getFlowNum() >= LegendaryDataLoader.PAGE_SIZE;
        // The second argument is true only for page 1, which tells the adapter to replace rather
        // than append.
        fragment.adapter.setLegendaryData(flow, page == 1);
        fragment.adapter.setLoadState(hasMore ? 0 : 3);
        fragment.loadingMore = false;
        fragment.hideLoading();
    }

    public void onTopicFlowFailed(int page) {
        if (fragment == null) {
            return;
        }
        fragment.adapter.setLoadState(2);
        fragment.loadingMore = false;
        // Kept true so a later user scroll retries the same page, since pageIndex is unchanged.
        hasMore = true;
        fragment.hideLoading();
    }

    public void destroy() {
        if (fragment.mRecyclerView != null) {
            fragment.mRecyclerView.removeOnScrollListener(loadMoreListener);
        }
        // Later results see the null and return early.
        fragment = null;
    }
}
