package com.obraren.vipgift.main.classify;

import android.view.View;

/**
 * Hides the all-classify layout but keeps its space in the layout.
 */
class ClassifyFragment3HideTask implements Runnable {
    final ClassifyFragment3 owner;

    ClassifyFragment3HideTask(ClassifyFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.allClassifyLayout.setVisibility(View.INVISIBLE);
    }
}
