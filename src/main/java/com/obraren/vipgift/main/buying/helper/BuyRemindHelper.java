package com.obraren.vipgift.main.buying.helper;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.main.mall.MallDataRequester;

import org.json.JSONObject;

/**
 * 开抢提醒: asks the server to remind the signed-in user when a flash sale starts.
 */
public class BuyRemindHelper {

    public static final String REMIND_ALREADY_TEXT = "已设提醒";

    private final MallDataRequester requester;

    public BuyRemindHelper(Context context) {
        requester = new MallDataRequester(context);
    }

    /**
     * Sets the reminder of the product's sale starting at {@code time} ("yyyy-MM-dd HH:mm:ss").
     */
    public void addRemind(String alias, String sourceId, String time, String action,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requester.getCommentsPage(sourceId, "1", time.substring(11), time.substring(0, 10), listener, errorListener, AppConfig.isDebug());
    }
}
