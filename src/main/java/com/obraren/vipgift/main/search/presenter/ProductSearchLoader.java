/*
 * Forwards search requests to SearchController and hands each answered page to a
 * SearchResultCallback through PageListener. Each request gets two new PageListener objects with
 * the same flag, one as the success listener and one as the error listener. The flag picks the
 * callback: the sorted, filtered search goes to onProductsRefreshed and the plain keyword search
 * to onProductsLoadMore. A successful answer also stores its totalPage in the shared totalPage
 * field, which an error leaves unchanged. Once destroy has nulled the callback, later answers are
 * dropped.
 */
package com.obraren.vipgift.main.search.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.main.search.controller.SearchController;
import com.obraren.vipgift.main.search.data.ProductBean;
import com.obraren.vipgift.main.search.view.SearchResultCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads search result pages for a result page and hands them to its callback; a failed request
 * hands on an empty page.
 */
public class ProductSearchLoader {
    /** Pages of the last answer; -1 while unknown. */
    public int totalPage = -1;
    private SearchController controller;
    private SearchResultCallback callback;

    public ProductSearchLoader(Context context, SearchResultCallback callback) {
        this.controller = new SearchController(context);
        this.callback = callback;
    }

    /** A page of the search with its sort and filters, to onProductsRefreshed. */
    public void loadProducts(int searchType, String keyWord, int sortType, int uRank, int pageNum,
                             int tmall, int minPrice, int maxPrice, int autoRecommend) {
        // An exception thrown while the request is built is printed and swallowed, so that call
        // reaches no callback at all, not even an empty page.
        try {
            controller.requestSortedSearch(searchType, keyWord, sortType, uRank, pageNum, tmall, minPrice, maxPrice,
                    autoRecommend, new PageListener(false), new PageListener(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A page of the plain keyword search, to onProductsLoadMore. */
    public void loadProducts(String keyWord, int pageNum) {
        try {
            controller.requestSearch(keyWord, pageNum, new PageListener(true), new PageListener(true), AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not stop requests already sent. Their answers still arrive and are dropped in deliver.
     */
    public void destroy() {
        callback = null;
    }

    private final class PageListener implements Response.Listener<JSONObject>, Response.ErrorListener {
        /**
         * True routes to onProductsLoadMore, false to onProductsRefreshed.
         */
        private final boolean plain;

        PageListener(boolean plain) {
            this.plain = plain;
        }

        @Override
        public void onResponse(JSONObject response) {
            // optInt gives -1 when the key is absent or not a number. Whichever answer arrives
            // last sets the value, whatever page it was for.
            totalPage = response.optInt("totalPage", -1);
            // A missing productList parses as "[]", an empty list. Copying into
            // ArrayList<ProductInfo> compiles only because ProductBean is a ProductInfo subtype.
            deliver(new ArrayList<ProductInfo>(JSON.parseArray(response.optString("productList", "[]"), ProductBean.class)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed request delivers an empty list to the same callback a success would use.
            deliver(new ArrayList<ProductInfo>());
        }

        private void deliver(List<ProductInfo> products) {
            // Null after destroy, so answers to requests still in flight are ignored.
            if (callback == null) {
                return;
            }
            if (plain) {
                callback.onProductsLoadMore(products);
            } else {
                callback.onProductsRefreshed(products);
            }
        }
    }
}
