package com.obraren.vipgift.business.net;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.utils.AppInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds the URLs and bodies of the "quXxx" calls: POST {server}/{service}/api?funid=N with
 * {"phead": {common parameters}, "data": {...}}.
 */
public class NetRequestHelper {

    public static String buildUrl(int funId, String serverName, boolean debug) {
        return AppConfig.getServerUrl() + "/" + serverName + "/api?funid=" + funId;
    }

    /** The common parameters under "phead"; callers add their data beside it. */
    public static JSONObject createCommonParams(Context context) {
        JSONObject params = new JSONObject();
        JSONObject phead = new JSONObject();
        try {
            AppInfoProvider info = AppInfoProvider.getInstance();
            phead.put("platform", "android");
            phead.put("version", info.getVersion());
            phead.put("channel", info.getChannel());
            phead.put("deviceId", info.getDeviceId());
            phead.put("accessToken", getAccessToken());
            params.put("phead", phead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** Moves everything beside "phead" under "data". The body is plain JSON, debug or not. */
    public static JSONObject buildRequestBody(JSONObject params, boolean debug) {
        JSONObject body = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!"phead".equals(key)) {
                    data.put(key, params.get(key));
                }
            }
            body.put("phead", params.opt("phead"));
            body.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private static AccountService accountService() {
        return (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    /** The signed-in user's token, or null. */
    public static String getAccessToken() {
        AccountService service = accountService();
        return service == null ? null : service.getAccessToken();
    }

    /** The signed-in user, or null. */
    public static UserInfoBean getUserInfo() {
        AccountService service = accountService();
        return service == null ? null : service.getUserInfo();
    }
}
