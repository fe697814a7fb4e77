/*
 * Holds a fixed list of BaseFragment pages for a ViewPager and keeps every page alive instead of
 * letting the pager save or destroy it. setFragments supplies the list, ViewPager calls getItem
 * and getCount, and setPrimaryItem keeps currentFragment pointing at the visible page.
 * releaseFragments tears the pages down by calling onDestroy on each one, then drops the list.
 */
package com.obraren.vipgift.main.main;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.obraren.vipgift.business.fragment.BaseFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set on every setPrimaryItem call. It is null when the primary object is not a BaseFragment.
     */
    public BaseFragment currentFragment;

    /**
     * Holds the caller's list itself, not a copy, so releaseFragments also clears the list the
     * caller passed in.
     */
    private ArrayList<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only when no list is set, and getCount is 0 then, so the pager does not ask
        // for an item.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every item as changed, so notifyDataSetChanged makes the pager
        // rebuild all pages, for example after setFragments swaps the list.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = object instanceof BaseFragment ? (BaseFragment) object : null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception from committing the pager's fragment transaction is swallowed, so a failed
        // update does not reach the caller.
        try {
            super.finishUpdate(container);
        } catch (Exception ignored) {
            /* 忽略更新时抛出的异常 */
        }
    }

    @Override
    public Parcelable saveState() {
        /* 不保存状态 */
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        /* 不恢复状态 */
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        /* 不销毁Fragment */
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void releaseFragments() {
        if (fragments != null) {
            // The try wraps the whole loop, so an exception from one onDestroy skips the fragments
            // after it. The list is still cleared afterwards.
            try {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception ignored) {
            }

            fragments.clear();
            fragments = null;
        }
    }
}
