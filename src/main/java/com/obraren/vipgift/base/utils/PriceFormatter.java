package com.obraren.vipgift.base.utils;

import java.math.BigDecimal;

/**
 * A price with at most two decimals and no trailing zeros: 12.50 shows as "12.5", 12.00 as "12".
 */
public class PriceFormatter {

    public static String format(double price) {
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
