package com.obraren.vipgift.main.main;

/**
 * A moment after launch: loads the tabs and the background data, then the launch state.
 */
class InitDelayTask implements Runnable {
    final MainActivity owner;

    InitDelayTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mainPresenter == null) {
            return;
        }
        owner.mainPresenter.initBackgroundData();
        owner.initLaunchState();
    }
}
