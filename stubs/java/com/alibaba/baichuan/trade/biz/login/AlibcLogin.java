/*
 * Stand-in for the Alibc (Baichuan) trade SDK's Taobao sign-in (not served by any registry, and
 * a sign-in service is not rebuilt): showLogin signs a local Taobao user in at once, logout signs
 * out; the session is kept in memory for the process, as long as nobody signs out.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private static int users;
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    /** Signs a local Taobao user in and answers on the main thread, as the sign-in page would. */
    public void showLogin(final AlibcLoginCallback callback) {
        if (session == null) {
            Session s = new Session();
            users++;
            s.userid = "tb" + System.currentTimeMillis() + users;
            s.nick = "淘宝用户" + users;
            s.avatarUrl = "";
            session = s;
        }
        answer(callback);
    }

    public void logout(final AlibcLoginCallback callback) {
        session = null;
        answer(callback);
    }

    private static void answer(final AlibcLoginCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }
}
