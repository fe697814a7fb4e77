/*
 * Volley error callback that opens the order result screen through MallNavigator, but only when it
 * was built with refresh set and a non-null context; otherwise it drops the error.
 */
package com.obraren.vipgift.main.mall;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CacheClearErrorListener implements Response.ErrorListener {

    final boolean refresh;
    final Context context;

    CacheClearErrorListener(boolean refresh, Context context) {
        this.refresh = refresh;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (refresh && context != null) {
            MallNavigator.showOrderResult(context);
        }
    }
}
