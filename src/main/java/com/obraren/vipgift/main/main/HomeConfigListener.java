package com.obraren.vipgift.main.main;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The home config, asked again after four hours in the background: the tabs are loaded anew.
 */
class HomeConfigListener implements Response.Listener<JSONObject> {
    final MainActivity owner;

    HomeConfigListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (owner.mainPresenter != null) {
            owner.mainPresenter.initBackgroundData();
        }
    }
}
