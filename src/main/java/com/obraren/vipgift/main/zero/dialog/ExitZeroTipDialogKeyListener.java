/*
 * Key listener for ExitZeroTipDialog that sends a back-button click event with the dialog's title
 * and page to Sensors analytics.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

class ExitZeroTipDialogKeyListener implements DialogInterface.OnKeyListener {
    final ExitZeroTipDialog dialog;

    ExitZeroTipDialogKeyListener(ExitZeroTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the key-up of BACK is tracked, so one press is counted once and not separately for
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            try {
                JSONObject object = new JSONObject();
                object.put(TrackKeys.DIALOG_NAME, this.dialog.pageTitle);
                object.put(TrackKeys.DIALOG_PAGE, this.dialog.pageSource);
                object.put(TrackKeys.DIALOG_ELEMENT, "点击返回");
                SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Returning false leaves the key unconsumed, so the dialog's normal back handling still
        // follows.
        return false;
    }
}
