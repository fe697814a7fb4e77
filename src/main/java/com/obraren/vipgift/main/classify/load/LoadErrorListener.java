/*
 * Volley error callback that passes a failed request to the loader's onLoadError. It ignores the
 * failure if the loader was destroyed before the response arrived, so no error handling runs after
 * teardown.
 */
package com.obraren.vipgift.main.classify.load;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadErrorListener implements Response.ErrorListener {

    final ClassifyLoader loader;

    LoadErrorListener(ClassifyLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 请求失败，未销毁时才处理
        if (!loader.destroyed) {
            loader.onLoadError();
        }
    }
}
