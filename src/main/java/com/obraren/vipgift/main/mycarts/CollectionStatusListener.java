/*
 * Volley response listener that reads a boolean collection flag from the data object of a response
 * and passes it, together with this listener, to a CollectionStatusRunnable run on the UI thread.
 */
package com.obraren.vipgift.main.mycarts;

import com.android.volley.Response;
import com.obraren.vipgift.base.MainThreadPoster;

import org.json.JSONObject;

/*package*/ class CollectionStatusListener implements Response.Listener<JSONObject> {
    /*package*/ final MyCartsActivity activity;
    CollectionStatusListener(MyCartsActivity act) {
        activity = act;
    }

    /**Action implementation for onResponse
     */
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleCollectionResponse(jsonObject);
    }
    /**
     * 收藏状态
     *
     */
    public void handleCollectionResponse(JSONObject response) {
        // A null response or a missing data object ends here with nothing posted, and a missing
        // isCollection key reads as false.
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                final boolean isCollection = data.optBoolean("isCollection");
                MainThreadPoster.ThreadHelper.runOnUiThread(new CollectionStatusRunnable(this, isCollection));
            }
        }
    }
}
