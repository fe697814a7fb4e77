package com.obraren.vipgift.main.main;

/**
 * Later after launch: fetches the app config and reports the notification setting.
 */
class LaunchDelayTask implements Runnable {
    final MainActivity owner;

    LaunchDelayTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mainPresenter == null) {
            return;
        }
        owner.fetchAppConfig();
        owner.mainPresenter.trackNotificationStatus();
    }
}
