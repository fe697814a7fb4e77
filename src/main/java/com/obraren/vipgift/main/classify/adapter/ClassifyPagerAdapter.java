/*
 * Feeds a ViewPager with fragments built elsewhere, plus the category beans that title them.
 * setData takes both lists together, and beans must have at least as many entries as fragments,
 * since titles are looked up by page index. clearFragments removes the added pages in one
 * transaction at once, and release drops both lists so the adapter reports zero pages.
 */
package com.obraren.vipgift.main.classify.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obraren.vipgift.base.view.PagerSlidingTabStrip;
import com.obraren.vipgift.main.classify.ClassifyBaseFragment;
import com.obraren.vipgift.main.classify.ClassifyFragment;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the classify tab, one per category bean; the beans name the tabs of the strip.
 */
public class ClassifyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept so clearFragments can open its own transaction on the same manager that hosts the
     * pages.
     */
    private final FragmentManager fragmentManager;
    private final PagerSlidingTabStrip tabStrip;
    private List<ClassifyBean> beans = new ArrayList<>();
    private List<ClassifyBaseFragment> fragments = new ArrayList<>();

    public ClassifyPagerAdapter(FragmentManager fragmentManager, PagerSlidingTabStrip tabStrip) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tabStrip = tabStrip;
    }

    /**
     * Doesn't notify the pager. The caller must call notifyDataSetChanged or attach the adapter
     * afterwards.
     */
    public void setData(List<ClassifyBean> beans, List<ClassifyBaseFragment> fragments) {
        this.beans = beans;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ClassifyBean bean = beans.get(position);
        return bean.getIsFristTab() ? ClassifyFragment.TITLE_TODAY_RECOMMEND : bean.getCategoryName();
    }

    /** Takes the pages out of the fragment manager, so that a new adapter starts with its own. */
    public void clearFragments() {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Only fragments currently added are removed. Ones never attached are skipped.
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        // commitNow applies the removal before returning. Allowing state loss lets it run even
        // after the host's state was saved, but then the change is missing from that saved state.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Puts in fresh empty lists rather than clearing, so the lists handed in by setData stay
     * intact for whoever else holds them.
     */
    public void release() {
        beans = new ArrayList<>();
        fragments = new ArrayList<>();
    }
}
