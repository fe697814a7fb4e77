/*
 * Keeps the fragment's scroll state current while the list moves, and loads the next page when the
 * list comes to rest at its last row.
 */
package com.obraren.vipgift.main.collectCenter;

import android.support.v7.widget.RecyclerView;

/**
 * 收藏中心列表滚动: 更新浮动计数 (上滑显示回到顶部) 和滚动比例, 停在底部时加载下一页
 * (先收藏商品, 再分类列表)。
 */
class CollectScrollListener extends RecyclerView.OnScrollListener {

    final CollectCenterFragment fragment;

    CollectScrollListener(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Skipped until contentHeight is known and positive, which also avoids dividing by zero.
        if (fragment.contentHeight > 0) {
            // Taking the max keeps the deepest ratio reached, so scrolling back up never lowers
            // it.
            fragment.scrollRatio = Math.max(fragment.scrollRatio,
                    (recyclerView.computeVerticalScrollOffset() + fragment.contentHeight) / fragment.contentHeight);
        }
        if (dy != 0) {
            fragment.updateFlowNumber(dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.adapter.getItemCount() - 1) {
            // Only a positive page number triggers a load. Products come first, so classify pages
            // load only once productPage is no longer positive.
            if (fragment.productPage > 0) {
                fragment.presenter.loadCollectList(fragment.productPage);
            } else if (fragment.classifyPage > 0) {
                fragment.presenter.loadClassifyList(fragment.classifyPage);
            }
        }
    }
}
