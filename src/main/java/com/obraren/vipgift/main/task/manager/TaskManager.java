/*
 * Asks the quAccount server, through function 11030, about the signed-in user's new-user task, via
 * a process-wide singleton. queryTaskStatus sends only the common params. An answer with state 1
 * posts TaskEvent(3) on the default EventBus before the optional callback receives timeDiffer. No
 * request is sent without an access token. Errors are ignored, so the callback never runs on
 * failure. refreshTasks is the same request without a callback.
 */
package com.obraren.vipgift.main.task.manager;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.main.task.event.TaskEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The signed-in user's new-user task: whether it is done (TaskEvent 3) and how long it still runs.
 */
public class TaskManager extends BaseApiRequest {
    private static final int FUN_TASK_STATUS = 11030;
    private static TaskManager instance;

    private TaskManager(Context context) {
        super(context);
    }

    /**
     * Synchronized so concurrent first calls create one instance. The first context passed is
     * kept, and later contexts are ignored.
     */
    public static synchronized TaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskManager(context);
        }
        return instance;
    }

    @Override
    protected String getServerName() {
        return "quAccount";
    }

    /** Asks the task's state again; a done task is posted as TaskEvent 3. */
    public void refreshTasks() {
        queryTaskStatus(null);
    }

    /**
     * Asks the task's state; the callback gets the seconds it still runs (0 when done or over).
     */
    public void queryTaskStatus(final TaskCallback callback) {
        // Without an access token it returns early, so neither the event nor the callback happens.
        if (NetRequestHelper.getAccessToken() == null) {
            return;
        }
        JSONObject params = NetRequestHelper.createCommonParams(context);
        requestQueue.add(new JsonPostRequest(NetRequestHelper.buildUrl(FUN_TASK_STATUS, getServerName(), AppConfig.isDebug()),
                NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt gives 0 when state is absent, so only an explicit 1 posts the event.
                if (response.optInt("state") == 1) {
                    EventBus.getDefault().post(new TaskEvent(3));
                }
                if (callback != null) {
                    // optLong gives 0 when timeDiffer is absent.
                    callback.onCallback(response.optLong("timeDiffer"));
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is silently dropped.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    public interface TaskCallback {
        void onCallback(long timeDiffer);
    }
}
