package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's calls of the mine page (see StubServer): the page's menus, new-user
 * tasks and entrances from seed/mine.json, with the signed-in user's account and figures.
 */
final class MineApi implements StubServer.Api {
    /** quAccount: the mine page data. */
    static final int MINE_PAGE = 11031;

    @Override
    public void register(StubServer server) {
        server.fun(MINE_PAGE, req -> {
            JSONObject data = JSON.parseObject(StubServer.seed("mine").toJSONString()
                    .replace("{server}", server.baseUrl()));
            JSONObject user = req.user;
            if (user != null) {
                data.put("account", user);
                data.put("lastBalance", user.getDoubleValue("balance"));
                data.put("lastIntegralBalance", user.getIntValue("integralBalance"));
            }
            return new JSONObject().fluentPut("errCode", 0).fluentPut("data", data);
        });
    }
}
