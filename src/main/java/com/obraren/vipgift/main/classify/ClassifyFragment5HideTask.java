package com.obraren.vipgift.main.classify;

import android.view.View;

/**
 * Hides the all-classify layout but keeps its space in the layout.
 */
class ClassifyFragment5HideTask implements Runnable {
    final ClassifyFragment5 owner;

    ClassifyFragment5HideTask(ClassifyFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.allClassifyLayout.setVisibility(View.INVISIBLE);
    }
}
