package com.obraren.vipgift.business.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of the app's pages in a tab or pager: tells the page when it shows and hides, hands on
 * the activity's back press and new intents.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean destroyed;
    private boolean lazyLoaded;
    private boolean pageShown;

    /** True when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }

    /** The page became visible to the user. */
    public void onPageShown() {
    }

    /** The page stopped being visible to the user. */
    public void onPageHidden() {
    }

    /** The app went to the background while the page was shown. */
    public void onPageStop() {
    }

    private void updatePage() {
        boolean shown = isResumed() && getUserVisibleHint();
        if (shown != pageShown) {
            pageShown = shown;
            if (shown) {
                onPageShown();
            } else {
                onPageHidden();
            }
        }
    }

    /** Whether the page loads when first shown rather than as soon as its view exists. */
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /** The page's one-time load, once its view exists (and it shows, if lazy). */
    public void onLazyLoad() {
    }

    protected void tryLazyLoad() {
        if (!lazyLoaded && getView() != null && (!isLazyLoadEnabled() || getUserVisibleHint())) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePage();
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePage();
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePage();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint()) {
            onPageStop();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
