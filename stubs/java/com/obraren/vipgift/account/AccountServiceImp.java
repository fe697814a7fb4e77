/*
 * Stand-in for the account module of the larger program (its provider at
 * /account/provider/AccountServiceImp is not in this code): a local account that signs in through
 * the app's server (the stand-in server creates the account and its token). The user and token
 * are kept in the app's preferences; the module's other server calls are not made. The daily
 * sign-in is the task centre's web page, which isn't here: the stand-in only asks for it, once a
 * day for a signed-in user.
 */
package com.obraren.vipgift.account;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceImp implements AccountService {

    /** The stand-in server's sign-in call: the phone number in, the token and the user out. */
    static final int LOGIN_FUN_ID = 10001;
    /** The stand-in server's call that keeps the user's sex, head image and nick name. */
    static final int UPDATE_USER_FUN_ID = 10002;

    private Context context;
    private PreferenceHelper prefs;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        prefs = PreferenceHelper.getInstance(this.context);
    }

    /** Signs in with a phone number; on success stores the user and posts LoginEvent 3 with it. */
    public void login(String phone, Response.ErrorListener errorListener) throws JSONException {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        params.put("phone", phone);
        String url = NetRequestHelper.buildUrl(LOGIN_FUN_ID, "quAccount", AppConfig.isDebug());
        new Request(context).send(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String user = response.optString("userInfo");
                prefs.putString("account_access_token", response.optString("accessToken"));
                prefs.putString("account_user_info", user);
                prefs.commit();
                EventBus.getDefault().post(new LoginEvent(3, JSON.parseObject(user, UserInfoBean.class)));
            }
        }, errorListener));
    }

    private static final class Request extends BaseApiRequest {
        Request(Context context) {
            super(context);
        }

        void send(JsonPostRequest request) {
            requestQueue.add(request);
        }

        @Override
        protected String getServerName() {
            return "quAccount";
        }
    }

    @Override
    public String getAccessToken() {
        String token = prefs.getString("account_access_token", "");
        return TextUtils.isEmpty(token) ? null : token;
    }

    @Override
    public boolean isLogin(Context context) {
        return getAccessToken() != null;
    }

    @Override
    public UserInfoBean getUserInfo(Context context) {
        return getUserInfo();
    }

    @Override
    public UserInfoBean getUserInfo() {
        String user = prefs.getString("account_user_info", "");
        return TextUtils.isEmpty(user) ? null : JSON.parseObject(user, UserInfoBean.class);
    }

    @Override
    public String getUserId(Context context) {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : String.valueOf(user.getId());
    }

    @Override
    public boolean isTaobaoAuthorized(Context context) {
        UserInfoBean user = getUserInfo();
        return user != null && user.hasBindTaobaoId();
    }

    /** The stand-in keeps no sign-in countdown: it is always finished. */
    @Override
    public boolean isCountdownFinished() {
        return true;
    }

    @Override
    public long getCountdownEndTime() {
        return 0;
    }

    /**
     * Asks a signed-in user for the daily sign-in (the task centre's web page, not in this code)
     * at most once a day; the day it last asked is kept in the app's preferences.
     */
    @Override
    public boolean needShowSignInTip() {
        if (getAccessToken() == null || DateUtils.getTodayDate().equals(prefs.getString("account_sign_in_tip_day", ""))) {
            return false;
        }
        prefs.putString("account_sign_in_tip_day", DateUtils.getTodayDate());
        prefs.commit();
        return true;
    }

    @Override
    public void uploadDeviceActivate() {
    }

    @Override
    public void uploadBehaviorData() {
    }

    @Override
    public void uploadCustomInfo() {
    }

    @Override
    public void updateVersionType(int versionType) {
    }

    /** Sends the user's sex (with the head image and nick name) to the server, which keeps it. */
    @Override
    public void updateSex(String headImgUrl, String nickName, int sex) {
        try {
            JSONObject params = NetRequestHelper.createCommonParams(context);
            params.put("headImgUrl", headImgUrl);
            params.put("nickName", nickName);
            params.put("sex", sex);
            String url = NetRequestHelper.buildUrl(UPDATE_USER_FUN_ID, "quAccount", AppConfig.isDebug());
            new Request(context).send(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    }, null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTaobaoAccount(String userId, String nick, String avatarUrl) {
        saveTaobaoAccount(userId, nick, avatarUrl);
    }

    /** Keeps the Taobao account on the stored user. */
    @Override
    public void saveTaobaoAccount(String userId, String nick, String avatarUrl) {
        String user = prefs.getString("account_user_info", "");
        if (!TextUtils.isEmpty(user)) {
            prefs.putString("account_user_info", JSON.parseObject(user).fluentPut("taobaoId", userId).toJSONString());
            prefs.commit();
        }
    }
}
