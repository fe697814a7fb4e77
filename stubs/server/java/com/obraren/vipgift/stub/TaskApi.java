package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * The signed-in user's new-user task (TaskManager): it runs three days from the account's first
 * call here and is done once the browse task is taken (key "taskDone" of the user).
 */
final class TaskApi implements StubServer.Api {
    static final int TASK_STATUS = 11030;
    static final long TASK_SECONDS = 3 * 24 * 3600;

    @Override
    public void register(StubServer server) {
        server.fun(TASK_STATUS, req -> {
            JSONObject user = StubServer.needUser(req);
            long now = System.currentTimeMillis() / 1000;
            long start = user.containsKey("taskStart") ? user.getLongValue("taskStart") : now;
            user.put("taskStart", start);
            boolean done = user.getBooleanValue("taskDone");
            return new JSONObject().fluentPut("state", done ? 1 : 0)
                    .fluentPut("timeDiffer", done ? 0 : Math.max(0, start + TASK_SECONDS - now));
        });
    }
}
