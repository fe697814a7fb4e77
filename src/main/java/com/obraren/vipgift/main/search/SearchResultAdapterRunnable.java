/*
 * Runnable that passes a product list to SearchResultFragment's adapter through updateData, doing
 * nothing while the adapter is null.
 */
package com.obraren.vipgift.main.search;

import java.util.List;

class SearchResultAdapterRunnable implements Runnable {
    final SearchResultFragment fragment;
    final List products;

    SearchResultAdapterRunnable(SearchResultFragment fragment, List products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public void run() {
        if (fragment.productAdapter != null) {
            fragment.productAdapter.updateData(products);
        }
    }
}
