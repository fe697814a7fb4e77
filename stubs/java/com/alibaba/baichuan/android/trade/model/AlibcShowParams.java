/* Stand-in for the Alibc (Baichuan) trade SDK's show parameters (not served by any registry). */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public final OpenType openType;
    public final boolean backToApp;

    public AlibcShowParams(OpenType openType, boolean backToApp) {
        this.openType = openType;
        this.backToApp = backToApp;
    }
}
