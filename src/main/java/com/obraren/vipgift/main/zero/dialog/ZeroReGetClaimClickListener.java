/*
 * Claim button of the re-get dialog. It records the click under the dialog's own title with page
 * "首页", opens the zero-buy URL when one is set, and then dismisses the dialog.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.DelayClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class ZeroReGetClaimClickListener extends DelayClickListener {
    final ZeroReGetDialog dialog;

    ZeroReGetClaimClickListener(ZeroReGetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDelayClick(View view) {
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, this.dialog.pageTitle);
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            object.put(TrackKeys.DIALOG_ELEMENT, "点领取");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, object);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the claim still goes ahead.
            e.printStackTrace();
        }

        // An empty purchase URL skips navigation.
        if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
            // Uses the dialog's context while the dialog is still showing, because dismiss comes
            // after.
            UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), this.dialog.getContext());
        }

        // Dismissed whether or not navigation happened.
        this.dialog.dismiss();
    }
}
