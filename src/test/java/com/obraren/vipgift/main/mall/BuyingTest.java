/*
 * Exercises the mall module's purchase flows under Robolectric against the test server: the
 * shopping hand-off and its order upload, order ids kept while signed out, authorisation through
 * IMallService, the order list page, zero-buy qualification, the order tip, red packet use and the
 * browse task. signIn stores an account token and user JSON, and tests then read what the server
 * recorded on that same user object. startedActivity turns the intent an ARouter navigation queued
 * into a running activity. AlibcLogin is logged out before and after each test.
 */
package com.obraren.vipgift.main.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.event.TaskEvent;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.ShopParams;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;
import com.obraren.vipgift.stub.StubServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Buying through Taobao: the hand-off, the Taobao sign-in, the pop-ups and the Taobao pages. */
public class BuyingTest extends AppTest {

    /** Signs an app user in on the stand-in server, as the account module keeps it. */
    public static JSONObject signIn(StubServer server) {
        // The server finds users by token and records orders, red packets and tasks on this
        // object, which is returned so tests can inspect it.
        JSONObject user = new JSONObject().fluentPut("id", 7).fluentPut("nickName", "buyer");
        server.users.put("buyer-token", user);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("account_access_token", "buyer-token");
        prefs.putString("account_user_info", user.toJSONString());
        prefs.commit();
        return user;
    }

    /** Starts the activity that the last navigation asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedActivity() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call takes
        // the next one; with none queued it returns null and this line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The unchecked cast trusts the caller's T; a mismatch shows up as a ClassCastException
        // where the result is assigned.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static IMallService mallService() {
        return (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
    }

    /**
     * Running both before and after each test keeps one test's AlibcLogin session from changing
     * which branch the next test takes.
     */
    @Before
    @After
    public void signOutOfTaobao() {
        AlibcLogin.getInstance().logout(null);
    }

