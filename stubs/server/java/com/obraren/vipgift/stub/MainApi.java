package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * The main screen's calls: the app config (quMall 1034: the text the app leaves on the clipboard);
 * and the signed-in user's tasks: the new-user task (TaskManager), which runs three days from the
 * account's first call here and is done once the browse task is taken (key "taskDone" of the
 * user); and the rounds of the browse task (ShopPageStateManager), each paying its coins.
 */
final class MainApi implements StubServer.Api {
    static final int APP_CONFIG = 1034;
    static final int TASK_STATUS = 11030;
    static final int TASK_FINISH = 11040;
    static final int TASK_STATE = 11041;
    static final long TASK_SECONDS = 3 * 24 * 3600;
    static final int BROWSE_TASK_COINS = 10;

    @Override
    public void register(StubServer server) {
        server.fun(APP_CONFIG, req -> StubServer.seed("main"));
        server.fun(TASK_STATUS, req -> {
            JSONObject user = StubServer.needUser(req);
            long now = System.currentTimeMillis() / 1000;
            long start = user.containsKey("taskStart") ? user.getLongValue("taskStart") : now;
            user.put("taskStart", start);
            boolean done = user.getBooleanValue("taskDone");
            return new JSONObject().fluentPut("state", done ? 1 : 0)
                    .fluentPut("timeDiffer", done ? 0 : Math.max(0, start + TASK_SECONDS - now));
        });
        server.fun(TASK_FINISH, req -> {
            JSONObject user = StubServer.needUser(req);
            JSONObject rounds = user.containsKey("taskRounds") ? user.getJSONObject("taskRounds") : new JSONObject();
            String taskId = req.param("taskId");
            rounds.put(taskId, rounds.getIntValue(taskId) + 1);
            user.put("taskRounds", rounds);
            user.put("coins", user.getIntValue("coins") + BROWSE_TASK_COINS);
            return new JSONObject().fluentPut("state", 1).fluentPut("coin", BROWSE_TASK_COINS);
        });
        server.fun(TASK_STATE, req -> {
            JSONObject rounds = StubServer.needUser(req).getJSONObject("taskRounds");
            return new JSONObject().fluentPut("state", rounds != null && rounds.getIntValue(req.param("taskId")) > 0 ? 1 : 0);
        });
    }
}
