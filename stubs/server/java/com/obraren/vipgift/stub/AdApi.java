package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad-scene SDK's ad calls: each slot's ad configuration (seed/ad.json: the networks in order,
 * with their ids and ad types) and the ad-times counter (shows: operation 0, clicks: 1).
 */
final class AdApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
        JSONObject slots = StubServer.seed("ad").getJSONObject("slots");
        Map<String, Integer> adTimes = new ConcurrentHashMap<>();
        server.state.put("adTimes", adTimes);

        server.path("/api/ad/config/", req -> {
            String slot = req.path.substring("/api/ad/config/".length());
            JSONArray config = slots.getJSONArray(slot);
            return new JSONObject().fluentPut("adConfig", config == null ? new JSONArray() : config);
        });
        server.path("/api/uploadAdTimes", req -> {
            String key = req.param("adPlacement") + ":" + req.intParam("operation", 0);
            return new JSONObject().fluentPut("count", adTimes.merge(key, 1, Integer::sum));
        });
    }
}
