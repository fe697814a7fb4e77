package com.obraren.vipgift.business.presenter;

/**
 * A presenter that follows its page's life; the steps it has nothing to do in are left empty.
 */
public interface LifecyclePresenter {
    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    void onDestroy();
}
