/*
 * Sets up a search tab from its arguments: key_tab_value picks the layer page, and title labels
 * the results and goes with each search. The keywords already stored for that page are shown at
 * once, and then loadLayers is asked for fresh ones through a callback that holds this fragment. A
 * search comes from the keyboard search action, the search button or a tapped keyword, and it
 * shows the result layout.
 */
package com.obraren.vipgift.main.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.business.fragment.BaseFragment;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.view.SearchResultLayout;

import java.util.List;

/**
 * 搜索 tab (tab id 1007): a search box, the page's hot keywords (its type 17 layer items) and the
 * result pages.
 */
public class SearchFragment extends BaseFragment {
    int pageId;
    String pageTitle;
    private EditText searchEdit;
    private LinearLayout hotKeysLayout;
    private SearchResultLayout resultLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Without arguments, pageId stays 0 and pageTitle stays null.
        if (getArguments() != null) {
            pageId = getArguments().getInt("key_tab_value");
            pageTitle = getArguments().getString("title");
        }
        searchEdit = (EditText) view.findViewById(R.id.et_search);
        hotKeysLayout = (LinearLayout) view.findViewById(R.id.layout_hot_keys);
        resultLayout = (SearchResultLayout) view.findViewById(R.id.search_result_layout);
        resultLayout.setSearchText(pageTitle);
        // The child fragment manager is used because the result pages live inside this fragment.
        resultLayout.setFragmentManager(getChildFragmentManager());
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEdit.getText().toString().trim());
            }
        });
        showDefaultKeywords(LayerManager.getInstance(getContext()).getDefaultItems(pageId));
        // Started after the stored keywords are drawn, so the tab already shows keywords while the
        // load runs.
        LayerManager.getInstance(getContext()).loadLayers(pageId, new SearchFragmentLayerCallback(this));
        return view;
    }

    /** Shows the hot keywords; a tap searches one. */
    void showDefaultKeywords(List<LayerItemBean> items) {
        // Guards against a call made before onCreateView has bound the layout.
        if (hotKeysLayout == null) {
            return;
        }
        // The layout is cleared first, so each call replaces the keywords rather than adding to
        // them.
        hotKeysLayout.removeAllViews();
        // Each item is final so that its click listener can read it; an empty list leaves no
        // keywords.
        for (final LayerItemBean item : items) {
            TextView key = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_item_hot_key, hotKeysLayout, false);
            key.setText(item.getTitle());
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box shows the tapped keyword, which matches what gets searched.
                    searchEdit.setText(item.getTitle());
                    search(item.getTitle());
                }
            });
            hotKeysLayout.addView(key);
        }
    }

    private void search(String keyWord) {
        // There is no hint fallback here: an empty or blank box does nothing, since callers trim
        // the text first.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        // pageTitle goes in both trailing arguments.
        resultLayout.search(keyWord, pageTitle, pageTitle);
    }
}
