package com.obraren.vipgift.main.main;

/**
 * Told when the main tab bar selects a tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
