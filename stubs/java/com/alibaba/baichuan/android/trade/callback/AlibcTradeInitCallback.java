/* Stand-in for the Alibc (Baichuan) trade SDK's init callback (not served by any registry). */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
