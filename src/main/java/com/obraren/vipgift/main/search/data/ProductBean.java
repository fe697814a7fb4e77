package com.obraren.vipgift.main.search.data;

import com.obraren.vipgift.business.bean.ProductInfo;

/**
 * A product of the search results, as the result rows carry it.
 */
public class ProductBean extends ProductInfo {
}
