package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's calls of the Taobao cart (see StubServer): a product's rebate and coupon
 * by its Taobao id (sourceId), the coupons found for a cart's products, collecting a cart's
 * products for the user, and, standing in for Taobao's own cart page (outside this machine), the
 * page of the cart in seed/carts.json at /taobao/cart.
 */
final class CartsApi implements StubServer.Api {
    /** quMall: one product's rebate and coupon by sourceId. */
    static final int CART_PRODUCT = 30401;
    /** quMall: the products of a cart ("carts", a JSON array of sourceIds) that have a coupon. */
    static final int CART_COUPONS = 30402;
    /** quMall: collects the cart's known products for the user; answers the first with a coupon. */
    static final int CART_COLLECT = 30403;
    /** quMall: whether the user collected the product (sourceId); switching is CollectApi's */
    static final int CART_COLLECT_STATE = 30404;

    @Override
    public void register(StubServer server) {
        JSONArray cart = StubServer.seed("carts").getJSONArray("cart");
        server.fun(CART_PRODUCT, req -> {
            JSONObject p = server.product(String.valueOf(req.param("sourceId")));
            return p == null ? new JSONObject() : new JSONObject().fluentPut("productInfo", productInfo(p));
        });
        server.fun(CART_COUPONS, req -> {
            JSONArray products = new JSONArray();
            for (JSONObject p : known(server, req)) {
                if (p.getDoubleValue("couponAmount") > 0) products.add(productInfo(p));
            }
            return new JSONObject().fluentPut("products", products);
        });
        server.fun(CART_COLLECT, req -> {
            JSONArray collected = CollectApi.collected(StubServer.needUser(req));
            JSONObject first = null;
            for (JSONObject p : known(server, req)) {
                if (!isCollected(server, collected, p)) collected.add(0, p.getString("sourceId"));
                if (first == null && p.getDoubleValue("couponAmount") > 0) first = p;
            }
            return first == null ? new JSONObject() : new JSONObject().fluentPut("productInfo", productInfo(first));
        });
        server.fun(CART_COLLECT_STATE, req -> {
            JSONObject p = server.product(String.valueOf(req.param("sourceId")));
            boolean collected = p != null && isCollected(server, CollectApi.collected(StubServer.needUser(req)), p);
            return new JSONObject().fluentPut("data", new JSONObject().fluentPut("isCollection", collected));
        });
        server.path("/cart", req -> {
            StringBuilder page = new StringBuilder("<html><head><title>购物车</title></head><body><ul>");
            for (Object id : cart) {
                JSONObject p = server.product(String.valueOf(id));
                page.append("<li><a href=\"https://item.taobao.com/item.htm?id=").append(id).append("\">")
                        .append(p == null ? "宝贝" : p.getString("title")).append("</a></li>");
            }
            return page.append("</ul></body></html>").toString();
        });
    }

    /** The seed products named by the call's "carts" (sourceIds), in their order. */
    private static java.util.List<JSONObject> known(StubServer server, StubServer.Req req) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        JSONArray ids = JSONArray.parseArray(req.param("carts"));
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject p = server.product(ids.getString(i));
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Whether the collected ids (product ids or sourceIds) hold the product. */
    private static boolean isCollected(StubServer server, JSONArray collected, JSONObject p) {
        for (Object id : collected) {
            if (server.product(String.valueOf(id)) == p) return true;
        }
        return false;
    }

    /** A seed product as the app's ProductInfo reads it, with its rebate and coupon. */
    static JSONObject productInfo(JSONObject p) {
        return CollectApi.productInfo(p)
                .fluentPut("mallRebateMoney", p.getDoubleValue("rebate"))
                .fluentPut("couponClickUrl", p.getDoubleValue("couponAmount") > 0 ? p.getString("couponClickUrl") : "")
                .fluentPut("clickUrl", p.getString("clickUrl"));
    }
}
