/*
 * Handles the server reply to a push-article read report. When rltCode is 1, it toasts the coin
 * amount from the reply and sends a show event tagged with the article id, read position and
 * source given at construction.
 */
package com.obraren.vipgift.business.utils;

import com.android.volley.Response;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.tracking.EventTracker;

import org.json.JSONObject;

class PushReadResponseListener implements Response.Listener<JSONObject> {

    final ShopPageStateManager manager;
    final int articleId;
    final int readPosition;
    final String source;

    PushReadResponseListener(ShopPageStateManager manager, int articleId, int readPosition, String source) {
        this.manager = manager;
        this.articleId = articleId;
        this.readPosition = readPosition;
        this.source = source;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing rltCode defaults to 0, so both the toast and the event are skipped.
        int rltCode = response.optInt("rltCode", 0);
        if (rltCode == 1) {
            int coin = response.optInt("coin", 0);
            ToastUtils.showToast(ShopPageStateManager.appContext, "阅读推送+" + coin + "趣币");

            EventTracker.getInstance(ShopPageStateManager.appContext).track("show", "push_read_task_finish",String.valueOf(articleId) , String.valueOf(readPosition), source);
        }
    }
}
