/*
 * Handles a successful task-finish request. It first records in manager.preferences that the task
 * is finished and bumps a per-day, per-task completion count. Only when the reply's state is 1
 * does it pick a reward message for the task id, update browse counters for some tasks and post a
 * RewardToastRunnable to the UI thread. The message is kept in manager.rewardTip, which the
 * runnable reads later, so it is state shared through the manager.
 */
package com.obraren.vipgift.business.utils;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.json.JSONObject;

class TaskFinishListener implements Response.Listener<JSONObject> {

    final ShopPageStateManager manager;
    final int taskId;
    final String time;
    final int count;
    final int coinReward;

    TaskFinishListener(ShopPageStateManager manager, int taskId, String time, int count, int coinReward) {
        this.manager = manager;
        this.taskId = taskId;
        this.time = time;
        this.count = count;
        this.coinReward = coinReward;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils2.log("任务完成请求成功 " + response.toString());

        // The finished flag and today's count are written before state is checked, so they are
        // recorded even when the reply grants no reward.
        manager.preferences.putBoolean("task_is_finish_key" + taskId, true);
        //同时把今日完成任务的个数更新
        int preTaskFinishCount = manager.preferences.getInt("task_is_finish_count_key" + DateUtils.getTodayDate() + "_" + taskId, -1);
        if (preTaskFinishCount != -1) {
            preTaskFinishCount++;
            manager.preferences.putInt("task_is_finish_count_key" + DateUtils.getTodayDate() + "_" + taskId, preTaskFinishCount);
        } else {
            manager.preferences.putInt("task_is_finish_count_key" + DateUtils.getTodayDate() + "_" + taskId, 1);
        }
        manager.preferences.commit();

        // A missing state defaults to 0, which skips both the reward message and the toast.
        int state = response.optInt("state", 0);
        LogUtils2.log("任务完成请求成功 state=" + state + " response=" + response.toString() + " time=" + time);

        if (state == 1) {
            // Task ids not listed here leave manager.rewardTip as it was, and the check after the
            // switch then sees that earlier value.
            switch (taskId) {
                case 2006:
                    manager.rewardTip = "今天使用趣专享" + DateUtils.toMinutes(count) + "分钟";
                    break;
                case 2007:
                    manager.rewardTip = "浏览推荐";
                    break;
                case 2004:
                    manager.rewardTip = "今天浏览了" + count + "个商品";
                    break;
                case 2005:
                    manager.rewardTip = "今天查看了" + count + "张优惠券";
                    break;
                case 2014:
                    String source_id_commodity = manager.preferences.getString("source_id_commodity", "");
                    if (!TextUtils.isEmpty(source_id_commodity))
                        EventTracker.getInstance(ShopPageStateManager.appContext).track("show", "browse_the_commodity_task", String.valueOf(source_id_commodity), "", "");

                    // This counter's key has no date in it, so it keeps growing across days.
                    int read_commodity = manager.preferences.getInt("browse_commodity_detail_key", 0);
                    read_commodity = read_commodity + 1;
                    manager.preferences.putInt("browse_commodity_detail_key", read_commodity);
                    manager.preferences.apply();
                    // The new-user check runs only while the new-user finish key is absent. For
                    // example, with a limit of 5, the success that raises the counter from 4 to 5
                    // calls onNewUserTaskComplete.
                    int new_user_task_ischeck = manager.preferences.getInt("new_user_task_today_is_finish_key", -1);
                    if (new_user_task_ischeck == -1) {
                        int new_user_task_commodity = manager.preferences.getInt("new_user_task_look_time_limit_key", -1);
                        if (new_user_task_commodity != -1 && read_commodity >= new_user_task_commodity) {
                            manager.stateHelper.onNewUserTaskComplete();
                        }
                    }

                    manager.rewardTip = "浏览商品";
                    break;
                case 2015:
                    String source_id_welfare = manager.preferences.getString("source_id_by_welfare", "");
                    if (!TextUtils.isEmpty(source_id_welfare)) {
                    }

                    int read_welfare = manager.preferences.getInt("browse_welfare_detail_key", 0);
                    read_welfare = read_welfare + 1;
                    manager.preferences.putInt("browse_welfare_detail_key", read_welfare);
                    manager.preferences.apply();

                    manager.rewardTip = "阅读文章";
                    break;
            }

            // A null or empty tip shows no toast.
            if (!TextUtils.isEmpty(manager.rewardTip)) {
                ThreadHelper.runOnUiThread(new RewardToastRunnable(this));
            }
        }
    }
}
