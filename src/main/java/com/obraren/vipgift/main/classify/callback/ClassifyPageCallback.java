package com.obraren.vipgift.main.classify.callback;

/**
 * What ClassifyLoader asks of the page around the tabs.
 */
public interface ClassifyPageCallback {
    /** The zero-buy icon is to be shown for the signed-out user. */
    void onUserStateChanged();

    void onTabSelected(int classifyValue);

    /** The page's cover layers are loaded: the cover layer may show now. */
    void hideCoverLayer();
}
