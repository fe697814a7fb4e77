package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's calls of the collect centre (see StubServer): the signed-in user's
 * collected products, kept in the user under "collected" (product ids, shared with the product
 * detail's calls), paged; and the collect/uncollect switch of one product.
 */
final class CollectApi implements StubServer.Api {
    /** quMall: one page of the user's collected products. */
    static final int COLLECT_LIST = 30501;
    /** quMall: switches the collect state of one product (sourceId). */
    static final int CHANGE_COLLECT = 30502;

    @Override
    public void register(StubServer server) {
        server.fun(COLLECT_LIST, req -> {
            JSONObject user = StubServer.needUser(req);
            List<JSONObject> all = new ArrayList<>();
            for (Object id : collected(user)) {
                JSONObject p = server.product(String.valueOf(id));
                if (p != null) all.add(productInfo(p));
            }
            int page = Math.max(1, req.intParam("pageNum", 1));
            int size = req.intParam("pageSize", 10);
            int totalPage = (all.size() + size - 1) / size;
            JSONObject data = new JSONObject()
                    .fluentPut("list", StubServer.page(all, page, size))
                    .fluentPut("currentPage", page)
                    .fluentPut("totalPage", totalPage)
                    .fluentPut("cycle", 7);
            return new JSONObject().fluentPut("errCode", 0).fluentPut("data", data);
        });
        server.fun(CHANGE_COLLECT, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject p = server.product(req.param("sourceId"));
            if (p == null) throw new StubServer.Fail(404, "no such product");
            JSONArray collected = collected(user);
            boolean collect = !isCollected(collected, p);
            if (collect) {
                collected.add(0, p.get("id"));
            } else {
                collected.removeIf(id -> p.getString("id").equals(String.valueOf(id)));
            }
            return new JSONObject().fluentPut("errCode", 0)
                    .fluentPut("data", new JSONObject().fluentPut("isCollection", collect));
        });
    }

    /** The user's collected product ids, newest first. */
    static JSONArray collected(JSONObject user) {
        JSONArray ids = user.getJSONArray("collected");
        if (ids == null) {
            ids = new JSONArray();
            user.put("collected", ids);
        }
        return ids;
    }

    static boolean isCollected(JSONArray collected, JSONObject product) {
        for (Object id : collected) {
            if (product.getString("id").equals(String.valueOf(id))) return true;
        }
        return false;
    }

    /** A seed product in the form the app's ProductInfo reads. */
    static JSONObject productInfo(JSONObject p) {
        double finalPrice = p.getDoubleValue("finalPrice");
        return new JSONObject()
                .fluentPut("id", p.get("id"))
                .fluentPut("sourceId", p.getString("sourceId"))
                .fluentPut("title", p.getString("title"))
                .fluentPut("img", p.getString("img"))
                .fluentPut("reservePrice", p.getDoubleValue("price"))
                .fluentPut("finalPrice", p.getDoubleValue("price"))
                .fluentPut("couponFinalPrice", finalPrice)
                .fluentPut("hasCoupon", p.getDoubleValue("couponAmount") > 0)
                .fluentPut("valid", true)
                .fluentPut("sellAmounts", p.getIntValue("sales"))
                .fluentPut("sourceType", String.valueOf(p.getIntValue("mallType")))
                .fluentPut("action", "/mall/ProductDetailActivity?sourceId=" + p.getString("sourceId"));
    }
}
