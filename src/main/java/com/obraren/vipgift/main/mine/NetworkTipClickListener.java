/*
 * Shows the same fixed toast text on each tap. buildMenuItems attaches it to the rows it builds
 * locally, and renderMinePage later clears those rows away.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.obraren.vipgift.base.utils.ToastUtils;

class NetworkTipClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    NetworkTipClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(this.fragment.getActivity(), "网络好像有点不太好哦");
    }
}
