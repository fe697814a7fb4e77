package com.obraren.vipgift.main.legendary;

/**
 * Runnable that builds the topic-page search guide (type 2) with the fragment's context at run
 * time and shows it.
 */
class ShowGuideTask implements Runnable {

    final LegendaryCouponFragment fragment;

    ShowGuideTask(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new SearchGuideDialog(fragment.getContext()).showGuide(2).show();
    }
}
