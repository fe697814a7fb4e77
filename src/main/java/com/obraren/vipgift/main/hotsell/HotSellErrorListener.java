/*
 * Handles a failed Volley request for HotSellFragment by printing the error's stack trace, then
 * posting a HotSellLoadTask built from this listener to the UI thread.
 */
package com.obraren.vipgift.main.hotsell;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.thread.ThreadHelper;

class HotSellErrorListener implements Response.ErrorListener {

    final HotSellFragment hotSellFragment;

    HotSellErrorListener(HotSellFragment hotSellFragment) {
        this.hotSellFragment = hotSellFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        ThreadHelper.runOnUiThread(new HotSellLoadTask(this));
    }
}
