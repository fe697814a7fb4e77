package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可刷新的行: refresh lays its view out again.
 */
public class RefreshHolder extends RecyclerView.ViewHolder {

    public RefreshHolder(View itemView) {
        super(itemView);
    }

    public void refresh() {
        itemView.requestLayout();
    }
}
