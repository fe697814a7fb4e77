/*
 * Flips the static HomeItemHelper.infoEnabled flag on each click. It then rewrites the fragment's
 * state label and button caption with the same text mapping that TempFragment.initViews uses.
 */
package com.obraren.vipgift.main.temp;

import android.view.View;

import com.obraren.vipgift.main.home.analytics.HomeItemHelper;

class TempInfoToggleClickListener implements View.OnClickListener {
    TempInfoToggleClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeItemHelper.infoEnabled = !HomeItemHelper.infoEnabled;
        fragment.infoStateText.setText(HomeItemHelper.infoEnabled ? "开启" : "未开启");
        fragment.changeInfoButton.setText(HomeItemHelper.infoEnabled ? "关闭" : "开启");
    }


    final private TempFragment fragment;
}
