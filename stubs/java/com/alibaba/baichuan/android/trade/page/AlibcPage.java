/* Stand-in for the Alibc (Baichuan) trade SDK's page by url (not served by any registry). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage {
    public final String url;

    public AlibcPage(String url) {
        this.url = url;
    }
}
