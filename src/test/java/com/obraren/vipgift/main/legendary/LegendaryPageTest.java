/*
 * Opens the topic page through its route with a tab id, builds LegendarySecondActivity from the
 * recorded intent, and works with the LegendaryCouponFragment in root_layout. Tab 5001 is used for
 * the goods feed: paging, pull-to-refresh from the first page, opening a product, and the error
 * and retry path. Tab 1001's 38 modules are each bound to a holder and checked for images, titles
 * and prices, and its coverflow banner is checked to advance after the page resumes. collect,
 * touch and findText walk view trees and build touch events for these checks.
 */
package com.obraren.vipgift.main.legendary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.home.holder.BannerCoverflowHolder;
import com.obraren.vipgift.main.home.holder.EmptyHolder;
import com.obraren.vipgift.main.home.holder.HomeFlowGoodsOneHolder;
import com.obraren.vipgift.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class LegendaryPageTest extends AppTest {

    /** Opens the topic page of a tab by its route, as the app does. */
    private LegendaryCouponFragment open(int tabId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/legendary/LegendarySecondActivity").withInt("tabId", tabId).withString("title", "专题").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LegendarySecondActivity activity = Robolectric.buildActivity(LegendarySecondActivity.class, intent).setup().get();
        // The fragment is looked up by the container it was added to, R.id.root_layout.
        return (LegendaryCouponFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_layout);
    }

    /**
     * Walks the tree depth first, adding every TextView's text and every ImageView, in layout
     * order.
     */
    private static void collect(View view, List<String> texts, List<ImageView> images) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ImageView) images.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, images);
        }
    }

    /**
     * Down time and event time are equal; x is fixed at 100 and only y varies between calls.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void afterTheHomeTabATopicPageShowsItsModulesAndGoodsPagesOnAndRefreshes() {
        loadHomeTab();
        LegendaryCouponFragment page = open(5001);
        // The first goods page holds 20 items.
        idleUntil(() -> page.adapter.getLegendaryFlowCount() == 20);
        assertEquals(2, page.adapter.getModuleCount());
        List<String> texts = new ArrayList<>();
        collect(page.mRecyclerView, texts, new ArrayList<>());
        // The text list doubles as the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("精选好物"));

        // the end of the list brings the topic's second and last page
        page.mRecyclerView.scrollToPosition(page.adapter.getItemCount() - 1);
        // The second page adds 16, for 36 in total, with one request for each of the two pages.
        idleUntil(() -> page.adapter.getLegendaryFlowCount() == 36);
        assertEquals(2, server.count("quMall 30307"));

        // a pull down at the top loads the page again from its first page, each time
        page.mRecyclerView.scrollToPosition(0);
        // Settles the scroll to the top first, since a pull-down only starts a refresh when the
        // list cannot scroll further up.
        shadowOf(Looper.getMainLooper()).idle();
        for (int pull = 1; pull <= 3; pull++) {
            int loads = server.count("quMall 30301");
            touch(page.mRefreshLayout, MotionEvent.ACTION_DOWN, 50);
            // The move to 80 starts the drag; the move to 300 drags far enough for the release to
            // start a refresh.
            touch(page.mRefreshLayout, MotionEvent.ACTION_MOVE, 80);
            touch(page.mRefreshLayout, MotionEvent.ACTION_MOVE, 300);
            touch(page.mRefreshLayout, MotionEvent.ACTION_UP, 300);
            assertTrue(page.mRefreshLayout.isRefreshing());
            // Each pull must cost exactly one more 30301 request and bring the feed back to its
            // first 20 items.
            idleUntil(() -> server.count("quMall 30301") == loads + 1 && !page.mRefreshLayout.isRefreshing()
                    && page.adapter.getLegendaryFlowCount() == 20);
        }
    }

    @Test
    public void feedShowsARowPerModuleAndAnEmptyRowForAnUnknownType() {
        LegendaryCouponFragment page = open(1001);
        idleUntil(() -> page.adapter.getModuleCount() == 38);
        for (int i = 0; i < page.adapter.getModuleCount(); i++) {
            HomeModuleBean module = page.homeData.getModuleBean(i);
            // Holders are created and bound directly, so every position is checked regardless of
            // what fits on screen.
            RecyclerView.ViewHolder holder = page.adapter.createViewHolder(page.mRecyclerView, page.adapter.getItemViewType(i));
            page.adapter.bindViewHolder(holder, i);
            // Width is exactly 320; the height is left unspecified so each row takes its natural
            // height.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, 320, holder.itemView.getMeasuredHeight());
            List<String> texts = new ArrayList<>();
            List<ImageView> images = new ArrayList<>();
            collect(holder.itemView, texts, images);
            String what = "module type " + module.getType() + ": " + texts;
            if (module.getType() == 99) {
                assertTrue(what, holder instanceof EmptyHolder);
                continue;
            }
            assertFalse(what, holder instanceof EmptyHolder);
            // Type 14 is only checked for having a real holder; type 29 stops after the image
            // check.
            if (module.getType() == 14) continue;
            boolean hasImage = false;
            // An ImageView counts when it has either a drawable or a background.
            for (ImageView image : images) hasImage |= image.getDrawable() != null || image.getBackground() != null;
            assertTrue(what, hasImage);
            if (module.getType() == 29) continue;
            // Type 43 takes its title from the product list, and the other types from their items.
            String itemTitle = module.getType() == 43 ? module.getProductInfoList().get(0).getTitle() : module.getItems().get(0).getTitle();
            assertTrue(what, texts.contains(itemTitle));
            boolean hasPrice = false;
            for (String text : texts) hasPrice |= text.startsWith("¥");
            assertTrue(what, hasPrice);
        }
    }

    @Test
    public void aCoverflowBannerPlaysOnAfterThePageResumes() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/legendary/LegendarySecondActivity").withInt("tabId", 1001).withString("title", "专题").navigation(app);
        ActivityController<LegendarySecondActivity> controller = Robolectric.buildActivity(LegendarySecondActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        LegendaryCouponFragment page = (LegendaryCouponFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.root_layout);
        idleUntil(() -> page.adapter.getModuleCount() == 38);
        int position = 0;
        while (page.homeData.getModuleBean(position).getType() != 26) position++;
        page.mRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder banner = page.mRecyclerView.findViewHolderForAdapterPosition(position);
        assertTrue(banner instanceof BannerCoverflowHolder);
        // Pausing and resuming is the case under test: the banner must keep playing after the
        // resume.
        controller.pause().resume();
        ViewGroup row = (ViewGroup) ((ViewGroup) banner.itemView.findViewById(R.id.module_items)).getChildAt(0);
        View first = row.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // After three seconds of main-looper time, the view that was first has moved to the end of
        // the row.
        assertEquals(first, row.getChildAt(row.getChildCount() - 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void tappingAGoodsRowOpensItsDetailAndTracksTheClick() {
        LegendaryCouponFragment page = open(5001);
        idleUntil(() -> page.adapter.getLegendaryFlowCount() == 20);
        // Position getModuleCount() + 1 is expected to be the first goods row, just past the
        // modules and one more item.
        page.mRecyclerView.scrollToPosition(page.adapter.getModuleCount() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(page.adapter.getModuleCount() + 1);
        assertTrue(row instanceof HomeFlowGoodsOneHolder);
        row.itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("com.obraren.vipgift.main.mall.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals("{\"id\":\"560000001001\"}", detail.getStringExtra("shopParams"));
        assertEquals("T5001_E1001", detail.getStringExtra("pathId"));
        assertEquals("1", detail.getStringExtra("entranceSequence"));
        // The click's tracking is sent in the background, so the test waits for a request whose
        // body mentions "infos_product", reading the request list under the server.calls lock.
        idleUntil(() -> {
            synchronized (server.calls) {
                for (StubServer.Req req : server.requests) {
                    if (req.body.toJSONString().contains("infos_product")) return true;
                }
                return false;
            }
        });
    }

    @Test
    public void withTheServerDownThePageShowsItsErrorAndItsRetryLoads() throws Exception {
        // A free port is bound and then closed when the try block ends, so nothing listens there
        // and requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("vipgift.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        LegendaryCouponFragment page = open(5001);
        idleUntil(() -> page.mErrorView.getVisibility() == View.VISIBLE);
        assertEquals(0, page.adapter.getItemCount());

        // Points back at the working server before the retry is tapped.
        System.setProperty("vipgift.server", server.baseUrl());
        findText(page.mErrorView, "刷新").performClick();
        idleUntil(() -> page.adapter.getLegendaryFlowCount() == 20);
        assertEquals(View.GONE, page.mErrorView.getVisibility());
    }

    /**
     * Depth first, it returns the first TextView whose text equals the given string, or null.
     * contentEquals compares the text's characters even when it is not a String.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
