package com.obraren.vipgift.main.main;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The app config failed: the app goes on without it.
 */
class ConfigErrorListener implements Response.ErrorListener {
    final MainActivity owner;

    ConfigErrorListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("MainActivity", "app config failed", error);
    }
}
