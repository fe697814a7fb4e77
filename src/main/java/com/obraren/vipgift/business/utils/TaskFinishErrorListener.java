/*
 * Volley error callback for a task-finish request: it logs the error message through LogUtils2,
 * then prints the stack trace, and changes no state.
 */
package com.obraren.vipgift.business.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TaskFinishErrorListener implements Response.ErrorListener {

    final ShopPageStateManager manager;

    TaskFinishErrorListener(ShopPageStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils2.log("任务完成请求失败 " + error.getMessage());
        error.printStackTrace();
    }
}
