/*
 * Lazily created singleton holding one adapter per platform in a fixed order, which is also the
 * order AdSdkHelper.init sets them up.
 */
package com.obraren.sceneadsdk.adapter;

import java.util.Arrays;
import java.util.List;

/**
 * 各平台的广告适配器，按平台名取；未知的平台用 EmptyAdapter
 */
public class AdLoaderFactory {

    private static AdLoaderFactory instance;

    private final List<BaseAdapter> adapters = Arrays.asList(new CsjAdapter(), new GdtAdapter(), new XiaomiAdapter());
    private final BaseAdapter emptyAdapter = new EmptyAdapter();

    public static synchronized AdLoaderFactory getInstance() {
        if (instance == null) {
            instance = new AdLoaderFactory();
        }
        return instance;
    }

    public BaseAdapter getAdapter(String platform) {
        for (BaseAdapter adapter : adapters) {
            // The match ignores case; a null platform matches nothing, so the shared EmptyAdapter
            // is returned rather than null.
            if (adapter.getPlatformName().equalsIgnoreCase(platform)) {
                return adapter;
            }
        }
        return emptyAdapter;
    }

    List<BaseAdapter> getAdapters() {
        return adapters;
    }
}
