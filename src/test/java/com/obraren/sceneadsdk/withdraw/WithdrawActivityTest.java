/*
 * Tests the withdraw screen. When signed in, it shows the total, today's and withdrawable amounts
 * from the server's user, stays idle when brought back without a tap, and turns coins into cash on
 * a tap. When not signed in, the tap opens LoginActivity, and the withdraw runs once the screen
 * resumes after sign-in.
 */
package com.obraren.sceneadsdk.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.SceneAdTest;

import com.obraren.vipgift.account.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class WithdrawActivityTest extends SceneAdTest {

    private static String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsAndWithdrawsSignedIn() {
        // Setting day to today makes todayCoin count as today's earnings.
        JSONObject user = signIn().fluentPut("coin", 1234).fluentPut("todayCoin", 34)
                .fluentPut("day", LocalDate.now().toString());
        WithdrawActivity activity = start(WithdrawActivity.class);
        idleUntil(() -> text(activity, R.id.sceneadsdk_withdraw_total_coin_tv).equals("1234"));
        assertEquals("今日获得 34 金币", text(activity, R.id.sceneadsdk_withdraw_today_reward_tv));
        // 1234 coins show as ¥1.23. The withdraw then spends 1230 coins and leaves 4, as checked
        // below.
        assertEquals("¥1.23 可提现", text(activity, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv));
        // coming back to the page without a tap starts no withdraw (its loading dialog stays hidden)
        controllerOf(activity).pause().stop().restart().start().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).performClick();
        // After the tap the total drops to the 4 coins left, and nothing more can be withdrawn.
        idleUntil(() -> text(activity, R.id.sceneadsdk_withdraw_total_coin_tv).equals("4"));
        assertEquals("¥0.0 可提现", text(activity, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv));
        assertEquals(4, user.getIntValue("coin"));
        assertEquals(1.23, user.getDoubleValue("cash"), 0.001);
    }

    @Test
    public void notSignedInOpensSignInThenWithdrawsOnReturn() {
        WithdrawActivity activity = start(WithdrawActivity.class);
        activity.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).performClick();
        // Without a token the tap starts LoginActivity and sends no withdraw call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.count("scenead_core_service /api/withdraw"));

        JSONObject user = signIn().fluentPut("coin", 500);
        // Resuming after signIn runs the withdraw the earlier tap asked for: 500 coins become 0.5
        // in cash and the coins drop to 0.
        controllerOf(activity).pause().stop().restart().start().resume();
        idleUntil(() -> user.getIntValue("coin") == 0);
        assertEquals(0.5, user.getDoubleValue("cash"), 0.001);
    }
}
