/*
 * A trade callback that ignores its results: both the success and the failure handlers have empty
 * bodies, so a trade opened with it records nothing.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

final class SilentTradeCallback implements AlibcTradeCallback {



    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            //交易成功回调

    }

    @Override
    public void onFailure(int code, String msg) {
        //失败
    }
}
