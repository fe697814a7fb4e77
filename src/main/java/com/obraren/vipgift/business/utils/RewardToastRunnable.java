/*
 * Shows the reward toast and a log line for a finished task on whichever thread runs it.
 */
package com.obraren.vipgift.business.utils;

import android.widget.Toast;

class RewardToastRunnable implements Runnable {

    final TaskFinishListener source;

    RewardToastRunnable(TaskFinishListener source) {
        this.source = source;
    }

    /**
     * rewardTip is read from the manager when run executes, not when this runnable was created.
     */
    @Override
    public void run() {
        //提示用户任务完成，获得趣币
        Toast.makeText(ShopPageStateManager.appContext, source.manager.rewardTip + " 获得" + source.coinReward + "趣币", Toast.LENGTH_SHORT).show();
        LogUtils2.log(source.manager.rewardTip + "获得" + source.coinReward + "趣币");
    }
}
