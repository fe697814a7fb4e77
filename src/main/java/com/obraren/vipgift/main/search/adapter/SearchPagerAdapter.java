/*
 * Pages over the given list of result fragments: the count is the list's size, and each position
 * returns the fragment at that index.
 */
package com.obraren.vipgift.main.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obraren.vipgift.main.search.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result pages.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * Empty until setFragments is called, so the pager starts with no pages.
     */
    private List<SearchResultFragment> fragments = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void setFragments(List<SearchResultFragment> fragments) {
        // The list itself is kept, not copied, and the pager is told to recount its pages.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
