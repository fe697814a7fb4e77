/*
 * Tests the collection tab fragment. signIn logs in a phone number and puts the chosen products'
 * sourceIds into the server user's "collected" array, and host() adds the fragment with tab value
 * 2011, visible or hidden. The tests check paging through ten products and then the rest, the
 * topic goods and ad that follow, uncollecting with a long press, the sign-in prompt while signed
 * out with a reload after sign-in, and pull-to-refresh. Because the server reads the same user
 * object, later edits to that array show up on the next load.
 */
package com.obraren.vipgift.main.collectCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.account.AccountServiceImp;
import com.obraren.vipgift.main.collectCenter.holder.CollectProductHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CollectCenterFragmentTest extends AppTest {
    /**
     * Set by each host call and read by the tests and productView.
     */
    private CollectCenterFragment fragment;

    /** Signs in through the account stand-in; the server's user collected the given products. */
    private JSONObject signIn(String... collected) throws Exception {
        AccountServiceImp account = (AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        account.login("13800000006", null);
        idleUntil(() -> account.getAccessToken() != null);
        JSONObject user = server.users.get(account.getAccessToken());
        JSONArray ids = new JSONArray();
        // The collected list holds each product's sourceId, not its id, so later checks also
        // compare sourceIds.
        for (String id : collected) ids.add(server.product(id).getString("sourceId"));
        user.put("collected", ids);
        return user;
    }

    private void host() {
        host(true);
    }

    private void host(boolean visible) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CollectCenterFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_tab_value", 2011);
        arguments.putString("title", "收藏");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Passing false leaves the tab hidden, as when another tab is in front.
        fragment.setUserVisibleHint(visible);
    }

    private View productView(int index) {
        // Laid out by hand to 1080×4000 so the list creates enough child views to index into.
        fragment.mRecyclerView.measure(0, 0);
        fragment.mRecyclerView.layout(0, 0, 1080, 4000);
        return fragment.mRecyclerView.getChildAt(index);
    }

    @Test
    public void signedInListsCollectedProductsPageByPageThenTopicAndClassify() throws Exception {
        signIn("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011", "1012");
        loadHomeTab();
        host();
        // Twelve collected products arrive ten at a time, so after the first page productPage
        // points at page 2.
        idleUntil(() -> fragment.adapter.getProductCount() == 10);
        assertEquals(View.VISIBLE, fragment.mRefreshLayout.getVisibility());
        assertEquals(2, fragment.productPage);

        // Asks for the next page directly instead of scrolling to the end.
        fragment.presenter.loadCollectList(fragment.productPage);
        // then the topic goods, with the tab's ad at its position (the two answers come in any order)
        idleUntil(() -> fragment.adapter.getClassifyCount() > 2
                && "每日领券".equals(fragment.adapter.getClassifyList().get(2).getTitle()));
        assertEquals(12, fragment.adapter.getProductCount());
        // All 12 are loaded, and −1 marks that no product pages are left.
        assertEquals(-1, fragment.productPage);
    }

    @Test
    public void longPressUncollectsAndLeavesTheList() throws Exception {
        JSONObject user = signIn("1001", "1002");
        host();
        idleUntil(() -> fragment.adapter.getProductCount() == 2);
        View first = productView(0);
        assertTrue(fragment.mRecyclerView.getChildViewHolder(first) instanceof CollectProductHolder);
        // A long press uncollects the product on the server and drops it from the list.
        first.performLongClick();
        idleUntil(() -> fragment.adapter.getProductCount() == 1);
        assertEquals(1, user.getJSONArray("collected").size());
        assertFalse(user.getJSONArray("collected").contains(server.product("1001").getString("sourceId")));
    }

    @Test
    public void signedOutShowsTheSignInPromptAndSigningInLoadsTheList() throws Exception {
        host(false);
        assertEquals(View.VISIBLE, fragment.mLoginTransferLayout.getVisibility());
        // While signed out, the prompt is shown and the list is hidden as INVISIBLE.
        assertEquals(View.INVISIBLE, fragment.mRefreshLayout.getVisibility());

        // the sign-in's LoginEvent reaches the hidden tab, which reloads when it is shown
        signIn("1003");
        // Showing the tab after the sign-in is what makes it reload.
        fragment.setUserVisibleHint(true);
        idleUntil(() -> fragment.adapter.getProductCount() == 1);
        assertEquals(View.INVISIBLE, fragment.mLoginTransferLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.mRefreshLayout.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        JSONObject user = signIn("1001");
        host();
        idleUntil(() -> fragment.adapter.getProductCount() == 1);
        // Adding to the same server array means the next load returns two products.
        user.getJSONArray("collected").add(server.product("1002").getString("sourceId"));
        fragment.mRefreshLayout.setRefreshing(true);
        idleUntil(() -> fragment.adapter.getProductCount() == 2);
        // The wait ended on the new count; the spinner must also have been cleared.
        assertFalse(fragment.mRefreshLayout.isRefreshing());
    }
}
