/*
 * Shows the category beans as a grid of name cells, and the first-tab placeholder carries the
 * fixed recommend title in place of its own name. setData swaps in the list and redraws every
 * cell. A tap posts a ClassifyTabEvent with code 3 and the cell's position on the default
 * EventBus. Cells and pager tabs line up only when both are given the same beans in the same
 * order.
 */
package com.obraren.vipgift.main.classify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.ClassifyFragment;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The all-categories panel: one cell per tab; a tap asks for that tab (ClassifyTabEvent 3).
 */
public class ClassifyGridAdapter extends RecyclerView.Adapter<ClassifyGridAdapter.CellHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the list it is given by
     * reference.
     */
    private List<ClassifyBean> beans = new ArrayList<>();

    public void setData(List<ClassifyBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, final int position) {
        ClassifyBean bean = beans.get(position);
        holder.nameView.setText(bean.getIsFristTab() ? ClassifyFragment.TITLE_TODAY_RECOMMEND : bean.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the cell is bound. setData always redraws every cell,
                // so each listener is rebuilt with the current index.
                EventBus.getDefault().post(new ClassifyTabEvent(3, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        CellHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_classify_name);
        }
    }
}
