/*
 * Runnable that makes the given ClassifySecondActivity show its error view.
 */
package com.obraren.vipgift.main.classify;

class ClassifySecondLoadingTask implements Runnable {
    final ClassifySecondActivity activity;

    ClassifySecondLoadingTask(ClassifySecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.errorView.show();
    }
}
