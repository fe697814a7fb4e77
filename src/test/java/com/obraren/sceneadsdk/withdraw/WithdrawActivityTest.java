package com.obraren.sceneadsdk.withdraw;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.SceneAdTest;

import org.junit.Test;

import java.time.LocalDate;

public class WithdrawActivityTest extends SceneAdTest {

    private static String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsAndWithdrawsSignedIn() {
        JSONObject user = signIn().fluentPut("coin", 1234).fluentPut("todayCoin", 34)
                .fluentPut("day", LocalDate.now().toString());
        WithdrawActivity activity = start(WithdrawActivity.class);
        idleUntil(() -> text(activity, R.id.sceneadsdk_withdraw_total_coin_tv).equals("1234"));
        assertEquals("今日获得 34 金币", text(activity, R.id.sceneadsdk_withdraw_today_reward_tv));
        assertEquals("¥1.23 可提现", text(activity, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv));

        activity.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).performClick();
        idleUntil(() -> text(activity, R.id.sceneadsdk_withdraw_total_coin_tv).equals("4"));
        assertEquals("¥0.0 可提现", text(activity, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv));
        assertEquals(4, user.getIntValue("coin"));
        assertEquals(1.23, user.getDoubleValue("cash"), 0.001);
    }
}
