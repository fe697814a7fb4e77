package com.obraren.vipgift.business.fragment;

/**
 * A page that sets up its views and starts loading its data once its view exists (onInitData,
 * run once by tryLoadData).
 */
public abstract class BaseLoadingFragment extends BaseFragment {
    private boolean dataInitialized;

    protected void tryLoadData() {
        if (!dataInitialized) {
            dataInitialized = true;
            onInitData();
        }
    }

    public void onInitData() {
    }
}
