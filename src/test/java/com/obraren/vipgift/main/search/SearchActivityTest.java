/*
 * Tests the search screen and the search tab against the test server. search routes to the screen,
 * types a keyword, taps search, runs the looper and keeps the result fragment in the shared
 * fields. titles binds every adapter position into a fresh holder and reads the title from the
 * ProductInfo tag, and expect polls until those titles match in order. searches counts the
 * requests the server has logged under one key, so a test can compare counts before and after an
 * action. The tests cover paging, sorting, price and shop filters, the first-word retry with its
 * empty state, the clipboard recommendation and the search tab.
 */
package com.obraren.vipgift.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.view.SearchRecommendDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen and tab: keyword search, paging, sort and filters, the first-word retry, the clipboard recommendation. */
public class SearchActivityTest extends AppTest {
    private SearchActivity activity;
    private SearchResultFragment results;

    private void search(String keyWord) {
        // Routing starts the screen through the application, so the intent is read from the
        // application's started activities.
        ARouter.getInstance().build("/search/SearchActivity").withString("searchEntrance", "首页搜索").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyWord);
        activity.findViewById(R.id.btn_search).performClick();
        // Running the main looper lets the fragment transaction started by the search tap finish
        // before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each fragment is cast in turn and the last one is kept, so every fragment in the manager
        // must be a result fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            results = (SearchResultFragment) fragment;
        }
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = results.productAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for each position instead of laying the list out, so
            // items past the visible area are read too; this needs the adapter to tag each item
            // view with its ProductInfo.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(results.recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((ProductInfo) holder.itemView.getTag()).getTitle());
        }
        return out;
    }

    private void expect(String... titles) {
        List<String> expected = Arrays.asList(titles);
        // The whole list is compared in order and polled, so a reply that arrives late or a wrong
        // sort order both keep the wait going.
        idleUntil(() -> expected.equals(titles()));
    }

    private int searches() {
        // The count covers every request under this key during the test.
        return server.count("quMall 30701");
    }

    private void click(int id) {
        results.getView().findViewById(id).performClick();
    }

    private void scrollToEnd() throws Exception {
        // setScrollState is private, so it is reached by reflection; moving from dragging to idle
        // makes the list's scroll listeners see a scroll that has stopped, which here should load
        // the next page.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(results.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(results.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void searchShowsTheMatchesAndTheNextPageOnScroll() throws Exception {
        search("女装");
        expect("夏季新款女装连衣裙", "加厚保暖女装衬衫", "简约百搭女装半身裙", "网红爆款女装T恤");
        scrollToEnd();
        // The first page holds four items and the scroll adds two more after them.
        expect("夏季新款女装连衣裙", "加厚保暖女装衬衫", "简约百搭女装半身裙", "网红爆款女装T恤", "经典款女装外套", "限量版女装牛仔裤");
    }

    @Test
    public void priceOrderPriceRangeAndTmallChangeTheList() {
        search("女装");
        expect("夏季新款女装连衣裙", "加厚保暖女装衬衫", "简约百搭女装半身裙", "网红爆款女装T恤");
        click(R.id.preferential_rate_btn);
        // The rate sort gives a new order, in which one of the first page's items no longer
        // appears.
        expect("简约百搭女装半身裙", "网红爆款女装T恤", "经典款女装外套", "夏季新款女装连衣裙");

        click(R.id.filter_btn);
        ((EditText) results.getView().findViewById(R.id.edit_bottom_price)).setText("50");
        ((EditText) results.getView().findViewById(R.id.edit_top_price)).setText("110");
        click(R.id.yes_btn);
        // With the range 50 to 110, one item leaves the sorted list and the other three keep their
        // order.
        expect("网红爆款女装T恤", "经典款女装外套", "夏季新款女装连衣裙");

        click(R.id.reset_btn);
        // Reset clears the price range, and the list goes back to the sorted order without a
        // filter.
        expect("简约百搭女装半身裙", "网红爆款女装T恤", "经典款女装外套", "夏季新款女装连衣裙");
        click(R.id.select_tmall_layout);
        click(R.id.yes_btn);
        // The shop filter alone leaves two items.
        expect("经典款女装外套", "加厚保暖女装衬衫");
    }

    @Test
    public void aMaximumBelowTheMinimumIsRefusedWithoutARequest() {
        search("女装");
        expect("夏季新款女装连衣裙", "加厚保暖女装衬衫", "简约百搭女装半身裙", "网红爆款女装T恤");
        // The count is taken before the bad range, so any request it caused would show in the
        // comparison below.
        int calls = searches();
        ((EditText) results.getView().findViewById(R.id.edit_bottom_price)).setText("50");
        ((EditText) results.getView().findViewById(R.id.edit_top_price)).setText("20");
        click(R.id.yes_btn);
        // The toast is posted to the looper, so it is run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最高价不能小于最低价", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, searches());
    }

    @Test
    public void noResultsRetryTheFirstWordThenShowTheEmptyStateWithItsClassifyJump() {
        search("口红 试用装");
        // The full keyword finds nothing, and the retry with its first word finds this one item.
        expect("夏季新款美妆口红");

        search("红色 连衣裙");
        idleUntil(() -> results.emptyLayout.getVisibility() == View.VISIBLE);
        // The four requests fit two for each keyword: the whole keyword, then its first word; here
        // both find nothing, so the empty state shows.
        assertEquals(4, searches());
        click(R.id.go_to_classify_btn);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.obraren.vipgift.main.main.MainActivity", intent.getComponent().getClassName());
        // The classify jump opens the main screen with this tab value in its intent.
        assertEquals(1999, intent.getIntExtra("tabValue", 0));
    }

    @Test
    public void clipboardTextIsRecommendedAndItsButtonOpensTheSearchScreenWithIt() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).setText("口红");
        SearchRecommendDialog.recommendClipboardText(host);
        // The dialog only appears after the clipboard text has been searched, so it is polled for.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith("夏季新款美妆口红"));
        dialog.findViewById(R.id.btn_detail_one).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dialog's button carries the clipboard text as the keyword of the screen it opens.
        assertEquals("口红", intent.getStringExtra("keyWord"));
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The screen is built from that intent, and its first fragment holds the results.
        results = (SearchResultFragment) activity.getSupportFragmentManager().getFragments().get(0);
        expect("夏季新款美妆口红");

        int calls = searches();
        SearchRecommendDialog.recommendClipboardText(host);
        // Recommending the same clipboard text again sends no new search request.
        assertEquals(calls, searches());
    }

    @Test
    public void theSearchTabShowsItsBoxAndHotKeysAndSearches() {
        SearchFragment tab = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_tab_value", 1007);
        arguments.putString("title", "搜索");
        tab.setArguments(arguments);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow builds the tab's view at once, so its search box can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        EditText box = tab.getView().findViewById(R.id.et_search);
        assertTrue(box.isShown());
        // the page's hot keys (its type 17 layer items); a tap searches one
        ViewGroup hotKeys = tab.getView().findViewById(R.id.layout_hot_keys);
        // The hot keys come from the server, so the test waits until three children are shown.
        idleUntil(() -> hotKeys.getChildCount() == 3);
        assertEquals("口红", ((TextView) hotKeys.getChildAt(1)).getText().toString());
        hotKeys.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab shows its results in a child fragment, so they are read from its child fragment
        // manager.
        results = (SearchResultFragment) tab.getChildFragmentManager().getFragments().get(0);
        expect("夏季新款美妆口红");

        box.setText("女装");
        tab.getView().findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second search the child fragment is read again, so the expected titles are
        // checked against whatever fragment is now first.
        results = (SearchResultFragment) tab.getChildFragmentManager().getFragments().get(0);
        expect("夏季新款女装连衣裙", "加厚保暖女装衬衫", "简约百搭女装半身裙", "网红爆款女装T恤");
    }
}
