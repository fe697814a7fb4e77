package com.obraren.vipgift.main.classify;

import android.view.View;

/**
 * Hides the all-classify layout but keeps its space in the layout.
 */
class ClassifyFragment5HideTask implements Runnable {
    final ClassifyFragment$5 owner;

    ClassifyFragment5HideTask(ClassifyFragment$5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.allClassifyLayout.setVisibility(View.INVISIBLE);
    }
}
