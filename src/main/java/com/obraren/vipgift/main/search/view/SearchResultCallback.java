package com.obraren.vipgift.main.search.view;

import com.obraren.vipgift.business.bean.ProductInfo;

import java.util.List;

/**
 * What ProductSearchLoader reports to a result page.
 */
public interface SearchResultCallback {
    /** A page of the keyword search with its sort and filters. */
    void onProductsRefreshed(List<ProductInfo> dataList);

    void onProductsAppended(List<ProductInfo> dataList);

    /** A page of the plain keyword search. */
    void onProductsLoadMore(List<ProductInfo> dataList);

    void onPageSelected(int typeCode);
}
