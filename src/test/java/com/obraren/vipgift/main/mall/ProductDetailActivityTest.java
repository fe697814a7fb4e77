/*
 * Tests ProductDetailActivity against the products the test server serves: detail and
 * recommendation rows, the zero-yuan row, the error state and its retry, reminders, collecting,
 * buying, and gift-money coupons. open adds the product id as shopParams JSON to caller-supplied
 * extras, and openShown also waits for the product and its first rows. RecyclerView attaches only
 * the rows on screen, so tests scroll and wait before searching children with withText, texts or
 * recommended. Server effects are read from the user JSON that signIn registers, from request
 * counts and from the server's state map.
 */
package com.obraren.vipgift.main.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends AppTest {
    private static final String DRESS = "560000001001";
    private static final String COAT = "560000001005";

    @After
    public void signOutOfTaobao() {
        // Several tests end with an AlibcLogin session, which is cleared here.
        AlibcLogin.getInstance().logout(null);
    }

    /**
     * Registers an empty user under a fixed token and stores only the token. The server fills in
     * collected items, coupons and change on this object, and reminded looks for the same token.
     */
    private JSONObject signIn() {
        JSONObject user = new JSONObject();
        server.users.put("token-detail", user);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("account_access_token", "token-detail");
        prefs.commit();
        return user;
    }

    private ProductDetailActivity open(String productId, Intent extras) {
        // setClass retargets the caller's extras intent at ProductDetailActivity; shopParams
        // carries only the product id.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("shopParams", new JSONObject().fluentPut("id", productId).toJSONString());
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private ProductDetailActivity openShown(String productId, Intent extras) {
        final ProductDetailActivity activity = open(productId, extras);
        // Both hold once the detail request has returned and been bound.
        idleUntil(() -> activity.productInfo != null && activity.productAdapter.getItemCount() > 0);
        return activity;
    }

    /**
     * Depth-first search in child order that returns the first match or null; contentEquals
     * compares the CharSequence, so styled text matches too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only attached views are visited, so rows scrolled off screen contribute nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void showsTheProductFromTheServerWithItsRecommendations() {
        ProductDetailActivity activity = openShown(DRESS, new Intent());
        // Recommendations arrive separately; a recommend position above zero marks them placed.
        idleUntil(() -> activity.productAdapter.getRecommendPosition() > 0);

        List<String> shown = texts(activity.productRecyclerView);
        // The list is the failure message, so a failed check shows what was on screen.
        assertTrue(shown.toString(), shown.contains("淘宝包邮  夏季新款女装连衣裙"));
        assertTrue(shown.contains("107.8"));
        assertTrue(shown.contains("50"));
        assertTrue(shown.contains("下单返5.39元"));
        // The rows after the recommend position must equal this category's other products, capped
        // at 6: with 4 category-1 products that is 3, and with 10 it is 6.
        assertEquals(View.VISIBLE, activity.recommendTab.getVisibility());
        // the other dresses of the category, the product itself left out
        assertEquals(activity.productAdapter.getItemCount() - 1 - activity.productAdapter.getRecommendPosition(),
                Math.min(6, countCategory(1) - 1));

        // a recommended product opens its own page
        activity.productRecyclerView.scrollToPosition(activity.productAdapter.getRecommendPosition());
        // recommended returns null until the scroll has attached such a row.
        idleUntil(() -> recommended(activity) != null);
        recommended(activity).performClick();
        // The click opens another detail page whose id the server resolves to a category-1 product
        // other than DRESS.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        JSONObject product = server.product(JSON.parseObject(next.getStringExtra("shopParams")).getString("id"));
        assertEquals(1, product.getIntValue("categoryId"));
        assertTrue(!DRESS.equals(product.getString("sourceId")));
    }

    @Test
    public void aZeroYuanPageShowsTheFullRebateInItsInfoRow() {
        ProductDetailActivity activity = openShown(DRESS, new Intent().putExtra("isSpecialMode", true));
        assertTrue(texts(activity.productRecyclerView).contains("全额返现，0元到手"));
    }

    /**
     * Returns the first attached ProductRecommendView, or null when none is on screen.
     */
    private static View recommended(ProductDetailActivity activity) {
        for (int i = 0; i < activity.productRecyclerView.getChildCount(); i++) {
            View child = activity.productRecyclerView.getChildAt(i);
            if (child instanceof com.obraren.vipgift.main.mall.view.ProductRecommendView) return child;
        }
        return null;
    }

    private int countCategory(int categoryId) {
        int n = 0;
        for (int i = 0; i < server.products.size(); i++) {
            if (server.products.getJSONObject(i).getIntValue("categoryId") == categoryId) n++;
        }
        return n;
    }

    @Test
    public void unknownProductShowsTheErrorStateAndItsRetryLoadsAgain() {
        // Id 999 matches no product, so the load ends in the error view.
        ProductDetailActivity activity = open("999", new Intent());
        idleUntil(() -> activity.errorView.getVisibility() == View.VISIBLE);
        // The error view is already visible, so the request count logged under this key is what
        // separates the retry from the first failure.
        int asked = server.count("quMall 30901");

        withText(activity.errorView, "刷新").performClick();
        idleUntil(() -> server.count("quMall 30901") > asked && activity.errorView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRemindButtonSetsThenCancelsTheReminder() {
        // remindType 1 and a start one hour ahead of server time (3600 × 1000 ms) show the button;
        // with no sign-in, each click still swaps its label.
        Intent extras = new Intent().putExtra("remindType", 1)
                .putExtra("rushStartTime", ServerTimeStore.getInstance().getServerTime() + 3600 * 1000L);
        ProductDetailActivity activity = openShown(DRESS, extras);
        TextView remind = activity.findViewById(R.id.tv_remind);
        remind.performClick();
        assertEquals("取消提醒 别提醒我了", remind.getText().toString());
        remind.performClick();
        assertEquals("未开抢 开抢提醒我", remind.getText().toString());
    }

    @Test
    public void collectSwitchesTheProductOnTheServer() {
        // Each click flips the label only after the server has replied and updated collected.
        JSONObject user = signIn();
        ProductDetailActivity activity = openShown(DRESS, new Intent());

        activity.collectText.performClick();
        idleUntil(() -> "已收藏".contentEquals(activity.collectText.getText()));
        assertEquals(1, user.getJSONArray("collected").size());

        activity.collectText.performClick();
        idleUntil(() -> "加入收藏".contentEquals(activity.collectText.getText()));
        assertTrue(user.getJSONArray("collected").isEmpty());
    }

    @Test
    public void collectWithoutSignInAsksForTheSignInInstead() {
        ProductDetailActivity activity = openShown(DRESS, new Intent());

        // Signed out, the click sends no collect request (count zero) and starts the AlibcLogin
        // sign-in.
        activity.collectText.performClick();
        idleUntil(() -> AlibcLogin.getInstance().isLogin());
        assertEquals(0, server.count("quMall 30905"));
        assertEquals("加入收藏", activity.collectText.getText().toString());
    }

    @Test
    public void buyWithoutTaobaoSignInStartsTheAuthorisation() {
        ProductDetailActivity activity = openShown(DRESS, new Intent());

        // Without an AlibcLogin session, started may be null or another activity, but never the
        // hand-off.
        activity.findViewById(R.id.tv_product_buy_btn).performClick();
        idleUntil(() -> AlibcLogin.getInstance().isLogin());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started == null || !started.getComponent().getClassName().endsWith("HandleShoppingActivity"));
    }

    @Test
    public void buySignedInToTaobaoGoesToTheShopWithTheProductsCouponLink() {
        AlibcLogin.getInstance().showLogin(null);
        ProductDetailActivity activity = openShown(DRESS, new Intent().putExtra("pathId", "p1"));

        activity.findViewById(R.id.tv_product_buy_btn).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HandleShoppingActivity.class.getName(), started.getComponent().getClassName());
        JSONObject shopParams = JSON.parseObject(started.getStringExtra("shopParams"));
        assertEquals(DRESS, shopParams.getString("id"));
        // The hand-off receives the id, pageType 2, the product's couponClickUrl as url and its
        // title; pathId from the opening intent is passed on.
        assertEquals(2, shopParams.getIntValue("pageType"));
        assertEquals(server.product(DRESS).getString("couponClickUrl"), shopParams.getString("url"));
        assertEquals("夏季新款女装连衣裙", shopParams.getString("productTitle"));
        assertEquals("p1", started.getStringExtra("pathId"));
    }

    @Test
    public void choosingAGiftMoneyCouponBindsItToTheProduct() {
        JSONObject user = signIn();
        ProductDetailActivity activity = openShown(DRESS, new Intent());
        // Once coupons have loaded, the expand label shows the user's coupon count, 3.
        idleUntil(() -> "展开全部淘礼金（3）".contentEquals(activity.mTvTaoTiJinNum.getText()));

        activity.mShowAllListLayout.performClick();
        idleUntil(() -> activity.mTljRecyclerView.getChildCount() == 3);
        // Choosing the first coupon binds it on the server and shows a toast; the adapter then
        // reloads the coupons with the first marked used and carrying the server's url.
        activity.mTljRecyclerView.getChildAt(0).performClick();

        idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject coupon = user.getJSONArray("tljCoupons").getJSONObject(0);
        assertEquals(DRESS, coupon.getString("boundProduct"));
        // the bound coupon comes back as used, with its link, and is the one bought with
        idleUntil(() -> activity.productAdapter.getTaoLiJinCoupons() != null
                && activity.productAdapter.getTaoLiJinCoupons().get(0).getIsUsed() == 1);
        assertEquals(coupon.getString("url"), activity.productAdapter.getTaoLiJinCoupons().get(0).getTljCouponUrl());
    }

    @Test
    public void exchangingChangeForACouponBindsItAfterTheExchange() {
        JSONObject user = signIn();
        ProductDetailActivity activity = openShown(DRESS, new Intent());
        idleUntil(() -> activity.productAdapter.getTaoLiJinCoupons() != null);
        activity.productRecyclerView.scrollToPosition(2);
        // The exchange label is split one character per line. The click goes to its parent view,
        // then to the confirm dialog's positive button, which must be a support AlertDialog for
        // the cast.
        idleUntil(() -> withText(activity.productRecyclerView, "零\n钱\n兑\n换") != null);

        ((View) withText(activity.productRecyclerView, "零\n钱\n兑\n换").getParent()).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The third coupon ends bound to DRESS with couponStatus 1, and tljChange must equal 15.0
        // less its couponPrice, for example 10.0 for a price of 5.0.
        JSONObject coupon = user.getJSONArray("tljCoupons").getJSONObject(2);
        idleUntil(() -> DRESS.equals(coupon.getString("boundProduct")));
        assertEquals(1, coupon.getIntValue("couponStatus"));
        assertEquals(15.0 - coupon.getDoubleValue("couponPrice"), user.getDoubleValue("tljChange"), 0.001);
    }

    @Test
    public void flashSaleReminderIsStoredOnTheServer() {
        signIn();
        // The start is one hour ahead of the device clock and is passed as both rushStartTime and
        // rushTime.
        long start = System.currentTimeMillis() + 3600_000L;
        ProductDetailActivity activity = openShown(COAT, new Intent()
                .putExtra("remindType", 1).putExtra("rushStartTime", start).putExtra("rushTime", start));
        TextView remind = activity.findViewById(R.id.tv_remind);
        assertEquals(View.VISIBLE, remind.getVisibility());

        remind.performClick();
        JSONArray reminded = ((java.util.Map<String, JSONArray>) server.state.get("reminders")).get(COAT);
        // Waits until the server's reminders for COAT include this test's token.
        idleUntil(() -> reminded(COAT));
        assertEquals("取消提醒 别提醒我了", remind.getText().toString());
    }

    /**
     * A product with no entry in the server's reminders map counts as not reminded.
     */
    private boolean reminded(String productId) {
        JSONArray users = ((java.util.Map<String, JSONArray>) server.state.get("reminders")).get(productId);
        return users != null && users.contains("token-detail");
    }
}
