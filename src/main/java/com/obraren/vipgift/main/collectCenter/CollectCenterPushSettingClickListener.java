/*
 * Handles the notification tip's button through DelayClickListener's onDelayClick. It opens the
 * system notification settings and marks the fragment so that its onResume reports the outcome
 * once when the user returns. It also tracks a click_push_switch event tagged with the collect
 * entrance source.
 */
package com.obraren.vipgift.main.collectCenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class CollectCenterPushSettingClickListener extends DelayClickListener {

    final CollectCenterFragment fragment;

    CollectCenterPushSettingClickListener(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelayClick(View v) {
        NotificationUtils.openNotificationSettings(v.getContext());

        // Read and cleared in the fragment's onResume, which tracks whether notifications are now
        // enabled.
        fragment.pushSettingPending = true;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("push_in_entrance_source", "收藏");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track("click_push_switch", jsonObject);
    }
}
