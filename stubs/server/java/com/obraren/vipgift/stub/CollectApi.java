package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's calls of the collect centre (see StubServer): the signed-in user's
 * collected products, kept in the user under "collected" (product source ids, shared with the product
 * detail's calls), paged; and the collect/uncollect switch of one product.
 */
final class CollectApi implements StubServer.Api {
    /** quMall: one page of the user's collected products. */
    static final int COLLECT_LIST = 30801;
    /** quMall: switches the collect state of one product (sourceId). */
    static final int CHANGE_COLLECT = 30802;
    /** quMall: the ads placed in a tab's lists (seed/collect.json). */
    static final int TAB_ADS = 30803;

    @Override
    public void register(StubServer server) {
        server.fun(COLLECT_LIST, req -> {
            JSONObject user = StubServer.needUser(req);
            List<JSONObject> all = new ArrayList<>();
            for (Object id : collected(user)) {
                JSONObject p = server.product(String.valueOf(id));
                if (p != null) all.add(ProductApi.toApp(server, p).fluentPut("action", productInfo(p).getString("action")));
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
            boolean collect = !collected.removeIf(id -> p == server.product(String.valueOf(id)));
            if (collect) {
                collected.add(0, p.getString("sourceId"));
            }
            return new JSONObject().fluentPut("errCode", 0)
                    .fluentPut("data", new JSONObject().fluentPut("isCollection", collect));
        });
        server.fun(TAB_ADS, req -> {
            JSONArray ads = new JSONArray();
            for (Object o : StubServer.seed("collect").getJSONArray("ads")) {
                if (((JSONObject) o).getIntValue("tabId") == req.intParam("tabId", 0)) ads.add(o);
            }
            return new JSONObject().fluentPut("errCode", 0).fluentPut("data", ads);
        });
    }

    /** The user's collected product ids (source ids; product ids too), newest first. */
    static JSONArray collected(JSONObject user) {
        return ProductApi.collected(user);
    }

    /** A seed product in the form the app's ProductInfo reads. */
    static JSONObject productInfo(JSONObject p) {
        return new JSONObject()
                .fluentPut("id", p.get("id"))
                .fluentPut("sourceId", p.getString("sourceId"))
                .fluentPut("title", p.getString("title"))
                .fluentPut("img", p.getString("img"))
                .fluentPut("reservePrice", p.getDoubleValue("price"))
                .fluentPut("finalPrice", p.getDoubleValue("price"))
                .fluentPut("couponFinalPrice", p.getDoubleValue("finalPrice"))
                .fluentPut("hasCoupon", p.getDoubleValue("couponAmount") > 0)
                .fluentPut("valid", true)
                .fluentPut("sellAmounts", p.getIntValue("sales"))
                .fluentPut("sourceType", String.valueOf(p.getIntValue("mallType")))
                .fluentPut("action", ProductApi.action(p));
    }
}
