/*
 * Tests the newest mine page hosted in a bare activity against the test server. signIn logs a
 * phone number in through the account service and returns the server's record for that user, which
 * a test may edit before host adds the fragment. row lays the list out so that rows exist at given
 * positions. The tests cover the signed-in header and item count, a later login refreshing the
 * header, and a menu row opening its page.
 */
package com.obraren.vipgift.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.account.AccountServiceImp;
import com.obraren.vipgift.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewestMineFragmentTest extends AppTest {
    private FragmentActivity activity;
    private NewestMineFragment fragment;

    /**
     * Returns the server's own user object, so fields put into it before host() are what the page
     * loads.
     */
    private JSONObject signIn() throws Exception {
        AccountServiceImp account = (AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        account.login("13800000007", null);
        // The account service is given no callback, so the test waits for the access token before
        // reading the user under it.
        idleUntil(() -> account.getAccessToken() != null);
        return server.users.get(account.getAccessToken());
    }

    private void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new NewestMineFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_tab_value", 1002);
        arguments.putBoolean("key_tab_net", true);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private View row(int position) {
        RecyclerView list = fragment.mRecyclerView;
        // Without a measure and layout pass the layout manager holds no child views and
        // findViewByPosition gives null; the tall 6000 height keeps rows down to position 3 inside
        // the laid-out area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String userName() {
        return ((TextView) row(0).findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void signedInShowsNameFiguresAndTheProductList() throws Exception {
        JSONObject user = signIn();
        user.put("nickName", "小明");
        user.put("balance", 12.5);
        user.put("integralBalance", 300);
        // Hosting comes after the edits above, so the page's first load already carries the name,
        // balance and points.
        host();
        idleUntil(() -> userName().equals("小明"));
        assertEquals("12.5", ((TextView) row(0).findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("300", ((TextView) row(0).findViewById(R.id.tv_integral)).getText().toString());
        // header, the three menus of the server, and the three items of its module 997, which
        // replace the five placeholders
        idleUntil(() -> fragment.adapter.getItemCount() == 1 + 3 + 3);
    }

    @Test
    public void signedOutThenLoginEventRefreshesWithTheUsersData() throws Exception {
        host();
        // Waits for more rows than the header plus the five placeholders, so the server's menus
        // are in the list before the header is read or a menu is tapped.
        idleUntil(() -> fragment.adapter.getItemCount() > 1 + 5);
        assertEquals(activity.getString(R.string.mine_click_to_login), userName());
        // the stand-in server names a new user after its phone number's last digits
        signIn();
        idleUntil(() -> userName().equals("用户0007"));
    }

    @Test
    public void menuEntryOpensItsUrl() throws Exception {
        host();
        idleUntil(() -> fragment.adapter.getItemCount() > 1 + 5);
        // With the header at position 0, row 3 is the third of the server's menus, the one the
        // test expects to open the help page.
        row(3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("CommonWebViewActivity"));
        // The expected URL is built from the server's base URL, so it holds whatever port the
        // server runs on.
        assertEquals(server.baseUrl() + "/help.html", started.getStringExtra("htmlUrl"));
    }
}
