/*
 * Holds the shop bean given at construction and passes it to the fragment's static
 * callShowShopModules when run.
 */
package com.obraren.vipgift.main.mine;

import com.obraren.vipgift.main.mall.bean.ShopDataBean;

/**
 * 在主线程显示商城模块。
 */
class ShopDataRunnable implements Runnable {
    final NewMineFragment fragment;
    final ShopDataBean data;

    ShopDataRunnable(NewMineFragment fragment, ShopDataBean data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        NewMineFragment.callShowShopModules(fragment, data);
    }
}
