/*
 * Lays out a home module. bindData binds the title bar, then rebuilds the item area as horizontal
 * LinearLayout rows filled with BannerItemHolder cells. Subclasses choose the column count in the
 * constructor, and they call bindTitle or bindItems directly when they bind something other than a
 * whole module.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

import java.util.List;

/**
 * 首页模块的通用holder: the module's title bar (tv_module_title, when the layout has one) and its
 * items as cells (BannerItemHolder) in rows of {@code columns} cells; 0 puts all items in one row.
 * A view without module_items takes the cells itself.
 */
public class HomeModuleHolder extends RecyclerView.ViewHolder {

    final TextView mTitle;
    final LinearLayout mItems;
    final int columns;

    public HomeModuleHolder(View itemView, int columns) {
        super(itemView);
        this.columns = columns;
        mTitle = itemView.findViewById(R.id.tv_module_title);
        LinearLayout items = itemView.findViewById(R.id.module_items);
        // Without a module_items child, the item view itself must be a LinearLayout, or this cast
        // throws.
        mItems = items != null ? items : (LinearLayout) itemView;
    }

    public void bindData(HomeModuleBean bean) {
        bindTitle(bean);
        bindItems(bean.getItems());
    }

    void bindTitle(final HomeModuleBean bean) {
        if (mTitle == null) {
            return;
        }
        mTitle.setVisibility(bean == null || TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        if (bean == null) {
            return;
        }
        mTitle.setText(bean.getTitle());
        if (bean.isMore() && !TextUtils.isEmpty(bean.getMoreAction())) {
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeItemHelper.trackModuleMoreClick(v.getContext(), bean);
                }
            });
        } else {
            // Clearing the listener keeps a recycled title from opening the more link of the
            // module bound before.
            mTitle.setOnClickListener(null);
        }
    }

    void bindItems(List<HomeItemBean> items) {
        // Old rows are removed first, so a rebind replaces the cells instead of appending to them.
        mItems.removeAllViews();
        LinearLayout row = null;
        // columns 0 puts all items in one row, and Math.max keeps perRow at least 1 for an empty
        // list. For example, 7 items with 3 columns start rows at i = 0, 3 and 6, giving rows of
        // 3, 3 and 1 cells, each row with weightSum 3.
        int perRow = columns > 0 ? columns : Math.max(1, items.size());
        for (int i = 0; i < items.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(itemView.getContext());
                row.setWeightSum(perRow);
                mItems.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            new BannerItemHolder(row).bind(items.get(i));
        }
    }
}
