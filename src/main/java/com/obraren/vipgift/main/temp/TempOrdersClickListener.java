/*
 * Starts an order scrape through AnalysisOrdersManager and keeps the fragment's button unclickable
 * while it runs. The manager is configured with a page count of 3 and a callback, and initWebView
 * is called last. The callback writes success or failure into the button caption and makes the
 * button clickable again.
 */
package com.obraren.vipgift.main.temp;

import android.util.Log;
import android.view.View;

import com.obraren.vipgift.business.mall.AnalysisOrdersManager;

class TempOrdersClickListener implements View.OnClickListener {
    TempOrdersClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.i("dev", "开始抓取...");
        fragment.ordersButton.setText("正在抓取...");
        fragment.ordersButton.setClickable(false);
        AnalysisOrdersManager.getInstance(fragment.getContext())
                .setPageCount(3)
                .setCallBack(new AnalysisOrdersManager.CallBack() {
                    @Override
                    public void finish(boolean success) {
                        if (success) {
                            fragment.ordersButton.setText("抓取成功");
                        } else {
                            fragment.ordersButton.setText("抓取失败");
                        }
                        fragment.ordersButton.setClickable(true);
                    }
                })
                .initWebView(fragment.getActivity());
    }


    final private TempFragment fragment;
}
