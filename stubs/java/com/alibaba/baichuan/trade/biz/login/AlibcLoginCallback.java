/* Stand-in for the Alibc (Baichuan) trade SDK's sign-in callback (not served by any registry). */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
