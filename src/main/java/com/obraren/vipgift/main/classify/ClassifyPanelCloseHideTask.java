/*
 * Runnable that sets the all-category layout of the close listener's fragment to INVISIBLE, which
 * hides it but keeps its layout space.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

class ClassifyPanelCloseHideTask implements Runnable {
    final ClassifyPanelCloseClickListener owner;

    ClassifyPanelCloseHideTask(ClassifyPanelCloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.allClassifyLayout.setVisibility(View.INVISIBLE);
    }
}
