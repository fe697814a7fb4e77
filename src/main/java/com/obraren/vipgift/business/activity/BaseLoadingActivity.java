/*
 * Adds a loading overlay to a page, created on first use and reused by every later call.
 */
package com.obraren.vipgift.business.activity;

import android.view.ViewGroup;

import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.view.CommonLoadingLayout;

/**
 * A page that can show the loading overlay above its content.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    private CommonLoadingLayout loadingLayout;

    public void showLoading() {
        // Inflated once with no parent and added through addContentView, which lays it over the
        // page's existing content at full size; later calls only show it again.
        if (loadingLayout == null) {
            loadingLayout = (CommonLoadingLayout) getLayoutInflater().inflate(R.layout.business_common_loading_layout, null);
            addContentView(loadingLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingLayout.show();
    }

    public void hideLoading() {
        // Before the first showLoading there is no overlay, so hiding is then a no-op.
        if (loadingLayout != null) {
            loadingLayout.hide();
        }
    }
}
