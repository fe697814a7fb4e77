/* Stand-in for the Alibc (Baichuan) trade SDK's result kinds (not served by any registry). */
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
