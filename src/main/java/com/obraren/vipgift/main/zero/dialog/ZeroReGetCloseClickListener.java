/*
 * Close button of the re-get dialog. It records the click under the dialog's title with page "首页",
 * then dismisses the dialog.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZeroReGetCloseClickListener extends DelayClickListener {
    final ZeroReGetDialog dialog;

    ZeroReGetCloseClickListener(ZeroReGetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDelayClick(View view) {
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, this.dialog.pageTitle);
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            object.put(TrackKeys.DIALOG_ELEMENT, "点关闭按钮");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, object);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the dialog still closes.
            e.printStackTrace();
        }

        // Close only dismisses. Back is ignored and outside touches do not cancel, so this button
        // and claim are the exits.
        this.dialog.dismiss();
    }
}
