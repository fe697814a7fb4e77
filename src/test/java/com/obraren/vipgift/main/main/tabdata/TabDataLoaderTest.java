/*
 * Checks TabDataLoader's events. fetchTabData posts a loading MainTabEvent at once, then either
 * success or, with the server stopped, failure. Success carries six tabs and stores tab colours,
 * the background image and the authorisation flag in UserManager. Events records every
 * MainTabEvent it receives through EventBus.
 */
package com.obraren.vipgift.main.main.tabdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.main.data.MainTabBean;
import com.obraren.vipgift.main.main.data.MainTabDataBean;
import com.obraren.vipgift.main.main.event.MainTabEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class TabDataLoaderTest extends AppTest {

    public static class Events {
        final List<MainTabEvent> received = new ArrayList<>();

        @Subscribe
        public void on(MainTabEvent event) {
            received.add(event);
        }

        MainTabEvent last() {
            return received.isEmpty() ? null : received.get(received.size() - 1);
        }
    }

    @Test
    public void fetchPostsLoadingThenTheServersTabs() {
        Events events = subscribe(new Events());
        TabDataLoader.getInstance(RuntimeEnvironment.getApplication()).fetchTabData();
        // This is asserted before any idling, so the loading event must be posted within
        // fetchTabData itself.
        assertEquals(MainTabEvent.STATE_LOADING, events.received.get(0).getWhat());

        // last() is not null here because the loading event has already arrived; the wait ends at
        // the first state that is not loading.
        idleUntil(() -> events.last().getWhat() != MainTabEvent.STATE_LOADING);
        assertEquals(MainTabEvent.STATE_SUCCESS, events.last().getWhat());
        MainTabDataBean data = (MainTabDataBean) events.last().getData();
        List<MainTabBean> tabs = data.getTabList();
        assertEquals(6, tabs.size());
        assertEquals(1000, tabs.get(0).getId());
        assertEquals("首页", tabs.get(0).getTabName());
        assertEquals(4, tabs.get(1).getTabType());
        assertEquals(server.baseUrl() + "/page/activity", tabs.get(3).getRedirectUrl());
        assertEquals("#666666", UserManager.getInstance().getTabFontColor());
        assertEquals("#FF5000", UserManager.getInstance().getTabFontSelectedColor());
        assertEquals(server.baseUrl() + "/img/tab_theme_bg.png", UserManager.getInstance().getTabThemeBgImg());
        assertTrue(UserManager.getInstance().isTaobaoAuthorizeOpen());
    }

    @Test
    public void fetchWithTheServerDownPostsTheFailure() {
        server.stop();
        Events events = subscribe(new Events());
        TabDataLoader.getInstance(RuntimeEnvironment.getApplication()).fetchTabData();

        // As in the test above, an event must already have arrived when the wait starts, or last()
        // returns null.
        idleUntil(() -> events.last().getWhat() != MainTabEvent.STATE_LOADING);
        assertEquals(MainTabEvent.STATE_FAILED, events.last().getWhat());
    }
}
