package com.obraren.vipgift.business.utils;

import android.content.Context;

import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.net.NetRequestHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app keeps about the user and the main page while it runs: the tab bar's look and
 * the zero-buy offer from the server, and the user's state.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private boolean authorizeInAdvance;
    private String zeroRoutUrl;
    private String authorizeImgWithTaobao;
    private String authorizeImgWithoutTaobao;
    private String tabFontColor;
    private String tabFontSelectedColor;
    private String tabThemeBgImg;
    private int tabCount;
    private int collectTabPosition;
    private int amount;
    private String imgUrl;
    private String lessTag;
    private String moreTag;
    private String memo;
    private boolean bindStatus;
    private boolean orderPlaced;
    private boolean soundOn;
    private boolean phoneIdOdd;
    private boolean switchPhoneIdOn;
    private final Map<String, String> masterImageUrls = new ConcurrentHashMap<>();
    private final Set<String> uploadedKeys = Collections.synchronizedSet(new HashSet<String>());

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** Whether the Taobao pre-authorization is asked for (the server's "authorizeInAdvance"). */
    public boolean isTaobaoAuthorizeOpen() {
        return authorizeInAdvance;
    }

    public void setAuthorizeInAdvance(boolean authorizeInAdvance) {
        this.authorizeInAdvance = authorizeInAdvance;
    }

    /** Where the zero-buy offer leads. */
    public String getZeroRoutUrl() {
        return zeroRoutUrl;
    }

    public void setZeroRoutUrl(String zeroRoutUrl) {
        this.zeroRoutUrl = zeroRoutUrl;
    }

    public String getAuthorizeImgWithTaobao() {
        return authorizeImgWithTaobao;
    }

    public void setAuthorizeImgWithTaobao(String authorizeImgWithTaobao) {
        this.authorizeImgWithTaobao = authorizeImgWithTaobao;
    }

    public String getAuthorizeImgWithoutTaobao() {
        return authorizeImgWithoutTaobao;
    }

    public void setAuthorizeImgWithoutTaobao(String authorizeImgWithoutTaobao) {
        this.authorizeImgWithoutTaobao = authorizeImgWithoutTaobao;
    }

    public String getTabFontColor() {
        return tabFontColor;
    }

    public void setTabFontColor(String tabFontColor) {
        this.tabFontColor = tabFontColor;
    }

    public String getTabFontSelectedColor() {
        return tabFontSelectedColor;
    }

    public void setTabFontSelectedColor(String tabFontSelectedColor) {
        this.tabFontSelectedColor = tabFontSelectedColor;
    }

    public String getTabThemeBgImg() {
        return tabThemeBgImg;
    }

    public void setTabThemeBgImg(String tabThemeBgImg) {
        this.tabThemeBgImg = tabThemeBgImg;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public void setCollectTabPosition(int collectTabPosition) {
        this.collectTabPosition = collectTabPosition;
    }

    /** The zero-buy amount the user qualifies for. */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLessTag(String lessTag) {
        this.lessTag = lessTag;
    }

    public void setMoreTag(String moreTag) {
        this.moreTag = moreTag;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /** Whether the user qualifies for zero-buy (stored when the server answered). */
    public boolean isZeroBuy(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean("has_zero_buy_new_user_qualifications_key", false);
    }

    /** Whether the exit zero-buy tip was shown today; records that it is shown now. */
    public boolean hasShownZeroTip(Context context) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        boolean shown = DateUtils.getTodayDate().equals(prefs.getString("exit_zero_tip_day", ""));
        prefs.putString("exit_zero_tip_day", DateUtils.getTodayDate());
        prefs.apply();
        return shown;
    }

    /** Whether the user has not chosen a sex yet. */
    public boolean shouldChooseSex(Context context) {
        return PersonalizationUtils.getSex(context) == 0;
    }

    /** A signed-out user counts as new. */
    public boolean isNewUser() {
        UserInfoBean user = NetRequestHelper.getUserInfo();
        return user == null || user.isNewUser();
    }

    /** Whether the user's rebate account is bound (a VIP sees the rebates). */
    public boolean isVip(Context context) {
        return bindStatus;
    }

    public void setBindStatus(boolean bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setOrderPlaced(boolean orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    /** The most a rebate shows; no cap unless the server sets one. */
    public double getRebateLimit() {
        return Double.MAX_VALUE;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public boolean isPhoneIdOdd() {
        return phoneIdOdd;
    }

    public void setPhoneIdOdd(boolean phoneIdOdd) {
        this.phoneIdOdd = phoneIdOdd;
    }

    public boolean isSwitchPhoneIdOn() {
        return switchPhoneIdOn;
    }

    public void setSwitchPhoneIdOn(boolean switchPhoneIdOn) {
        this.switchPhoneIdOn = switchPhoneIdOn;
    }

    /** A product's master image, once the server gave one. */
    public String getCachedImageUrl(String sourceId) {
        return sourceId == null ? null : masterImageUrls.get(sourceId);
    }

    public void saveMasterImageUrl(String sourceId, String url) {
        masterImageUrls.put(sourceId, url);
    }

    /** True the first time a key is asked about, false after. */
    public boolean isUploadNeeded(String cacheKey) {
        return uploadedKeys.add(cacheKey);
    }
}
