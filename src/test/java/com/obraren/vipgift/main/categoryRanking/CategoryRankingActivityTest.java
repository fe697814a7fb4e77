/*
 * Opens the category ranking screen on topic 2 and waits for its pager and that topic's page
 * fragment to load. It compares the first card with the best seller computed from the server's
 * products, refreshes, and binds a shorter list to check hidden card slots. It then opens the
 * screen again from a link URI and checks the selected page and the title.
 */
package com.obraren.vipgift.main.categoryRanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CategoryRankingActivityTest extends AppTest {

    @Test
    public void rankingShowsTopThreeAndListAndRefreshes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryRankingActivity.class).putExtra("topicId", 2);
        ActivityController<CategoryRankingActivity> controller = Robolectric.buildActivity(CategoryRankingActivity.class, intent).setup();
        CategoryRankingActivity activity = controller.get();
        // The pager's adapter appears only after the ranking topics arrive, so the test waits for
        // a non-empty adapter.
        idleUntil(() -> activity.mViewPager.getAdapter() != null && activity.mViewPager.getAdapter().getCount() > 0);
        // With this server's data, topic 2 lands on pager index 1, and topic 3 on index 2 later
        // on.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // The pager may keep several page fragments alive, so the fragment is picked by its
        // topicId.
        CategoryRankingPageFragment page = (CategoryRankingPageFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryRankingPageFragment && ((CategoryRankingPageFragment) f).topicId == 2)
                .findFirst().get();
        idleUntil(() -> page.adapter != null && page.adapter.getDataCount() > 0);
        // category 2's six products, best sellers first: three cards and three rows
        assertEquals(6, page.adapter.getDataCount());
        TextView first = page.mRecycleView.findViewById(R.id.mTvTitleOne);
        // The expected top card is computed independently: the category 2 product with the highest
        // sales.
        com.alibaba.fastjson.JSONObject best = server.products.stream().map(p -> (com.alibaba.fastjson.JSONObject) p)
                .filter(p -> p.getIntValue("categoryId") == 2).max(java.util.Comparator.comparingInt(p -> p.getIntValue("sales"))).get();
        assertEquals(best.getString("title"), first.getText().toString());
        // Six products give five items: one for the three top cards, one for each of the three
        // other products, and one more item.
        assertEquals(1 + 3 + 1, page.adapter.getItemCount());

        // The request count before refreshing, so the wait can see a new request.
        int loads = server.count("quMall 30506");
        page.mRefreshLayout.setRefreshing(true);
        // Both conditions are needed: a new request, and a cleared spinner, which means the
        // reload's answer has been applied.
        idleUntil(() -> server.count("quMall 30506") > loads && !page.mRefreshLayout.isRefreshing());
        assertFalse(page.mRefreshLayout.isRefreshing());
        assertEquals(6, page.adapter.getDataCount());

        // a shorter ranking bound on the same cards hides the slot it leaves empty
        java.util.List<com.obraren.vipgift.main.classify.bean.ClassifyInfosBean> two = new java.util.ArrayList<>();
        for (String title : new String[]{"一号", "二号"}) {
            com.obraren.vipgift.main.classify.bean.ClassifyInfosBean bean = new com.obraren.vipgift.main.classify.bean.ClassifyInfosBean();
            bean.setTitle(title);
            two.add(bean);
        }
        // Only two beans, so the third top card has nothing to show.
        page.adapter.setData(two);
        idleUntil(() -> "一号".equals(((TextView) page.mRecycleView.findViewById(R.id.mTvTitleOne)).getText().toString()));
        assertEquals(android.view.View.VISIBLE, page.mRecycleView.findViewById(R.id.mItemLayoutTwo).getVisibility());
        // assertNotEquals allows either INVISIBLE or GONE for the empty slot.
        assertNotEquals(android.view.View.VISIBLE, page.mRecycleView.findViewById(R.id.mItemLayoutThree).getVisibility());
        // The first screen goes through its whole lifecycle before the linked one is opened.
        controller.pause().stop().destroy();

        // a link (a cover layer's, a banner's) opens on its topic with its title
        ARouter.getInstance().build(Uri.parse("vipgift://app/main/categoryRanking/CategoryRankingActivity?topicId=3&title=美妆榜")).navigation();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CategoryRankingActivity linked = Robolectric.buildActivity(CategoryRankingActivity.class, link).setup().get();
        idleUntil(() -> linked.mViewPager.getAdapter() != null && linked.mViewPager.getAdapter().getCount() > 0);
        assertEquals(2, linked.mViewPager.getCurrentItem());
        assertEquals("美妆榜", linked.mTitleBar.getTitleView().getText().toString());
    }
}
