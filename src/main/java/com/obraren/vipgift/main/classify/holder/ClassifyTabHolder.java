/*
 * Holds the category tab strip. Each bindTabs call replaces the tabs, installs a new
 * ClassifyTabSelectListener carrying that bind's category and source ids, and sets the indicator
 * width.
 */
package com.obraren.vipgift.main.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;
import com.obraren.vipgift.main.view.ClassifyTabLayout;

import java.util.List;

public class ClassifyTabHolder extends RecyclerView.ViewHolder {

    private ClassifyTabLayout tabLayout;

    public ClassifyTabHolder(View itemView) {
        super(itemView);

        tabLayout = (ClassifyTabLayout) itemView.findViewById(R.id.tab_layout);
    }

    public void bindTabs(List<ClassifyTabBean> tabBeans, int indicatorWidth, int categoryID, int sourceID) {
        tabLayout.setTabs(tabBeans);
        // A new listener on every bind keeps a reused holder from reporting ids left over from an
        // earlier bind.
        tabLayout.setOnTabSelectListener(new ClassifyTabSelectListener(this, categoryID, sourceID));
        tabLayout.setIndicatorWidth(indicatorWidth);
    }
}
