package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's calls of buying through Taobao (see StubServer), kept per user: paid
 * orders with where their product was opened, the count of them, the zero-buy ("0元购")
 * qualification of a new user (a window of days from the first question, until a zero-buy
 * order), the user's red packets (seed/order.json) and the 3-day browse task.
 */
final class OrderApi implements StubServer.Api {
    /** quMall: one paid order (orderId, productId, topicId, pathId, source, isZero, statistics). */
    static final int UPLOAD_ORDER = 30410;
    /** quMall: order ids paid while signed out ("orderIds", comma separated). */
    static final int UPLOAD_ORDER_IDS = 30411;
    /** quMall: the zero-buy qualification. */
    static final int ZERO_BUY_QUALIFICATION = 30412;
    /** quMall: the user's order count. */
    static final int ORDER_COUNT = 30413;
    /** quMall: uses a red packet (redPacketId, identifyCode) on a product (sourceId). */
    static final int USE_RED_PACKET = 30414;
    /** quMall: the orders read from the user's Taobao order page ("orders", a JSON array). */
    static final int UPLOAD_TAOBAO_ORDERS = 30415;
    /** quMall: a product's picture url (productId or sourceId). */
    static final int PRODUCT_PIC_URL = 30416;
    /** quMall: a picture url that failed to load ("picUrl", "cacheKey"), kept for the server's check. */
    static final int UPLOAD_PIC_URL = 30417;
    /** quMall: the red packets of the user's orders not yet shown (each shown once). */
    static final int ORDER_REDPACKET = 30418;
    /** quTask: takes the 3-day browse task. */
    static final int GET_POINT_TASK = 30601;

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Override
    public void register(StubServer server) {
        JSONObject seed = StubServer.seed("order");
        server.fun(UPLOAD_ORDER, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject order = new JSONObject();
            for (String key : new String[]{"orderId", "productId", "topicId", "sortedType", "pathId",
                    "proFatherSource", "recommendSourceType", "isZero", "orderActivityId", "searchKeyword"}) {
                order.put(key, req.param(key));
            }
            String statistics = req.param("statisticsBean");
            if (statistics != null && !statistics.isEmpty()) {
                order.put("statistics", JSONObject.parseObject(statistics));
            }
            addOrder(user, order);
            return new JSONObject().fluentPut("status", 1).fluentPut("orderNum", orders(user).size());
        });
        server.fun(UPLOAD_ORDER_IDS, req -> {
            JSONObject user = StubServer.needUser(req);
            String ids = req.param("orderIds");
            if (ids != null) {
                for (String id : ids.split(",")) {
                    if (!id.trim().isEmpty()) addOrder(user, new JSONObject().fluentPut("orderId", id.trim()));
                }
            }
            return new JSONObject().fluentPut("status", 1).fluentPut("orderNum", orders(user).size());
        });
        server.fun(ORDER_COUNT, req -> new JSONObject().fluentPut("orderNum", orders(StubServer.needUser(req)).size()));
        server.fun(UPLOAD_TAOBAO_ORDERS, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONArray read = JSONArray.parseArray(req.param("orders"));
            int added = 0;
            for (int i = 0; read != null && i < read.size(); i++) {
                if (addOrder(user, read.getJSONObject(i))) added++;
            }
            return new JSONObject().fluentPut("status", 1).fluentPut("added", added);
        });
        server.fun(ZERO_BUY_QUALIFICATION, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject rules = seed.getJSONObject("zeroBuy");
            if (!user.containsKey("zeroBuyStart")) user.put("zeroBuyStart", System.currentTimeMillis());
            long left = user.getLongValue("zeroBuyStart") + rules.getIntValue("days") * DAY - System.currentTimeMillis();
            boolean zeroOrdered = false;
            for (Object o : orders(user)) {
                zeroOrdered |= "1".equals(((JSONObject) o).getString("isZero"));
            }
            JSONObject answer = new JSONObject().fluentPut("opStatus", left > 0 && !zeroOrdered ? 1 : 0);
            if (left > 0 && !zeroOrdered) answer.put("zeroCountDown", left);
            for (String key : new String[]{"lessTag", "moreTag", "memo", "amount", "imgUrl"}) {
                answer.put(key, rules.getString(key));
            }
            return answer;
        });
        server.fun(USE_RED_PACKET, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject packet = redPacket(user, seed, req.param("redPacketId"));
            if (packet == null || !packet.getString("identifyCode").equals(req.param("identifyCode"))) {
                throw new StubServer.Fail(404, "no such red packet");
            }
            if (packet.containsKey("usedOn")) return new JSONObject().fluentPut("status", 0).fluentPut("msg", "红包已使用");
            packet.put("usedOn", req.param("sourceId"));
            packet.put("source", req.param("redPacketSource"));
            return new JSONObject().fluentPut("status", 1);
        });
        server.fun(PRODUCT_PIC_URL, req -> {
            JSONObject p = server.product(String.valueOf(req.param("productId")));
            if (p == null) throw new StubServer.Fail(404, "no such product");
            return new JSONObject().fluentPut("picUrl", p.getString("img"));
        });
        server.fun(UPLOAD_PIC_URL, req -> {
            server.state.put("picUrlError:" + req.param("cacheKey"), String.valueOf(req.param("picUrl")));
            return new JSONObject().fluentPut("status", 1);
        });
        server.fun(ORDER_REDPACKET, req -> {
            JSONArray fresh = new JSONArray();
            for (Object o : orders(StubServer.needUser(req))) {
                JSONObject order = (JSONObject) o;
                if (order.containsKey("redpacketShown")) continue;
                order.put("redpacketShown", true);
                JSONObject p = server.product(String.valueOf(order.getString("productId")));
                fresh.add(new JSONObject().fluentPut("busiid", order.getString("orderId"))
                        .fluentPut("tkTitle", p == null ? "" : p.getString("title"))
                        .fluentPut("tkImg", p == null ? "" : p.getString("img")));
            }
            return new JSONObject().fluentPut("orders", fresh);
        });
        server.fun(GET_POINT_TASK, req -> {
            JSONObject user = StubServer.needUser(req);
            if (user.containsKey("pointTask")) return new JSONObject().fluentPut("opStatus", 0);
            user.put("pointTask", new JSONObject().fluentPut("start", System.currentTimeMillis()).fluentPut("totalCount", 0));
            return new JSONObject().fluentPut("opStatus", 1);
        });
    }

    static JSONArray orders(JSONObject user) {
        JSONArray orders = user.getJSONArray("orders");
        if (orders == null) {
            orders = new JSONArray();
            user.put("orders", orders);
        }
        return orders;
    }

    /** Adds the order unless its id is already there. */
    private static boolean addOrder(JSONObject user, JSONObject order) {
        JSONArray orders = orders(user);
        for (Object o : orders) {
            if (((JSONObject) o).getString("orderId").equals(order.getString("orderId"))) return false;
        }
        orders.add(order);
        return true;
    }

    /** The user's red packet with that id; each user gets a copy of the seed's. */
    static JSONObject redPacket(JSONObject user, JSONObject seed, String id) {
        JSONArray packets = user.getJSONArray("redPackets");
        if (packets == null) {
            packets = JSONArray.parseArray(seed.getJSONArray("redPackets").toJSONString());
            user.put("redPackets", packets);
        }
        for (Object p : packets) {
            if (((JSONObject) p).getString("id").equals(id)) return (JSONObject) p;
        }
        return null;
    }
}
