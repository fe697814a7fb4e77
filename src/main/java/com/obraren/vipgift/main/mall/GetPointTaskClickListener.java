/*
 * Handles taps on the new-user point task dialog's get-task button. It logs a click event, then
 * asks the activity's network controller for the task, passing this listener to the response and
 * error listeners.
 */
package com.obraren.vipgift.main.mall;

import android.view.View;

import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;

class GetPointTaskClickListener implements View.OnClickListener {

    final NewUserPointTaskDialogActivity activity;


    GetPointTaskClickListener(NewUserPointTaskDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        EventTracker.getInstance(activity).track("click", "get_task_btn", "", "", "");
        try {
            activity.netRequest.requestGetTask(new PointTaskResponseListener(this), new PointTaskErrorListener(this), AppConfig.isDebug());
        }catch (Exception e){
            e.printStackTrace();
            // If starting the request throws, progress 0 is passed; since 0 is not dayOne, the
            // activity posts its failure runnable to the UI thread.
            activity.fetchTaskData(0);
        }
    }
}
