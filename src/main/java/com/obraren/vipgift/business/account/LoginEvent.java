package com.obraren.vipgift.business.account;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * Account events; 3: signed in, carrying the user ({@link com.obraren.vipgift.business.account.model.UserInfoBean}).
 */
public class LoginEvent extends BaseEvent {

    public LoginEvent(int what) {
        super(what);
    }

    public LoginEvent(int what, Object data) {
        super(what, data);
    }
}
