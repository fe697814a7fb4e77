package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 空行: the row of a module type the adapter does not know, or of an empty title.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
