/*
 * Reacts to a failed collection-status request from a product row by showing a toast with the
 * row's context, provided the holder's item view is set.
 */
package com.obraren.vipgift.main.collectCenter.holder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.utils.ToastUtils;

class CollectionErrorListener implements Response.ErrorListener {

    final CollectProductHolder holder;

    CollectionErrorListener(CollectProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (holder.itemView != null) {
            ToastUtils.showToast(holder.itemView.getContext(), "");
        }
    }
}
