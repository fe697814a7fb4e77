/*
 * Splits the seconds into hours, minutes and seconds; for example, 3725 gives 1, 2 and 5, while
 * zero or negative values start nothing.
 */
package com.obraren.vipgift.main.mine;

import com.obraren.vipgift.main.task.manager.TaskManager;

/**
 * 签到状态: 距下次可开宝箱的秒数, 大于 0 时开始倒计时。
 */
class SignInStatusCallback implements TaskManager.TaskCallback {
    final NewMineFragment fragment;

    SignInStatusCallback(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(long timeDiffer) {
        if (timeDiffer > 0) {
            NewMineFragment.callStartCountdown(fragment, (int) (timeDiffer / 3600), (int) (timeDiffer % 3600 / 60), (int) (timeDiffer % 60));
        }
    }
}
