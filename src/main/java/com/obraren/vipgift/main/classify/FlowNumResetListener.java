/*
 * Flow-number view callback that sets the fragment's running scrollY to 0 and jumps its list back
 * to the first item, so the two stay in step.
 */
package com.obraren.vipgift.main.classify;

import com.obraren.vipgift.main.view.CommonFlowNumView;

class FlowNumResetListener implements CommonFlowNumView.FlowNumCallback {
    final ClassifyPageFragment fragment;

    FlowNumResetListener(ClassifyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void resetToTop() {
        fragment.scrollY = 0;
        fragment.recyclerView.scrollToPosition(0);
    }
}
