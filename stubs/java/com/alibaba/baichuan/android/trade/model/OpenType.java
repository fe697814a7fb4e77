/* Stand-in for the Alibc (Baichuan) trade SDK's page-opening kinds (not served by any registry). */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native, H5
}
