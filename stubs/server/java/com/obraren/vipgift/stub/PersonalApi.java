package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's user-info call (quAccount funid 10002): keeps the signed-in user's sex,
 * head image and nick name on the user, and answers with the user.
 */
final class PersonalApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
        server.fun(10002, req -> {
            JSONObject user = StubServer.needUser(req);
            user.put("sex", req.intParam("sex", 0));
            user.put("headImgUrl", req.param("headImgUrl"));
            user.put("nickName", req.param("nickName"));
            return new JSONObject().fluentPut("userInfo", user);
        });
    }
}