    @Test
    public void handOffOpensTheProductAndUploadsItsPaidOrderWithPageAndModule() throws Exception {
        JSONObject user = signIn(server);
        ShopParams shop = new ShopParams();
        shop.setId("1001");
        shop.setUrl("https://item.taobao.com/item.htm?id=560000001001");
        StatisticsBean statistics = new StatisticsBean();
        statistics.setPageId("3");
        statistics.setModuleId("12");
        Application app = RuntimeEnvironment.getApplication();
        // The product travels as shopParams JSON together with pageId, moduleId and a
        // statisticsBean JSON; navigating with the application context only queues the intent.
        ARouter.getInstance().build("/mall/handleShopping").withString("shopParams", JSON.toJSONString(shop))
                .withInt("pageId", 3).withInt("moduleId", 12).withString("statisticsBean", JSON.toJSONString(statistics))
                .navigation(app);
        Activity handOff = startedActivity();

        // startedActivity consumed the hand-off's own intent, so the next queued one is the intent
        // the hand-off started, with the product URL as its data.
        assertEquals(shop.getUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(handOff.isFinishing());
        // The upload is asynchronous; count_order_user reaching 1 marks it done, and by then the
        // order's productId and statistics ids are on the user.
        idleUntil(() -> PreferenceHelper.getInstance(app).getInt("count_order_user", 0) == 1);
        JSONObject order = user.getJSONArray("orders").getJSONObject(0);
        assertEquals("1001", order.getString("productId"));
        assertEquals("3", order.getJSONObject("statistics").getString("pageId"));
        assertEquals("12", order.getJSONObject("statistics").getString("moduleId"));
    }

    @Test
    public void signedOutPaidOrderIsKeptAndUploadedAfterSignIn() throws Exception {
        ShopParams shop = new ShopParams();
        shop.setId("1002");
        shop.setUrl("https://item.taobao.com/item.htm?id=560000001002");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mall/handleShopping").withString("shopParams", JSON.toJSONString(shop)).navigation(app);
        startedActivity();
        // With no app user signed in, the order id is kept under this key; the wait ends once the
        // key holds a non-empty value.
        idleUntil(() -> !PreferenceHelper.getInstance(app).getString("TAOBAO_ORDERIDS_UNLOGIN", "").isEmpty());

        JSONObject user = signIn(server);
        mallService().uploadLocalOrderIds();
        // The default here is x, so the wait ends only when the key is present and empty, not
        // merely missing; by then the signed-in user has one order.
        idleUntil(() -> PreferenceHelper.getInstance(app).getString("TAOBAO_ORDERIDS_UNLOGIN", "x").isEmpty());
        assertEquals(1, user.getJSONArray("orders").size());
    }

    @Test
    public void taobaoSignInThroughTheMallServiceIsSeenByTheOrderPageAndLogoutClearsIt() throws Exception {
        final List<Boolean> answers = new ArrayList<>();
        // The result comes back through the callback into answers; the first answer must be true.
        mallService().authorizationTaobao("test", answers::add);
        idleUntil(() -> !answers.isEmpty());
        assertTrue(answers.get(0));
        assertTrue(mallService().isTaobaoAutho());

        // With authorisation done, the page hides its prompt and loads TAOBAO_ORDERS_URL when it
        // is created.
        TaobaoOrderListActivity page = Robolectric.buildActivity(TaobaoOrderListActivity.class).setup().get();
        assertEquals(View.GONE, page.mAuthorizeLayout.getVisibility());
        assertEquals(MallNavigator.TAOBAO_ORDERS_URL, shadowOf(page.mWebView).getLastLoadedUrl());

        mallService().logoutTaobao();
        assertFalse(mallService().isTaobaoAutho());
    }

    @Test
    public void orderPageSignedOutShowsTheAuthorisePromptAndAuthorisingLoadsTheOrders() {
        TaobaoOrderListActivity page = Robolectric.buildActivity(TaobaoOrderListActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.mAuthorizeLayout.getVisibility());
        assertEquals(null, shadowOf(page.mWebView).getLastLoadedUrl());

        page.findViewById(R.id.tv_authorize).performClick();
        // The click starts authorisation, which ends asynchronously; the prompt hiding marks that,
        // and the orders URL is loaded then.
        idleUntil(() -> page.mAuthorizeLayout.getVisibility() == View.GONE);
        assertEquals(MallNavigator.TAOBAO_ORDERS_URL, shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void zeroBuyQualificationIsStoredAndTheCountdownDialogShows() {
        signIn(server);
        Application app = RuntimeEnvironment.getApplication();
        // The check is asynchronous and stores both the qualification flag and a positive
        // countdown.
        mallService().judgeZeroBuyNewUserQualifications();
        idleUntil(() -> PreferenceHelper.getInstance(app).getBoolean("has_zero_buy_new_user_qualifications_key", false));
        long countdown = PreferenceHelper.getInstance(app).getLong("zero_buy_new_user_qualifications_count_down_key", 0);
        assertTrue(countdown > 0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // showZeroCountdownDialog must show its dialog on the host right away, with no idling.
        mallService().showZeroCountdownDialog(host, countdown, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void zeroBuyQualificationEndsWithAZeroBuyOrder() {
        JSONObject user = signIn(server);
        // With the flag preset true and an order marked isZero 1, the check must clear the flag;
        // the default true keeps the wait going while the key is missing.
        user.put("orders", com.alibaba.fastjson.JSONArray.parseArray("[{\"orderId\":\"1\",\"isZero\":\"1\"}]"));
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putBoolean("has_zero_buy_new_user_qualifications_key", true);
        PreferenceHelper.getInstance(app).commit();
        mallService().judgeZeroBuyNewUserQualifications();
        idleUntil(() -> !PreferenceHelper.getInstance(app).getBoolean("has_zero_buy_new_user_qualifications_key", true));
    }

    @Test
    public void orderTipOrderedOpensTheOrderPageAndCloseFinishes() {
        // btn_ordered starts a web page on AppConfig's order page URL and finishes the tip;
        // btn_close finishes it as well.
        OrderTipActivity tip = Robolectric.buildActivity(OrderTipActivity.class).setup().get();
        tip.findViewById(R.id.btn_ordered).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppConfig.getOrderPageUrl(), web.getStringExtra("htmlUrl"));
        assertTrue(tip.isFinishing());

        OrderTipActivity other = Robolectric.buildActivity(OrderTipActivity.class).setup().get();
        other.findViewById(R.id.btn_close).performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Opens the page through its ARouter route with a coupon of value 10, a product and a source,
     * then builds the activity from the queued intent.
     */
    private UseRedPacketActivity openUseRedPacket() {
        CouponInfo coupon = new CouponInfo();
        coupon.setId(2);
        coupon.setCouponValue(10);
        coupon.setIdentifyCode("RP-0002");
        ProductInfo product = JSON.parseObject("{\"sourceId\":\"560000001001\",\"title\":\"夏季新款女装连衣裙\"}", ProductInfo.class);
        ARouter.getInstance().build("/mall/UseRedPacketActivity").withObject("couponInfo", coupon)
                .withObject("productInfo", product).withString("redPacketSource", "detail")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UseRedPacketActivity.class, intent).setup().get();
    }

    @Test
    public void useRedPacketUsesItOnTheServerAndCancelCloses() {
        JSONObject user = signIn(server);
        UseRedPacketActivity page = openUseRedPacket();
        assertEquals("¥10", ((android.widget.TextView) page.findViewById(R.id.tv_price)).getText().toString());
        // The page finishes at once; the server call completes later and sets usedOn to the
        // product's sourceId on the redPackets entry at index 1.
        page.findViewById(R.id.btn_use).performClick();
        assertTrue(page.isFinishing());
        idleUntil(() -> user.getJSONArray("redPackets") != null
                && "560000001001".equals(user.getJSONArray("redPackets").getJSONObject(1).getString("usedOn")));

        UseRedPacketActivity again = openUseRedPacket();
        again.findViewById(R.id.btn_cancel).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * Collects the what value of every TaskEvent posted on EventBus.
     */
    public static class TaskEvents {
        final List<Integer> events = new ArrayList<>();

        @Subscribe
        public void on(TaskEvent event) {
            events.add(event.getWhat());
        }
    }

    @Test
    public void browseTaskIsTakenOnTheServerAndPostsTaskEvent1001() {
        JSONObject user = signIn(server);
        final List<Integer> events = subscribe(new TaskEvents()).events;
        NewUserPointTaskDialogActivity dialog = Robolectric.buildActivity(NewUserPointTaskDialogActivity.class).setup().get();
        // Taking the task stores pointTask on the user, posts TaskEvent 1001 and hides the button
        // as INVISIBLE, so it keeps its space in the layout.
        dialog.findViewById(R.id.get_task_btn).performClick();
        idleUntil(() -> events.contains(1001));
        assertNotNull(user.getJSONObject("pointTask"));
        assertEquals(View.INVISIBLE, dialog.getTaskBtn.getVisibility());
    }
}
