/*
 * AdLoader that does no work of its own: load calls loadNext and show calls showNext, so its place
 * in a chain does only what those two AdLoader methods do.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;

import com.obraren.sceneadsdk.wheel.data.PositionConfigBean;

public class FallbackLoader extends AdLoader {


    protected FallbackLoader(Activity activity,
                             BaseAdapter adapter,
                             PositionConfigBean.PositionConfigItem config,
                             AdCallback callback,
                             AdContainer container, String adPosition) {
        super(activity, adapter, config, callback, container, adPosition);
    }

    @Override
    public void load() {
        loadNext();
    }

    @Override
    public void show() {
        showNext();
    }
}
