/*
 * Drives the login screen against the server field inherited from AppTest. One test checks that a
 * valid phone number signs the user in, stores the account on both client and server, posts a
 * LoginEvent and closes the screen. The other checks that a refused number leaves no access token
 * and keeps the screen open. The Events subscriber collects posted events, and idleUntil waits for
 * the asynchronous replies instead of sleeping.
 */
package com.obraren.vipgift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityTest extends AppTest {

    /**
     * Subscriber that collects each LoginEvent in arrival order, so a test can wait until the list
     * is non-empty and then inspect the first one.
     */
    public static class Events {
        final List<LoginEvent> received = new ArrayList<>();

        @Subscribe
        public void on(LoginEvent event) {
            received.add(event);
        }
    }

    @Test
    public void signingInMakesTheAccountAndReportsTheUser() {
        Events events = subscribe(new Events());
        AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        // Precondition: nobody is signed in yet, so the later isLogin check can only pass because
        // of this sign-in.
        assertFalse(accountService.isLogin(RuntimeEnvironment.getApplication()));

        ARouter.getInstance().build("/account/login/LoginActivity").navigation();
        // Under Robolectric the route only records the started intent, so the activity is built
        // from that intent to receive whatever the route put in it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        activity.phoneView.setText("13800001234");
        activity.loginButton.performClick();
        // The sign-in answers on a background request; waiting for the event marks the moment the
        // whole flow has finished.
        idleUntil(() -> !events.received.isEmpty());

        assertTrue(accountService.isLogin(activity));
        UserInfoBean user = accountService.getUserInfo(activity);
        assertEquals("13800001234", user.getPhone());
        assertTrue(user.isNewUser());
        // The server keeps users keyed by access token, so this ties the client's stored token to
        // a server record with the same phone.
        assertEquals(user.getPhone(), server.users.get(NetRequestHelper.getAccessToken()).getString("phone"));
        LoginEvent event = events.received.get(0);
        assertEquals(3, event.getWhat());
        UserInfoBean loginInfo = (UserInfoBean) event.getData();
        assertNotNull(loginInfo);
        assertTrue(loginInfo.hasBindPhone());
        assertEquals(user.getId(), loginInfo.getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedSignInLeavesTheUserSignedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A two-digit number, which this test expects the server to refuse.
        activity.phoneView.setText("12");
        activity.loginButton.performClick();
        // The button stays disabled while the request is in flight, so its being enabled again
        // marks the end of the failed attempt.
        assertFalse(activity.loginButton.isEnabled());
        idleUntil(() -> activity.loginButton.isEnabled());

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(NetRequestHelper.getAccessToken());
        assertFalse(activity.isFinishing());
    }
}
