package com.obraren.vipgift.main.classify;

import android.view.View;

/**
 * Hides the all-classify layout but keeps its space in the layout.
 */
class ClassifyFragment3HideTask implements Runnable {
    final ClassifyFragment$3 owner;

    ClassifyFragment3HideTask(ClassifyFragment$3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.allClassifyLayout.setVisibility(View.INVISIBLE);
    }
}
