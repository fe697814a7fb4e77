package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's calls of the product page (see StubServer): product detail and info by id
 * from the seed products, recommendations of the same category, collect state per user (the user's
 * "collected" product ids, shared with CollectApi), the user's gift-money coupons (seeded from
 * seed/product_coupons.json: bind to a product, exchange for change), flash-sale reminders per
 * product, and records of coupons taken.
 */
final class ProductApi implements StubServer.Api {
    static final int DETAIL = 30901;
    static final int INFO = 30902;
    static final int RECOMMEND = 30903;
    static final int COLLECT_STATE = 30904;
    static final int COLLECT_CHANGE = 30905;
    static final int COUPON_LIST = 30906;
    static final int COUPON_BIND = 30907;
    static final int COUPON_EXCHANGE = 30908;
    static final int REMIND = 30909;
    static final int BIND_STATUS = 30910;
    static final int COUPON_RECORD = 30911;
    private static final int PAGE_SIZE = 6;

    /** product id -> tokens of the users who asked to be reminded of its flash sale. */
    final Map<String, JSONArray> reminders = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.state.put("reminders", reminders);
        server.fun(DETAIL, req -> new JSONObject()
                .fluentPut("productInfo", toApp(server, known(server, req.param("productId"))))
                .fluentPut("zeroCountDown", 0));
        server.fun(INFO, req -> {
            JSONObject product = toApp(server, known(server, req.param("productId")));
            return new JSONObject().fluentPut("productInfo", product).fluentPut("productUrl", product.getString("shareUrl"));
        });
        server.fun(RECOMMEND, req -> {
            JSONObject self = known(server, req.param("module"));
            JSONArray same = new JSONArray();
            for (int i = 0; i < server.products.size(); i++) {
                JSONObject p = server.products.getJSONObject(i);
                if (p.getIntValue("categoryId") == self.getIntValue("categoryId") && p != self) {
                    same.add(toApp(server, p));
                }
            }
            return new JSONObject().fluentPut("productList", StubServer.page(same, req.intParam("position", 1), PAGE_SIZE));
        });
        server.fun(COLLECT_STATE, req -> {
            JSONObject p = known(server, req.param("productId"));
            return new JSONObject().fluentPut("collected",
                    collected(StubServer.needUser(req)).stream().anyMatch(id -> p == server.product(String.valueOf(id))));
        });
        server.fun(COLLECT_CHANGE, req -> {
            JSONArray collected = collected(StubServer.needUser(req));
            JSONObject p = known(server, req.param("productId"));
            boolean now = !collected.removeIf(id -> p == server.product(String.valueOf(id)));
            if (now) {
                collected.add(0, p.getString("sourceId"));
            }
            return new JSONObject().fluentPut("collected", now);
        });
        server.fun(COUPON_LIST, req -> {
            String id = sourceId(server, req);
            JSONArray list = new JSONArray();
            for (Object o : coupons(StubServer.needUser(req))) {
                JSONObject coupon = (JSONObject) ((JSONObject) o).clone();
                boolean bound = id.equals(coupon.remove("boundProduct"));
                coupon.put("isUsed", bound ? 1 : 0);
                coupon.put("tljCouponUrl", bound ? coupon.remove("url") : "");
                list.add(coupon);
            }
            return new JSONObject().fluentPut("userTljCouponList", list);
        });
        server.fun(COUPON_BIND, req -> {
            String id = sourceId(server, req);
            JSONObject coupon = coupon(StubServer.needUser(req), req.param("couponId"));
            if (coupon.getIntValue("couponStatus") != 1) {
                return new JSONObject().fluentPut("data", "");
            }
            String url = "https://uland.taobao.com/taolijin/edetail?vegasCode=" + coupon.getString("couponId") + "&itemId=" + id;
            coupon.put("boundProduct", id);
            coupon.put("url", url);
            return new JSONObject().fluentPut("data", url);
        });
        server.fun(COUPON_EXCHANGE, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject coupon = coupon(user, req.param("couponId"));
            double change = user.getDoubleValue("tljChange");
            if (coupon.getIntValue("couponStatus") != 2 || change < coupon.getDoubleValue("couponPrice")) {
                return new JSONObject().fluentPut("status", 0);
            }
            user.put("tljChange", change - coupon.getDoubleValue("couponPrice"));
            coupon.put("couponStatus", 1);
            return new JSONObject().fluentPut("status", 1);
        });
        server.fun(REMIND, req -> {
            JSONObject user = StubServer.needUser(req);
            String token = null;
            for (Map.Entry<String, JSONObject> e : server.users.entrySet()) {
                if (e.getValue() == user) token = e.getKey();
            }
            JSONArray users = reminders.computeIfAbsent(sourceId(server, req), k -> new JSONArray());
            users.remove(token);
            if (req.intParam("type", 0) == 1) {
                users.add(token);
            }
            return new JSONObject().fluentPut("status", 1);
        });
        server.fun(BIND_STATUS, req -> new JSONObject()
                .fluentPut("msg", StubServer.needUser(req).getBooleanValue("taobaoBound") ? "1" : "0"));
        server.fun(COUPON_RECORD, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONArray records = user.getJSONArray("couponRecords");
            if (records == null) {
                user.put("couponRecords", records = new JSONArray());
            }
            records.add(sourceId(server, req));
            return new JSONObject();
        });
    }

    /** The seed product with that id or source id; an unknown one answers 404. */
    private static JSONObject known(StubServer server, String id) {
        JSONObject p = id == null ? null : server.product(id);
        if (p == null) throw new StubServer.Fail(404, "no such product: " + id);
        return p;
    }

    private static String sourceId(StubServer server, StubServer.Req req) {
        return known(server, req.param("productId")).getString("sourceId");
    }

    /** A seed product in the form the app reads (ProductInfo). */
    static JSONObject toApp(StubServer server, JSONObject p) {
        String img = server.baseUrl() + p.getString("img");
        boolean hasCoupon = p.getDoubleValue("couponAmount") > 0;
        JSONArray images = new JSONArray();
        images.add(img);
        return new JSONObject()
                .fluentPut("id", p.getString("id"))
                .fluentPut("sourceId", p.getString("sourceId"))
                .fluentPut("title", p.getString("title"))
                .fluentPut("img", img)
                .fluentPut("bannerImgList", images)
                .fluentPut("detailImgList", images)
                .fluentPut("sourceType", p.getIntValue("mallType") == 1 ? "天猫" : "淘宝")
                .fluentPut("valid", true)
                .fluentPut("hasCoupon", hasCoupon)
                .fluentPut("finalPrice", p.getDoubleValue("price"))
                .fluentPut("couponFinalPrice", p.getDoubleValue("finalPrice"))
                .fluentPut("couponStartTime", hasCoupon ? "2026-12-01 00:00:00" : null)
                .fluentPut("couponEndTime", hasCoupon ? "2027-12-31 23:59:59" : null)
                .fluentPut("mallRebateMoney", p.getDoubleValue("rebate"))
                .fluentPut("sellAmounts", p.getIntValue("sales"))
                .fluentPut("clickUrl", p.getString("clickUrl"))
                .fluentPut("couponClickUrl", p.getString("couponClickUrl"))
                .fluentPut("shareUrl", p.getString("clickUrl"))
                .fluentPut("action", action(p));
    }

    /** The app's link to a seed product's page: its route with the shop parameters it reads. */
    static String action(JSONObject p) {
        return "vipgift://app/mall/ProductDetailActivity?shopParams="
                + URLEncoder.encode(new JSONObject().fluentPut("id", p.getString("sourceId")).toJSONString(), StandardCharsets.UTF_8);
    }

    /** The user's collected product source ids, newest first, kept under "collected" (shared with CollectApi). */
    static JSONArray collected(JSONObject user) {
        JSONArray collected = user.getJSONArray("collected");
        if (collected == null) {
            user.put("collected", collected = new JSONArray());
        }
        return collected;
    }

    /** The user's gift-money coupons, first copied from the seed. */
    private static JSONArray coupons(JSONObject user) {
        JSONArray coupons = user.getJSONArray("tljCoupons");
        if (coupons == null) {
            JSONObject seed = StubServer.seed("product_coupons");
            user.put("tljCoupons", coupons = seed.getJSONArray("coupons"));
            user.put("tljChange", seed.getDoubleValue("change"));
        }
        return coupons;
    }

    private static JSONObject coupon(JSONObject user, String id) {
        for (Object o : coupons(user)) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        throw new StubServer.Fail(404, "no such coupon: " + id);
    }
}
