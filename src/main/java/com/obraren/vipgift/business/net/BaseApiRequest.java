package com.obraren.vipgift.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Base of the app's server calls: the application context and the shared Volley queue.
 */
public abstract class BaseApiRequest {

    private static RequestQueue sharedQueue;

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseApiRequest(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = queue(this.context);
    }

    /** One queue for the app's whole run: requests made earlier keep theirs working. */
    private static synchronized RequestQueue queue(Context appContext) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(appContext);
        }
        return sharedQueue;
    }

    /** The service name in the call's URL, such as "quMall". */
    protected abstract String getServerName();
}
