package com.obraren.vipgift.main.main;

/**
 * On a work thread after launch: the presenter's background initialisation.
 */
class LoadDelayTask implements Runnable {
    final MainActivity owner;

    LoadDelayTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mainPresenter != null) {
            owner.mainPresenter.runInBackground();
        }
    }
}
