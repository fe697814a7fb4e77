package com.obraren.vipgift.main.search.view;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The answer to a search that a SearchEvent asked for: the layout is no longer searching.
 */
class SearchResultListener implements Response.Listener<JSONObject> {
    final SearchResultLayout layout;

    SearchResultListener(SearchResultLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResponse(JSONObject response) {
        layout.searching = false;
    }
}
