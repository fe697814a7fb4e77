/*
 * Tests the user's cart screen. The sign-out hook runs before and after every test, so each starts
 * without an Alibc login or a bound account. handCartPage fetches the cart HTML from the test
 * server, reports the cart URL as finished to the WebView client, then calls the read method of
 * the JavaScript interface registered as cartsReader, as the page's script would. The tests cover
 * the authorise prompt, counting and listing the cart's coupons, the guide entry, and copying a
 * product id by long press.
 */
package com.obraren.vipgift.main.mycarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.BuyingTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The user's Taobao cart: the authorise prompt, the coupons found in the cart, their list. */
public class MyCartsTest extends AppTest {

    @Before
    @After
    public void signOutOfTaobao() {
        AlibcLogin.getInstance().logout(null);
        UserManager.getInstance().setBindStatus(false);
    }

    private MyCartsActivity open() {
        return Robolectric.buildActivity(MyCartsActivity.class).setup().get();
    }

    /** The cart page as the WebView hands it to the page's reader. */
    private void handCartPage(MyCartsActivity page) throws Exception {
        String html;
        // try-with-resources closes the stream, and readAllBytes takes the whole page before it is
        // decoded as UTF-8.
        try (InputStream in = new URL(server.baseUrl() + "/taobao/cart").openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The finished callback comes first, as in a real load, and only then is the page's HTML
        // handed to the reader.
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, "https://h5.m.taobao.com/mlapp/cart.html");
        Object reader = shadowOf(page.mWebView).getJavascriptInterface("cartsReader");
        // The reader is fetched by its registered name, and setAccessible lets the test call read
        // even if the reader's class is not public.
        java.lang.reflect.Method read = reader.getClass().getMethod("read", String.class);
        read.setAccessible(true);
        read.invoke(reader, html);
    }

    @Test
    public void signedOutShowsTheAuthorisePromptAndAuthorisingShowsTheCart() {
        MyCartsActivity page = open();
        assertEquals(View.VISIBLE, page.mAuthorizeLayout.getVisibility());
        page.mTvAuthorize.performClick();
        idleUntil(() -> page.mAuthorizeLayout.getVisibility() == View.GONE);
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void cartProductsAreLookedUpAndTheCouponListShowsThemWithRebatesForVip() throws Exception {
        // Signs in to the app, logs in through Alibc and marks the account as bound, so the page
        // treats the user as authorised and reads the cart.
        BuyingTest.signIn(server);
        AlibcLogin.getInstance().showLogin(null);
        UserManager.getInstance().setBindStatus(true);
        MyCartsActivity page = open();
        handCartPage(page);
        // products is set only once the cart's items have been looked up on the server, so it is
        // polled rather than checked at once.
        idleUntil(() -> page.products != null);
        // seed cart: 1001 (coupon), 1002 (none), 1007 (coupon), 1016 (coupon), one unknown
        assertEquals(3, page.couponCount);

        page.mMyCartsCouponView.findViewById(R.id.my_carts_coupon_button).performClick();
        MyCartsCouponActivity list = BuyingTest.startedActivity();
        RecyclerView rows = list.findViewById(R.id.my_carts_coupon_rv);
        rows.measure(0, 0);
        // A fixed layout pass makes the rows exist, so findViewByPosition(0) returns the first
        // coupon row.
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.my_carts_coupon_new_layout).getVisibility());

        first.performClick();
        // The web page is started through the application, so it is read from the application's
        // started activities rather than the list activity's.
        Intent web = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=560000001001", web.getStringExtra("htmlUrl"));
    }

    @Test
    public void guideEntryOpensTheGuideAndLongPressCopiesTheProductId() throws Exception {
        AlibcLogin.getInstance().showLogin(null);
        MyCartsActivity page = open();
        // The right part of the title bar opens the coupon search guide.
        page.mTitleBar.getRightLayout().performClick();
        assertNotNull(BuyingTest.<SearchCouponGuideActivity>startedActivity());

        // Reporting an item page as finished makes its id query parameter the one that the long
        // press on the title bar copies.
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, "https://item.taobao.com/item.htm?id=560000001007");
        page.mTitleBar.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("560000001007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
