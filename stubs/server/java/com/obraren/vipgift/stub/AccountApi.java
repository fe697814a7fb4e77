package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The account server's calls: the main page's tabs (11000), signing in with a phone number
 * (10001: the account is made on first sign-in, each sign-in gets a new token), and the app's log
 * events (1 on quAccount, 100 on quPush), kept in state "logs".
 */
final class AccountApi implements StubServer.Api {
    static final int LOG = 1;
    static final int PUSH_LOG = 100;
    static final int LOGIN = 10001;
    static final int MAIN_TABS = 11000;

    @Override
    public void register(StubServer server) {
        JSONObject seed = StubServer.seed("account");
        JSONArray logs = new JSONArray();
        server.state.put("logs", logs);
        server.fun(MAIN_TABS, req -> {
            JSONObject tabs = (JSONObject) seed.getJSONObject("mainTabs").clone();
            tabs.put("currentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            for (String img : new String[]{"authorizeImgWithTaobao", "authorizeImgWithoutTaobao", "tabThemeBgImg"}) {
                tabs.put(img, server.baseUrl() + tabs.getString(img));
            }
            tabs.put("zeroRoutUrl", server.baseUrl() + tabs.getString("zeroRoutUrl"));
            JSONArray tabList = new JSONArray();
            for (Object tab : seed.getJSONObject("mainTabs").getJSONArray("tabList")) {
                JSONObject copy = new JSONObject((JSONObject) tab);
                String url = copy.getString("redirectUrl");
                copy.put("redirectUrl", url.startsWith("/") ? server.baseUrl() + url : url);
                tabList.add(copy);
            }
            tabs.put("tabList", tabList);
            return tabs;
        });
        JSONObject accounts = new JSONObject();
        server.fun(LOGIN, req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("\\d{5,15}")) throw new StubServer.Fail(400, "bad phone number");
            JSONObject user = accounts.getJSONObject(phone);
            boolean created = user == null;
            if (created) {
                user = new JSONObject().fluentPut("id", accounts.size() + 1).fluentPut("phone", phone)
                        .fluentPut("nickName", "用户" + phone.substring(phone.length() - 4))
                        .fluentPut("inviteCode", Integer.toString(100000 + accounts.size()));
                accounts.put(phone, user);
            }
            user.put("newUser", created);
            String token = UUID.randomUUID().toString();
            server.users.values().remove(user);
            server.users.put(token, user);
            return new JSONObject().fluentPut("accessToken", token).fluentPut("userInfo", user);
        });
        server.fun(LOG, req -> log(logs, req));
        server.fun(PUSH_LOG, req -> log(logs, req));
    }

    private static JSONObject log(JSONArray logs, StubServer.Req req) {
        JSONObject data = req.body.getJSONObject("data");
        synchronized (logs) {
            logs.add(data == null ? new JSONObject() : data);
        }
        return new JSONObject();
    }
}
