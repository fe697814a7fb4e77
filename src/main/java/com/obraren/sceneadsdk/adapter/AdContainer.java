/*
 * Mutable holder for the ad ViewGroup; GdtLoader adds its banner into getView(), so set a view
 * before a banner load.
 */
package com.obraren.sceneadsdk.adapter;

import android.view.ViewGroup;

/**
 * 广告容器，用于嵌入广告view
 */

public class AdContainer {
    private ViewGroup view;

    public ViewGroup getView() {
        return view;
    }

    public void setView(ViewGroup view) {
        this.view = view;
    }
}
