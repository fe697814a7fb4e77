package com.obraren.vipgift.main.mine.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 我的页面任务倒计时状态: 1 任务完成, 2 倒计时结束, 3 倒计时中, 4 退出登录, 5 倒计时文字 (data).
 */
public class MineStatusEvent extends BaseEvent {
    public MineStatusEvent(int what) {
        super(what);
    }

    public MineStatusEvent(int what, Object data) {
        super(what, data);
    }
}
