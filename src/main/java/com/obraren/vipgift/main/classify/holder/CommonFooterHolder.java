/*
 * Drives the list footer. The item view must itself be a CommonFooterView, since the constructor
 * casts it directly.
 */
package com.obraren.vipgift.main.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.vipgift.business.view.CommonFooterView;

public class CommonFooterHolder extends RecyclerView.ViewHolder {

    CommonFooterView footerView;

    public CommonFooterHolder(View itemView) {
        super(itemView);

        footerView = (CommonFooterView) itemView;
    }

    public void setFooterType(int type) {
        footerView.setFooterBackgroundColor(type);
    }

    public void setFooterState(int state) {
        // Visibility is reset first so a footer hidden by state 0 reappears for later states.
        footerView.setVisibility(View.VISIBLE);
        switch (state) {
            // State 0 hides the footer, and states 1 to 3 map to footer states 0 to 2. Any other
            // value leaves the footer visible with its state unchanged.
            case 0:
                footerView.setVisibility(View.GONE);
                break;
            case 1:
                footerView.setState(0);
                break;
            case 2:
                footerView.setState(1);
                break;
            case 3:
                footerView.setState(2);
                break;
            default:
                break;
        }
    }
}
