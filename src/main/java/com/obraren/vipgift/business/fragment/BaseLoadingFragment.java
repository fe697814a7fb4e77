package com.obraren.vipgift.business.fragment;

/**
 * Base of the pages that set up their views after inflating them, and may show a loading state
 * while their data loads.
 */
public abstract class BaseLoadingFragment extends BaseFragment {
    private boolean dataInitialized;

    /** Sets up the page's views. */
    public void initViews() {
    }

    /** The page's view is inflated: its views are set up. */
    protected void afterViewCreated() {
        initViews();
    }

    /** Whether the page shows a loading state while its data loads. */
    public boolean isLoadingEnabled() {
        return true;
    }

    /** Loads the page's data. */
    public void loadData() {
    }

    /** The page's view exists: its views and data are set up, once (onInitData). */
    protected void tryLoadData() {
        if (!dataInitialized) {
            dataInitialized = true;
            onInitData();
        }
    }

    public void onInitData() {
    }
}
