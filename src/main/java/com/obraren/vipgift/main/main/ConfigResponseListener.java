package com.obraren.vipgift.main.main;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The app config (function 1034): its clipboard text is written to the clipboard when the user
 * leaves the app.
 */
class ConfigResponseListener implements Response.Listener<JSONObject> {
    final MainActivity owner;

    ConfigResponseListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.pendingClipboardText = response.optString("clipboardText", null);
    }
}
