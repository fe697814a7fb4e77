/*
 * Two checks on the earlier mine pages. The sign-in page is added, detached and attached again,
 * and must then have a view. The shop page is hosted with a tab value and fed shop data holding
 * one module with one item, and the test waits until the top broadcast text shows that item's
 * title.
 */
package com.obraren.vipgift.main.mine;

import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.ShopDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The earlier mine pages: the sign-in page and the page with the shop's modules. */
public class MineFragmentTest extends AppTest {

    @Test
    public void theSignInPageTakesItsViewAgainAfterADetach() {
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        MineFragment fragment = new MineFragment();
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching drops the fragment's view and attaching must build a new one; commitNow runs
        // each step at once, so the assertion sees the state after all three.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        assertNotNull(fragment.getView());
    }

    @Test
    public void aTopBroadcastModuleWithOneItemShowsThatItem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewMineFragment fragment = new NewMineFragment();
        Bundle arguments = new Bundle();
        // This is the same tab value that the newest mine page is given in its own test.
        arguments.putInt("key_tab_value", 1002);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeItemBean item = new HomeItemBean();
        item.setId(7);
        item.setTitle("新人专享");
        HomeModuleBean module = new HomeModuleBean();
        module.setType(12);
        module.setItems(Collections.singletonList(item));
        ShopDataBean data = new ShopDataBean();
        data.setModuleList(Collections.singletonList(module));
        // The data is handed over only after commitNow, so the view that shows it already exists;
        // the text is then polled because it may be set by work posted to the looper.
        fragment.showShopData(data);
        idleUntil(() -> "新人专享".contentEquals(((TextView) fragment.getView().findViewById(R.id.top_broadcast_tv)).getText()));
    }
}
