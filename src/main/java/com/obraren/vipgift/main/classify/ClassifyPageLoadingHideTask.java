/*
 * Runnable that makes the given ClassifyPageFragment show its error view.
 */
package com.obraren.vipgift.main.classify;

class ClassifyPageLoadingHideTask implements Runnable {
    final ClassifyPageFragment fragment;

    ClassifyPageLoadingHideTask(ClassifyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.errorView.show();
    }
}
