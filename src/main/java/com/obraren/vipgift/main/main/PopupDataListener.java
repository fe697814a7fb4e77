package com.obraren.vipgift.main.main;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The tab data asked again at a later launch for its pop-up; the pop-ups themselves come with the
 * layers (LayerManager), so nothing more is done with it here.
 */
class PopupDataListener implements Response.Listener<JSONObject> {
    final MainActivity owner;

    PopupDataListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
