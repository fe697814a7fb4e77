/*
 * Stand-in for the Alibc (Baichuan) trade SDK's trade result (not served by any registry): what
 * the trade page reports back, a kind and, for a payment, the ids of the paid orders.
 */
package com.alibaba.baichuan.trade.biz.context;

import java.util.ArrayList;
import java.util.List;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public PayResult payResult = new PayResult();

    public static class PayResult {
        public List<String> paySuccessOrders = new ArrayList<>();
    }

    @Override
    public String toString() {
        return resultType + " " + payResult.paySuccessOrders;
    }
}
