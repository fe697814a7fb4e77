/*
 * Volley error listener for the tab data request.
 */
package com.obraren.vipgift.main.main.tabdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.main.main.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;

class TabDataErrorListener implements Response.ErrorListener {
    final TabDataLoader owner;

    TabDataErrorListener(TabDataLoader tabdataloader) {
        super();
        owner = tabdataloader;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // Posts FAILED with the VolleyError as the payload, so subscribers can tell a network
        // failure apart from an exception thrown while sending.
        EventBus.getDefault().post(new MainTabEvent(MainTabEvent.STATE_FAILED, volleyerror));
    }
}
