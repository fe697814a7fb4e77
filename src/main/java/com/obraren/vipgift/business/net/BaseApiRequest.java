package com.obraren.vipgift.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Base of the app's server calls: the application context and the shared Volley queue.
 */
public abstract class BaseApiRequest {

    private static RequestQueue sharedQueue;
    private static Context queueContext;

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseApiRequest(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = queue(this.context);
    }

    private static synchronized RequestQueue queue(Context appContext) {
        if (sharedQueue == null || queueContext != appContext) {
            if (sharedQueue != null) {
                sharedQueue.stop();
            }
            sharedQueue = Volley.newRequestQueue(appContext);
            queueContext = appContext;
        }
        return sharedQueue;
    }

    /** The service name in the call's URL, such as "quMall". */
    protected abstract String getServerName();
}
