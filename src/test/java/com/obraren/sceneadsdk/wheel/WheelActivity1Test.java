/*
 * Tests the wheel screen against the test server's "wheel" state. open starts the screen and waits
 * until the remaining-draws text is filled, and onlySlot rewrites the weights so a draw can land
 * on one slot only. AdConfigs counts ad configuration events of type 3 on the event bus. The tests
 * cover the slots and draws shown, a full draw from spin to coins and doubling through an ad, the
 * daily limit with no draw request, and a gift item's reward.
 */
package com.obraren.sceneadsdk.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.SceneAdTest;

import com.obraren.sceneadsdk.wheel.event.AdConfigEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WheelActivity1Test extends SceneAdTest {

    /** Counts the ad configurations that arrived. */
    public static class AdConfigs {
        int loaded;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(AdConfigEvent event) {
            // Only type 3 events are counted; other types pass unnoticed.
            if (event.getType() == 3) loaded++;
        }
    }

    private WheelActivity1 open() {
        WheelActivity1 activity = start(WheelActivity1.class);
        TextView count = activity.findViewById(R.id.sceneAdSdk_count);
        // The count text stays empty until the server's answer fills it, so once it has text the
        // wheel data has arrived.
        idleUntil(() -> count.getText().length() > 0);
        return activity;
    }

    /** Only the slot with this id can be won. */
    private void onlySlot(int id) {
        // This changes the server's state in place, so it must run before open for the screen's
        // request to see the new weights.
        JSONArray configs = ((JSONObject) server.state.get("wheel")).getJSONArray("configs");
        for (int i = 0; i < configs.size(); i++) {
            // The chosen id gets weight 1 and every other slot gets 0; for example, onlySlot(3)
            // leaves slot 3 as the only slot with weight.
            configs.getJSONObject(i).put("weight", configs.getJSONObject(i).getIntValue("id") == id ? 1 : 0);
        }
    }

    private String text(WheelActivity1 activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSlotsAndRemainingDraws() {
        signIn();
        WheelActivity1 activity = open();
        // A fresh signed-in user sees ten draws left, eight wheel slots, and four list items.
        assertEquals("剩余次数：10次", text(activity, R.id.sceneAdSdk_count));
        assertEquals(8, ((Wheel) activity.findViewById(R.id.big_wheel)).configs.size());
        // the untagged first item and the three gift items
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.sceneAdSdk_list)).getChildCount());
    }

    @Test
    public void drawStopsOnWonSlotAndShowsCoinsThenDoubles() {
        JSONObject user = signIn();
        // Subscribing before open makes sure the ad configuration events sent while the screen
        // loads are counted.
        AdConfigs configs = subscribe(new AdConfigs());
        onlySlot(3);
        WheelActivity1 activity = open();
        activity.findViewById(R.id.sceneAdSdk_startBtn).performClick();
        Wheel wheel = activity.findViewById(R.id.big_wheel);
        // the draw's answer starts the spin: the clock runs until it stops
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return wheel.getRotation() > 0;
        });
        // Five more seconds let the spin come to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // slot 3 (index 2 of 8) at the top
        assertEquals(270f, wheel.getRotation() % 360, 0.01);
        // The dialog and the count dropping to 9 both follow the server's draw answer, which comes
        // in on Volley's threads, so the test polls for them.
        idleUntil(() -> activity.winningDialog.isShowing() && text(activity, R.id.sceneAdSdk_count).equals("剩余次数：9次"));
        // One more second lets the reward text settle at 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView reward = activity.winningDialog.findViewById(R.id.sceneadsdk_winning_dialog_reward);
        assertEquals("50", reward.getText().toString());
        assertEquals(50, user.getIntValue("coin"));

        // double: the dialog's ad loads, plays and closes, then the server doubles the draw
        idleUntil(() -> configs.loaded > 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.winningDialog.findViewById(R.id.sceneadsdk_winning_dialog_double_reward_btn).performClick();
        // the ticker rolls to the doubled coins once the server's answer arrived
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return reward.getText().toString().equals("100") && user.getIntValue("coin") == 100;
        });
        // Doubling through the ad also made at least one call to uploadAdTimes.
        assertTrue(server.count("scenead_core_service /api/uploadAdTimes") > 0);
    }

    @Test
    public void noDrawsLeftShowsLimitAndSendsNoDraw() {
        signIn();
        ((JSONObject) server.state.get("wheel")).put("dailyCount", 0);
        WheelActivity1 activity = open();
        activity.findViewById(R.id.sceneAdSdk_startBtn).performClick();
        // The toast shows the daily-limit text, and no turntable call is made.
        assertEquals("今日已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("scenead_core_service /api/turntable"));
    }

    @Test
    public void openGiftItemGivesItsReward() {
        JSONObject user = signIn();
        ((JSONObject) server.state.get("wheel")).getJSONArray("extConfigs").getJSONObject(0).put("lessLotteryCount", 0);
        WheelActivity1 activity = open();
        ((LinearLayout) activity.findViewById(R.id.sceneAdSdk_list)).getChildAt(1).performClick();
        idleUntil(() -> activity.winningDialog.isShowing());
        // Opening the gift credits 30 coins to the user on the server.
        assertEquals(30, user.getIntValue("coin"));
    }
}
