package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's search calls (quMall funid 30701): the seed products whose titles hold
 * the keyword, filtered (coupon only for searchType 1, Tmall, price range), sorted by the tab and
 * its order, and paged.
 */
final class SearchApi implements StubServer.Api {
    static final int PAGE_SIZE = 4;

    @Override
    public void register(StubServer server) {
        server.fun(30701, req -> search(server, req));
    }

    private static JSONObject search(StubServer server, StubServer.Req req) {
        String keyWord = req.param("keyWord") == null ? "" : req.param("keyWord").trim();
        int tmall = req.intParam("tmall", -1);
        int min = req.intParam("minPrice", -1);
        int max = req.intParam("maxPrice", -1);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < server.products.size(); i++) {
            JSONObject p = server.products.getJSONObject(i);
            double price = p.getDoubleValue("finalPrice");
            if (keyWord.isEmpty() || !p.getString("title").contains(keyWord)) continue;
            if (req.intParam("searchType", 0) == 1 && p.getDoubleValue("couponAmount") <= 0) continue;
            if (tmall == 1 && p.getIntValue("mallType") != 1) continue;
            if (min > 0 && price < min || max >= 0 && price > max) continue;
            found.add(p);
        }
        int sortType = req.intParam("sortType", 0);
        if (sortType == 1) found.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed());
        if (sortType >= 2) found.sort(Comparator.comparingDouble(p -> p.getDoubleValue("finalPrice")));
        if (req.intParam("uRank", 1) == 0) Collections.reverse(found);
        List<JSONObject> products = new ArrayList<>();
        for (Object p : StubServer.page(found, req.intParam("pageNum", 1), PAGE_SIZE)) products.add(ProductApi.toApp(server, (JSONObject) p));
        return new JSONObject().fluentPut("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE).fluentPut("productList", products);
    }
}
