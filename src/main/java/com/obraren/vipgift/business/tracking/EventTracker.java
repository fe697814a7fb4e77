package com.obraren.vipgift.business.tracking;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.config.AppConfig;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Sends the app's log events to the account server through {@link AccountLogSender}.
 */
public class EventTracker {

    private static volatile EventTracker instance;
    private final Context appContext;
    private final AccountLogSender sender;

    private static final Response.Listener<JSONObject> IGNORE = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
        }
    };

    private static final Response.ErrorListener PRINT = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    };

    protected EventTracker(Context context) {
        appContext = context.getApplicationContext();
        sender = new AccountLogSender(appContext);
    }

    /** The app's instance; a caller whose context is already gone (a closed dialog's) gets it too. */
    public static EventTracker getInstance(Context context) {
        if (context != null && (instance == null || instance.appContext != context.getApplicationContext())) {
            synchronized (EventTracker.class) {
                instance = new EventTracker(context);
            }
        }
        return instance;
    }

    /**
     * Sends one log event. Its fields in order: log type, page, module, position, function id,
     * content id and two extra values; missing or null fields are sent empty.
     */
    public void track(String... fields) {
        String[] f = Arrays.copyOf(fields, 8);
        for (int i = 0; i < f.length; i++) {
            if (f[i] == null) f[i] = "";
        }
        try {
            sender.sendLogEventWithParams(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], IGNORE, PRINT, AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reports a statistics URL (an ad's click report) with the common parameters. */
    public void reportUrl(String url) {
        sender.postJson(url, IGNORE, PRINT, AppConfig.isDebug());
    }
}
