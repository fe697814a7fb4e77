/*
 * Passes RecyclerView scroll changes to ProductDetailActivity. Each scroll adds dy to two running
 * offsets and recomputes discountRatio. Each stop checks whether to request the next tab page, and
 * any other scroll state hides the buy bar once and posts a ClassifyInfosEvent.
 */
package com.obraren.vipgift.main.mall;

import android.support.v7.widget.RecyclerView;

import com.obraren.vipgift.main.event.ClassifyInfosEvent;

import org.greenrobot.eventbus.EventBus;

class ProductDetailScrollListener extends RecyclerView.OnScrollListener {

    final ProductDetailActivity productDetail;

    ProductDetailScrollListener(ProductDetailActivity productDetail) {
        super();
        this.productDetail = productDetail;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        productDetail.appBarOffset += dy;
        productDetail.dataVersion += dy;
        // Computed as dataVersion divided by maxCollapseHeight, plus 1, and never below 1. With
        // maxCollapseHeight 400, a total of 200 gives 1.5, and any negative total gives 1.
        productDetail.discountRatio = Math.max(1, productDetail.dataVersion / (productDetail.maxCollapseHeight * 1.0f) + 1);
        productDetail.onProductListScrolled();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (productDetail.isDestroyed()) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            productDetail.trackCouponSelectedExposure();

            // 判断是否应该加载下一页
            int itemCount = productDetail.productLayoutManager.getItemCount();
            // Loads the next page when the last visible item is within the final three, no load is
            // running and currentTab is positive. For example, with 20 items this happens once
            // position 17 is visible. The footer is then set to state 2.
            if (productDetail.productLayoutManager.findLastVisibleItemPosition() >= itemCount - 3
                    && !productDetail.productAdapter.isLoading() && productDetail.currentTab > 0) {
                productDetail.productDetailPresenter.loadProductByPosition(productDetail.productInfo.getSourceId(), productDetail.currentTab);
                productDetail.productAdapter.setFooterState(2);
            }
        } else {
            // 发生滑动后福利条立即消失
            if (!productDetail.isFirstLoad) {
                productDetail.userBuyBar.animate().alpha(0).setDuration(300);
                productDetail.isFirstLoad = true;
                // Cancels the pending code 8 fade so the handler does not fade the bar a second
                // time.
                productDetail.handler.removeMessages(8);
            }
            EventBus.getDefault().post(new ClassifyInfosEvent(1, productDetail.productInfo.getSourceId()));
        }
    }
}
