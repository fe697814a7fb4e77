/*
 * Receives layer config results for SearchFragment's page. On success the modules are handed to
 * SearchFragmentLayerRunnable on the UI thread. On failure the page's default items are read from
 * LayerManager and shown as default keywords.
 */
package com.obraren.vipgift.main.search;

import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.layer.bean.LayerModuleBean;
import com.obraren.vipgift.business.layer.LayerManager;

import java.util.List;

class SearchFragmentLayerCallback implements LayerManager.LayerCallback {
    final SearchFragment fragment;

    SearchFragmentLayerCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayerLoaded(final List<LayerModuleBean> modules) {
        ThreadHelper.runOnUiThread(new SearchFragmentLayerRunnable(this, modules));
    }

    @Override
    public void onLayerFailed() {
        List<LayerItemBean> items = LayerManager.getInstance(fragment.getContext())
                .getDefaultItems(fragment.pageId);
        fragment.showDefaultKeywords(items);
    }
}
