package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The stand-in server's calls of the home feed and the topic (legendary) pages (see StubServer):
 * a tab's home data from seed/home.json, its module items filled from the seed products; a
 * topic's flow goods by page and sort (a topic is a category, 0 all of them); the float icon of
 * a tab (for a signed-in user); and a product's master image.
 */
final class HomeApi implements StubServer.Api {
    /** quMall: a tab's home data (tabId). */
    static final int HOME_PAGE = 30301;
    /** quMall: the float icon of a tab (tabId). */
    static final int FLOAT_ICON = 30303;
    /** quMall: the master image of a product (productId). */
    static final int MASTER_IMAGE = 30305;
    /** quMall: a page of a topic's flow goods (topicId, pageNum, pageSize, sorted). */
    static final int TOPIC_PAGE = 30307;

    /** The app's own URI scheme, before a route. */

    private final JSONObject seed = StubServer.seed("home");

    @Override
    public void register(StubServer server) {
        server.fun(HOME_PAGE, req -> {
            int tabId = req.intParam("tabId", 0);
            JSONArray pages = seed.getJSONArray("pages");
            for (int i = 0; i < pages.size(); i++) {
                if (pages.getJSONObject(i).getIntValue("tabId") == tabId) return homePage(server, pages.getJSONObject(i));
            }
            throw new StubServer.Fail(404, "no home page for tab " + tabId);
        });
        server.fun(TOPIC_PAGE, req -> {
            List<JSONObject> goods = ClassifyApi.products(server, req.intParam("topicId", 0), req.intParam("sorted", 1));
            return new JSONObject().fluentPut("infosBeanList",
                    StubServer.page(goods, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });
        server.fun(FLOAT_ICON, req -> {
            JSONObject icon = seed.getJSONObject("floatIcons").getJSONObject(req.param("tabId"));
            return icon != null && req.user != null ? icon : new JSONObject().fluentPut("show", false);
        });
        server.fun(MASTER_IMAGE, req -> {
            JSONObject p = server.product(req.param("productId"));
            if (p == null) throw new StubServer.Fail(404, "no such product");
            return new JSONObject().fluentPut("masterImg", p.getString("img"));
        });
    }

    /** The page with each module's and the info flow's products turned into items. */
    private JSONObject homePage(StubServer server, JSONObject page) {
        JSONObject out = (JSONObject) page.clone();
        JSONArray modules = new JSONArray();
        for (int i = 0; i < page.getJSONArray("moduleList").size(); i++) {
            modules.add(module(server, page.getJSONArray("moduleList").getJSONObject(i), page.getIntValue("tabId")));
        }
        out.put("moduleList", modules);
        if (page.containsKey("infoFlowList")) out.put("infoFlowList", module(server, page.getJSONObject("infoFlowList"), page.getIntValue("tabId")));
        return out;
    }

    private JSONObject module(StubServer server, JSONObject seedModule, int tabId) {
        JSONObject module = (JSONObject) seedModule.clone();
        JSONArray items = new JSONArray();
        JSONArray infos = new JSONArray();
        JSONArray ids = seedModule.getJSONArray("products");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject p = server.product(ids.getString(i));
            String action = ProductApi.action(p);
            items.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("sourceId", p.get("sourceId"))
                    .fluentPut("title", p.get("shortTitle")).fluentPut("img", p.get("img"))
                    .fluentPut("originPrice", p.get("price")).fluentPut("salePrice", p.get("finalPrice"))
                    .fluentPut("couponValid", p.getDoubleValue("couponAmount") > 0).fluentPut("sellAmounts", p.getString("sales"))
                    .fluentPut("mallRebateMoney", p.get("rebate")).fluentPut("clickUrl", p.get("clickUrl"))
                    .fluentPut("advShowType", seedModule.getIntValue("advShowType")).fluentPut("pageId", tabId)
                    .fluentPut("moduleId", seedModule.get("moduleId")).fluentPut("moduleName", seedModule.get("title"))
                    .fluentPut("position", i + 1).fluentPut("action", action));
            infos.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("sourceId", p.get("sourceId"))
                    .fluentPut("title", p.get("title")).fluentPut("img", p.get("img")).fluentPut("action", action)
                    .fluentPut("finalPrice", p.get("price")).fluentPut("couponFinalPrice", p.get("finalPrice"))
                    .fluentPut("hasCoupon", p.getDoubleValue("couponAmount") > 0).fluentPut("valid", true));
        }
        module.remove("products");
        module.put("items", items);
        module.put("productInfoList", infos);
        module.put("tabId", tabId);
        return module;
    }
}
