/*
 * Applies one page of products to SearchResultFragment, using sortState as the page counter. A
 * non-empty page is tagged with item type 3 and the page type. It replaces the adapter data on
 * page 1 and is appended otherwise, and sortState advances. An empty page ends paging with
 * sortState -1 and shows the empty layout only when it was page 1.
 */
package com.obraren.vipgift.main.search;

import android.view.View;

import com.obraren.vipgift.business.bean.ProductInfo;

import java.util.List;

class SearchResultPageRunnable implements Runnable {
    final SearchResultFragment fragment;
    final List products;

    SearchResultPageRunnable(SearchResultFragment fragment, List products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void run() {
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                ProductInfo product = (ProductInfo) products.get(i);
                product.setItemType(3);
                product.setPageId(fragment.pageType);
            }
            if (fragment.sortState == 1) {
                fragment.productAdapter.setNewData(products,
                        fragment.searchSource, fragment.searchKeyword);
            } else {
                fragment.productAdapter.addData(products);
            }

            fragment.productAdapter.setLoadState(1);
            fragment.sortState++;
            fragment.emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            fragment.productAdapter.setLoadState(3);
            if (fragment.sortState == 1) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
            fragment.sortState = -1;
        }
    }
}
