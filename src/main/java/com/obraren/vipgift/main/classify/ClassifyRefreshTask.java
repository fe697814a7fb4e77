/*
 * Runnable that makes the given ClassifyFragment show its error view.
 */
package com.obraren.vipgift.main.classify;

class ClassifyRefreshTask implements Runnable {
    final ClassifyFragment fragment;

    ClassifyRefreshTask(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.errorView.show();
    }
}
