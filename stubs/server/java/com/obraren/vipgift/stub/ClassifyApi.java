package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's calls of the classify tab, the cover layers and the category ranking
 * (see StubServer): categories and their leaves, a category's products by page and sort, the
 * zero-buy config, search hints, the layers of a page, and a topic's products ranked by sales.
 */
final class ClassifyApi implements StubServer.Api {
    private static final JSONObject seed = StubServer.seed("classify");

    @Override
    public void register(StubServer server) {
        server.fun(30501, req -> categories(server, req.intParam("categoryId", -1)));
        server.fun(30502, req -> new JSONObject()
                .fluentPut("infos", StubServer.page(products(server, req.intParam("classifyId", 0), req.intParam("sortId", 1)),
                        req.intParam("pageNum", 1), req.intParam("pageSize", 20)))
                .fluentPut("tabs", seed.getJSONArray("sorts")));
        server.fun(30503, req -> seed.getJSONObject("zeroBuy"));
        server.fun(30504, req -> {
            JSONArray hints = new JSONArray();
            for (JSONObject p : products(server, 0, 2)) hints.add(p.getString("shortTitle"));
            return new JSONObject().fluentPut("hints", hints);
        });
        server.fun(30505, req -> {
            JSONArray modules = new JSONArray();
            int pageId = req.intParam("pageId", 0);
            for (int i = 0; i < seed.getJSONArray("layers").size(); i++) {
                JSONObject m = seed.getJSONArray("layers").getJSONObject(i);
                if (m.getIntValue("pageId") == pageId) modules.add(m);
            }
            return new JSONObject().fluentPut("modules", modules).fluentPut("activityIds", seed.getJSONArray("activityIds"));
        });
        server.fun(30506, req -> new JSONObject().fluentPut("classifyInfos",
                StubServer.page(products(server, req.intParam("topicId", 0), 2), req.intParam("pageNum", 1), req.intParam("pageSize", 30))));
    }

    /** The top categories with their leaves; for a category id, that category's leaves. */
    private JSONObject categories(StubServer server, int categoryId) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < server.categories.size(); i++) {
            JSONObject c = server.categories.getJSONObject(i);
            JSONArray leaves = seed.getJSONObject("leaves").getJSONArray(c.getString("id"));
            if (categoryId == c.getIntValue("id")) return new JSONObject().fluentPut("classifyList", leaves);
            list.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("categoryName", c.get("name"))
                    .fluentPut("topicId", c.get("id")).fluentPut("leafCategories", leaves));
        }
        return new JSONObject().fluentPut("classifyList", list)
                .fluentPut("twoLevelClassifyList", list.isEmpty() ? new JSONArray() : list.getJSONObject(0).get("leafCategories"))
                .fluentPut("twoLevelList", seed.getJSONArray("banners"));
    }

    /** Whether the id is a leaf category of the top category. */
    private static boolean isLeafOf(int id, String categoryId) {
        JSONArray leaves = seed.getJSONObject("leaves").getJSONArray(categoryId);
        for (int i = 0; leaves != null && i < leaves.size(); i++) {
            if (leaves.getJSONObject(i).getIntValue("id") == id) return true;
        }
        return false;
    }

    /** The products of a category or leaf category (0: all) as the app's list items, sorted: 1 as seeded, 2 by sales, 3 by price. */
    static List<JSONObject> products(StubServer server, int categoryId, int sortId) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < server.products.size(); i++) {
            JSONObject p = server.products.getJSONObject(i);
            if (categoryId != 0 && p.getIntValue("categoryId") != categoryId && !isLeafOf(categoryId, p.getString("categoryId"))) continue;
            out.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("sourceId", p.get("sourceId"))
                    .fluentPut("title", p.get("title")).fluentPut("shortTitle", p.get("shortTitle")).fluentPut("img", p.get("img"))
                    .fluentPut("finalPrice", p.get("price")).fluentPut("couponFinalPrice", p.get("finalPrice"))
                    .fluentPut("hasCoupon", p.getDoubleValue("couponAmount") > 0).fluentPut("valid", true)
                    .fluentPut("sellAmounts", p.getString("sales")).fluentPut("mallRebateMoney", p.get("rebate"))
                    .fluentPut("clickUrl", p.get("clickUrl")).fluentPut("sourceType", String.valueOf(p.get("mallType")))
                    .fluentPut("action", ProductApi.action(p)));
        }
        if (sortId == 2) out.sort(Comparator.comparingInt((JSONObject p) -> Integer.parseInt(p.getString("sellAmounts"))).reversed());
        if (sortId == 3) out.sort(Comparator.comparingDouble(p -> p.getDoubleValue("couponFinalPrice")));
        return out;
    }
}
