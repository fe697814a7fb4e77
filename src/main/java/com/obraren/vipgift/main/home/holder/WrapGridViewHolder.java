/*
 * Binds a module's items into the WrapHeightGridView it wraps. bindData sets the column count from
 * the item count and installs a new adapter that reads from the bean on every call, building each
 * cell through BannerItemHolder.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import com.obraren.vipgift.business.view.WrapHeightGridView;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 宫格模块 (module type 2) in a grid of up to five columns; a tap on a cell opens its item.
 */
public class WrapGridViewHolder extends RecyclerView.ViewHolder {

    public WrapGridViewHolder(WrapHeightGridView itemView) {
        super(itemView);
    }

    public void bindData(final HomeModuleBean bean) {
        GridView grid = (GridView) itemView;
        // Columns follow the item count clamped to 1..5: 3 items give 3 columns, 8 give 5 (two
        // rows), and 0 still gives 1, so setNumColumns never gets 0.
        grid.setNumColumns(Math.max(1, Math.min(5, bean.getItems().size())));
        // The adapter reads bean.getItems() live on each call instead of a copy, so count, item
        // and cell always come from the current list of that bean.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return bean.getItems().size();
            }

            @Override
            public Object getItem(int position) {
                return bean.getItems().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused, so every cell is a new LinearLayout bound by a new
                // BannerItemHolder.
                LinearLayout cell = new LinearLayout(parent.getContext());
                new BannerItemHolder(cell).bind(bean.getItems().get(position));
                return cell;
            }
        });
    }
}
