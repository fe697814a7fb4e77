/*
 * Receives the product list that AnalysisCartsManager produces after a cart page finishes loading.
 * It posts that list on the default EventBus as a TYPE_TWO CartsAnalysisEvent, together with the
 * time the analysis took.
 */
package com.obraren.vipgift.main.mycarts;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.mall.AnalysisCartsManager;
import com.obraren.vipgift.main.mycarts.event.CartsAnalysisEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class AnalysisCallback implements AnalysisCartsManager.CallBack {
    final long startMillis;
    final CartsWebViewClient clientFinish;

    AnalysisCallback(CartsWebViewClient clientFinish, long startMillis) {
        this.clientFinish = clientFinish;
        this.startMillis = startMillis;
    }

    @Override
    public void onFinish(List<ProductInfo> infoList) {
        final long endTimestamp = System.currentTimeMillis();
        // Wall-clock time since the start time that CartsWebViewClient captured; for example, a
        // start of 1000 and an end of 1350 give 350 ms.
        final long analysisMillis = endTimestamp - startMillis;
        EventBus.getDefault().post(new CartsAnalysisEvent(CartsAnalysisEvent.TYPE_TWO, infoList, analysisMillis));
    }
}
