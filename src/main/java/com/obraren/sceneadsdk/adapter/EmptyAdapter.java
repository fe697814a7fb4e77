/*
 * BaseAdapter stub whose init does nothing and whose platform name is "EMPTY".
 */
package com.obraren.sceneadsdk.adapter;

import android.content.Context;

public class EmptyAdapter extends BaseAdapter {
    @Override
    public void init(Context context, AdInitParams params) {

    }

    @Override
    public String getPlatformName() {
        return "EMPTY";
    }
}
