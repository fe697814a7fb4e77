package com.obraren.vipgift.main.search.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed search that a SearchEvent asked for: the layout is no longer searching.
 */
class SearchErrorListener implements Response.ErrorListener {
    final SearchResultLayout layout;

    SearchErrorListener(SearchResultLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        layout.searching = false;
    }
}
