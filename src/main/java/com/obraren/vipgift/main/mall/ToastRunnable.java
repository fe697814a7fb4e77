/*
 * Wraps a toast of the given tip on ProductShareActivity as a Runnable, so showing it can be
 * posted and run later.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.base.utils.ToastUtils;

class ToastRunnable implements Runnable {

    final ProductShareActivity activity;
    final String tip;

    ToastRunnable(ProductShareActivity activity, String tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity, tip);
    }
}
