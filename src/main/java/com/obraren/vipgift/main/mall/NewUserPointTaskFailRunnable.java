package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.base.utils.ToastUtils;

/** Runs when taking the task failed: a toast, and the claim button stays for another try. */
class NewUserPointTaskFailRunnable implements Runnable {

    final NewUserPointTaskDialogActivity activity;

    NewUserPointTaskFailRunnable(NewUserPointTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity, "领取任务失败，请稍后再试");
    }
}
