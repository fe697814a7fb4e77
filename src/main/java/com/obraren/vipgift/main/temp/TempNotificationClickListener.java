/*
 * Opens the system notification settings only when notifications are off; when they are already
 * on, it shows a toast instead. The fragment's notification state label is not updated here.
 */
package com.obraren.vipgift.main.temp;

import android.view.View;
import android.widget.Toast;

import com.obraren.vipgift.base.utils.NotificationUtils;

class TempNotificationClickListener implements View.OnClickListener {
    TempNotificationClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NotificationUtils.isNotificationEnabled(fragment.getContext())) {
            Toast.makeText(v.getContext(), "别闹，权限已经开启了", Toast.LENGTH_SHORT).show();
        } else {
            NotificationUtils.openNotificationSettings(v.getContext());
        }
    }


    final private TempFragment fragment;
}
