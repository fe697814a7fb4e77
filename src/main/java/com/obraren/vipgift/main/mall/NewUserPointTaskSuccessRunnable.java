/*
 * After a point task is taken, posts TaskEvent 1001 on the default EventBus, shows a success
 * toast, hides the task button and shows the bottom description text.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.event.TaskEvent;

import org.greenrobot.eventbus.EventBus;

class NewUserPointTaskSuccessRunnable implements Runnable {

    final NewUserPointTaskDialogActivity activity;

    NewUserPointTaskSuccessRunnable(NewUserPointTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskEvent(1001));
        ToastUtils.showToast(activity, "领取任务成功");
        activity.getTaskBtn.setVisibility(View.INVISIBLE);
        activity.bottomDescTv.setVisibility(View.VISIBLE);
    }
}
