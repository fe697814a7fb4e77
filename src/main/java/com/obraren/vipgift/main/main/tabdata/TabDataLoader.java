/*
 * Process-wide singleton that fetches the main tab configuration through TabDataRequest and
 * reports progress on EventBus. The listeners it passes post MainTabEvent events that subscribers
 * receive.
 */
package com.obraren.vipgift.main.main.tabdata;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.main.main.event.MainTabEvent;
import com.obraren.vipgift.main.mall.MallDataRequester;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TabDataLoader {

    private final String tag = getClass().getSimpleName();
    private static volatile TabDataLoader instance;
    private Context context;
    private MallDataRequester mallRequester;
    private TabDataRequest tabRequester;
    private boolean isLoading = false;
    private String cachedUrl;
    private static final boolean DEBUG = AppConfig.isDebug();

    private TabDataLoader(Context context) {
        // Keeps only the application context, so the singleton does not hold an Activity that
        // first calls getInstance.
        this.context = context.getApplicationContext();
        mallRequester = new MallDataRequester(this.context);
        tabRequester = new TabDataRequest(this.context);
    }

    public static TabDataLoader getInstance(Context context) {
        // Double-checked locking with the volatile field creates exactly one instance. Later calls
        // ignore their context argument.
        if (instance == null) {
            synchronized (TabDataLoader.class) {
                if (instance == null) {
                    instance = new TabDataLoader(context);
                }
            }
        }
        return instance;
    }


    public void fetchTabData() {
        // LOADING is posted before sending, so subscribers see it ahead of any SUCCESS or FAILED
        // for this call.
        EventBus.getDefault().post(new MainTabEvent(MainTabEvent.STATE_LOADING));

        try {
            tabRequester.sendRequest(context, new TabDataResponseListener(this), new TabDataErrorListener(this), DEBUG);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while building or queuing the request is reported as FAILED
            // here. Network errors arrive later through TabDataErrorListener.
            EventBus.getDefault().post(new MainTabEvent(MainTabEvent.STATE_FAILED, e));
        }
    }


    /**
     * Sends the same request with the caller's own listeners. No MainTabEvent is posted, and
     * exceptions go to the caller.
     */
    public void requestTabData(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        tabRequester.sendRequest(context, listener, errorListener, AppConfig.isDebug());
    }
}
