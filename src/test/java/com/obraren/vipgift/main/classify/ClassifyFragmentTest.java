/*
 * Hosts the classify tab fragment, with tab value 1999, in a bare FragmentActivity and waits for
 * the category pager to fill. The tests cover one page per server category after the recommend
 * tab, paging when a fling comes to rest, the all-categories grid, the search bar and cart button
 * intents, and the cover layer shown when the page appears. host() sets the shared fields and is
 * called first by each test. The @After method dismisses any dialog and destroys the host so the
 * next test starts fresh.
 */
package com.obraren.vipgift.main.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.layer.CommonCoverLayerDialog;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.legendary.LegendaryCouponFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ClassifyFragmentTest extends AppTest {
    /**
     * Set by host(); the helpers and asserts read it afterwards.
     */
    private ClassifyFragment fragment;
    private ActivityController<FragmentActivity> host;

    @After
    public void closeDialogs() {
        // Only the latest dialog is dismissed; idling then runs its dismissal before the host is
        // destroyed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when host() never ran or failed before the controller was assigned.
        if (host != null) host.pause().stop().destroy();
    }

    private void host() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        fragment = new ClassifyFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("key_tab_value", 1999);
        arguments.putString("title", "分类");
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its views exist right after this line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the tab as shown, as a pager would. A count above 1 means the server's categories
        // arrived in addition to the recommend tab.
        fragment.setUserVisibleHint(true);
        idleUntil(() -> fragment.pagerAdapter != null && fragment.pagerAdapter.getCount() > 1);
    }

    private ClassifyPageFragment page(int index) {
        // Index 0 is the recommend tab, a LegendaryCouponFragment, so callers pass 1 or higher or
        // the cast fails.
        ClassifyPageFragment page = (ClassifyPageFragment) fragment.classifyFragments.get(index);
        // Waits until the page has items and no load is in flight, so later counts are stable.
        idleUntil(() -> page.presenter != null && page.presenter.getInfoCount() > 0 && !page.presenter.isLoading());
        return page;
    }

    /**
     * Returns the text of the first visible child that has a tv_title, or null when none does,
     * e.g. before any rows are laid out.
     */
    private static String firstTitle(ClassifyPageFragment page) {
        RecyclerView list = page.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) return title.getText().toString();
        }
        return null;
    }

    @Test
    public void classifyTabShowsCategoriesAndPagesThroughProducts() {
        host();
        // one tab per server category after the fixed recommend tab, which shows its tab's modules
        assertEquals(1 + server.categories.size(), fragment.pagerAdapter.getCount());
        LegendaryCouponFragment recommend = (LegendaryCouponFragment) fragment.classifyFragments.get(0);
        idleUntil(() -> recommend.adapter != null && recommend.adapter.getModuleCount() == 2);
        // The strip's first child holds the tab views. Child 1 is the first category because child
        // 0 is the recommend tab.
        ViewGroup strip = (ViewGroup) fragment.pagerTabStrip.getChildAt(0);
        assertEquals("女装", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        ClassifyPageFragment first = page(1);
        // The first page holds 4 products; after the fling the total becomes 6, and nextPage −1
        // then marks that no pages are left.
        assertEquals(4, first.presenter.getInfoCount());
        assertTrue(firstTitle(first).contains("女装"));

        // a fling towards the end that comes to rest loads the next page
        first.recyclerView.fling(0, 8000);
        // stopScroll ends the fling at once, so the idle scroll state arrives while the test is
        // running.
        first.recyclerView.stopScroll();
        idleUntil(() -> first.presenter.getInfoCount() == 6);
        assertEquals(-1, first.nextPage);

        strip.getChildAt(2).performClick();
        assertEquals(2, fragment.viewPager.getCurrentItem());
        ClassifyPageFragment second = page(2);
        assertTrue(firstTitle(second).contains("男装"));
    }

    @Test
    public void allCategoriesPanelListsEveryCategoryAndSelectsOne() {
        host();
        fragment.mAllClassifyLayerIcon.performClick();
        assertEquals(View.VISIBLE, fragment.allClassifyLayout.getVisibility());
        RecyclerView grid = fragment.allClassifyLayout.findViewById(R.id.all_classify_grid_recycler_view);
        // Nothing lays out the grid under Robolectric, so it is measured and laid out by hand to
        // create its cells.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Grid positions match pager positions, so cell 3 ("美妆") selects pager page 3.
        assertEquals(1 + server.categories.size(), grid.getAdapter().getItemCount());
        TextView cell = grid.getChildAt(3).findViewById(R.id.tv_classify_name);
        assertEquals("美妆", cell.getText().toString());
        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.viewPager.getCurrentItem());
        // The panel is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, fragment.allClassifyLayout.getVisibility());
    }

    @Test
    public void searchBarAndCartButtonOpenTheirScreens() throws Exception {
        host();
        // The search hint arrives from the server, so the test waits for it before reading it.
        idleUntil(() -> fragment.mTvSearchHint.getText().length() > 0);
        String hint = fragment.mTvSearchHint.getText().toString();
        fragment.mSearchLayout.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(hint, search.getStringExtra("hint"));
        // The path is "T" followed by the tab value 1999 given in host().
        assertEquals("T1999", search.getStringExtra("pathId"));
        assertEquals("首页搜索", search.getStringExtra("searchEntrance"));

        fragment.getView().findViewById(R.id.btn_mycarst_center).performClick();
        Intent carts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, carts.getIntExtra("sourceType", 0));
    }

    /**
     * onPageShown starts loading the cover layer; the wait ends when the dialog is both created
     * and showing.
     */
    private CommonCoverLayerDialog showCoverLayer() {
        host();
        fragment.onPageShown();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonCoverLayerDialog && ShadowDialog.getLatestDialog().isShowing());
        return (CommonCoverLayerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void coverLayerShowsOnceAndCloses() {
        CommonCoverLayerDialog dialog = showCoverLayer();
        dialog.findViewById(R.id.close_iv).performClick();
        assertFalse(dialog.isShowing());

        // A second onPageShown triggers a new load. Idling after that request leaves room for any
        // show, and the dialog must stay closed.
        int loads = server.count("quMall 30505");
        fragment.onPageShown();
        idleUntil(() -> server.count("quMall 30505") > loads);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void coverLayerImageFollowsItsUrl() {
        CommonCoverLayerDialog dialog = showCoverLayer();
        dialog.findViewById(R.id.adv_iv).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // In this server's data, the cover layer's action opens the category ranking screen.
        assertEquals("com.obraren.vipgift.main.categoryRanking.CategoryRankingActivity", next.getComponent().getClassName());
    }
}
