/*
 * Refreshes the fragment when run, but only if it hasn't been destroyed, since the task may
 * outlive it.
 */
package com.obraren.vipgift.main.collectCenter;

/**
 * 收藏状态在别处变化后, 延迟刷新收藏中心。
 */
class DelayedRefreshTask implements Runnable {

    final CollectCenterFragment fragment;

    DelayedRefreshTask(CollectCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isDestroyed()) {
            fragment.onRefresh();
        }
    }
}
