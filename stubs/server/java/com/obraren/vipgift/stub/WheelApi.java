package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Random;

/**
 * The ad-scene SDK's lucky wheel, coin and withdrawal calls, kept per signed-in user: draws a day
 * (seed/wheel.json), a draw picks a slot by the configured weights, coin rewards raise the user's
 * coins, a draw's coins double once, the gift items open at their draw counts, and a withdrawal
 * moves the coins that make whole fen (coinsPerYuan) to cash.
 */
final class WheelApi implements StubServer.Api {
    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        JSONObject seed = StubServer.seed("wheel");
        // in the state, so that a run may change the odds
        server.state.put("wheel", seed);

        server.path("/api/turntable/index", req -> index(wheel(req, seed), seed));
        server.path("/api/turntable", req -> draw(req.user, wheel(req, seed), seed));
        server.path("/api/turntable/double", req -> {
            JSONObject wheel = wheel(req, seed);
            JSONObject detail = wheel.getJSONObject("details").getJSONObject(req.param("coinDetailId"));
            if (detail == null) throw new StubServer.Fail(404, "没有这条金币记录");
            if (detail.getBooleanValue("doubled")) throw new StubServer.Fail(400, "已经翻倍过了");
            detail.put("doubled", true);
            addCoin(req.user, detail.getIntValue("coin"));
            return new JSONObject().fluentPut("coin", detail.getIntValue("coin") * 2);
        });
        server.path("/api/turntable/extConfig/", req -> {
            JSONObject wheel = wheel(req, seed);
            String id = req.path.substring("/api/turntable/extConfig/".length());
            for (JSONObject ext : seed.getJSONArray("extConfigs").toJavaList(JSONObject.class)) {
                if (!ext.getString("id").equals(id)) continue;
                if (extStatus(wheel, ext) != 1) throw new StubServer.Fail(400, "礼包还不能领取");
                wheel.getJSONArray("opened").add(id);
                addCoin(req.user, ext.getIntValue("reward"));
                return new JSONObject().fluentPut("reward", ext.getString("reward"));
            }
            throw new StubServer.Fail(404, "没有这个礼包");
        });
        server.path("/api/user/info", req -> {
            JSONObject user = StubServer.needUser(req);
            wheel(req, seed);
            int coin = user.getIntValue("coin");
            return new JSONObject()
                    .fluentPut("userCoin", new JSONObject().fluentPut("coin", coin)
                            .fluentPut("todayCoin", user.getIntValue("todayCoin")))
                    .fluentPut("balance", withdrawable(coin) / (double) seed.getIntValue("coinsPerYuan"));
        });
        server.path("/api/withdraw", req -> {
            JSONObject user = StubServer.needUser(req);
            int coin = user.getIntValue("coin");
            int moved = withdrawable(coin);
            if (moved == 0) throw new StubServer.Fail(400, "金币不足，不能提现");
            user.put("coin", coin - moved);
            user.put("cash", user.getDoubleValue("cash") + moved / (double) seed.getIntValue("coinsPerYuan"));
            return new JSONObject().fluentPut("remainderCoin", coin - moved)
                    .fluentPut("extractableMoney", withdrawable(coin - moved) / (double) seed.getIntValue("coinsPerYuan"));
        });
    }

    /** The coins that make whole fen at 1000 coins a yuan: a multiple of 10. */
    private static int withdrawable(int coin) {
        return coin - coin % 10;
    }

    /** The user's wheel of today: draws left and used, opened gift items, coin draws by id. */
    private static JSONObject wheel(StubServer.Req req, JSONObject seed) {
        JSONObject user = StubServer.needUser(req);
        String today = LocalDate.now().toString();
        JSONObject wheel = user.getJSONObject("wheel");
        if (!today.equals(user.getString("day"))) {
            user.put("day", today);
            user.put("todayCoin", 0);
            wheel = null;
        }
        if (wheel == null) {
            JSONObject old = user.getJSONObject("wheel");
            wheel = new JSONObject().fluentPut("remainCount", seed.getIntValue("dailyCount"))
                    .fluentPut("useCount", 0).fluentPut("opened", new JSONArray())
                    .fluentPut("details", old == null ? new JSONObject() : old.getJSONObject("details"));
            user.put("wheel", wheel);
        }
        return wheel;
    }

    /** 0: opened, 1: can be opened, 2: not yet reached. */
    private static int extStatus(JSONObject wheel, JSONObject ext) {
        if (wheel.getJSONArray("opened").contains(ext.getString("id"))) return 0;
        return wheel.getIntValue("useCount") >= ext.getIntValue("lessLotteryCount") ? 1 : 2;
    }

    private static JSONObject index(JSONObject wheel, JSONObject seed) {
        JSONArray configs = new JSONArray();
        for (JSONObject c : seed.getJSONArray("configs").toJavaList(JSONObject.class)) {
            JSONObject slot = (JSONObject) c.clone();
            slot.remove("weight");
            configs.add(slot);
        }
        JSONArray extConfigs = new JSONArray();
        for (JSONObject ext : seed.getJSONArray("extConfigs").toJavaList(JSONObject.class)) {
            extConfigs.add(((JSONObject) ext.clone()).fluentPut("status", extStatus(wheel, ext)));
        }
        return new JSONObject().fluentPut("remainCount", wheel.getIntValue("remainCount"))
                .fluentPut("useCount", wheel.getIntValue("useCount"))
                .fluentPut("configs", configs).fluentPut("extConfigs", extConfigs);
    }

    private JSONObject draw(JSONObject user, JSONObject wheel, JSONObject seed) {
        if (wheel.getIntValue("remainCount") <= 0) throw new StubServer.Fail(400, "今日已达上限");
        JSONArray configs = seed.getJSONArray("configs");
        int total = 0;
        for (int i = 0; i < configs.size(); i++) total += configs.getJSONObject(i).getIntValue("weight");
        int pick = random.nextInt(total);
        JSONObject won = configs.getJSONObject(configs.size() - 1);
        for (int i = 0; i < configs.size(); i++) {
            pick -= configs.getJSONObject(i).getIntValue("weight");
            if (pick < 0) {
                won = configs.getJSONObject(i);
                break;
            }
        }
        wheel.put("remainCount", wheel.getIntValue("remainCount") - 1);
        wheel.put("useCount", wheel.getIntValue("useCount") + 1);
        JSONObject config = (JSONObject) won.clone();
        config.remove("weight");
        config.put("coinDetailId", 0);
        if (won.getIntValue("rewardType") == 1) {
            JSONObject details = wheel.getJSONObject("details");
            int detailId = details.size() + 1;
            details.put(String.valueOf(detailId), new JSONObject().fluentPut("coin", won.getIntValue("reward")));
            config.put("coinDetailId", detailId);
            addCoin(user, won.getIntValue("reward"));
        }
        return new JSONObject().fluentPut("config", config);
    }

    private static void addCoin(JSONObject user, int coin) {
        user.put("coin", user.getIntValue("coin") + coin);
        user.put("todayCoin", user.getIntValue("todayCoin") + coin);
    }
}
