/*
 * Sends a CLICK_CLASSIFY_ENTRANCE event to Sensors Analytics with a fixed entrance label and the
 * user's login state, read from the account service found by its ARouter path.
 */
package com.obraren.vipgift.main.classify;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifySensorsTrackTask implements Runnable {
    final ClassifyTaskCenterClickListener owner;

    ClassifySensorsTrackTask(ClassifyTaskCenterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JSONObject extra = new JSONObject();

        try {
            extra.put(TrackKeys.ENTRANCE, "首页左上角入口");

            AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
            // Login state is checked with the context of the owning click listener's fragment.
            boolean isLogin = accountService.isLogin(owner.fragment.getContext());
            extra.put(TrackKeys.IS_LOGIN, isLogin);
        } catch (JSONException e) {
            // A JSON failure drops the remaining properties, but the event is still sent.
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(TrackEvents.CLICK_CLASSIFY_ENTRANCE, extra);
    }
}
