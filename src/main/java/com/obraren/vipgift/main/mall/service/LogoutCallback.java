package com.obraren.vipgift.main.mall.service;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/** Taobao sign-out answered; the pages read the sign-in state from AlibcLogin when they show. */
class LogoutCallback implements AlibcLoginCallback {
    final MallServiceImpl service;

    LogoutCallback(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
