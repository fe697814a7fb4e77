/*
 * Carries one product from the server's data together with values set on it afterwards, as plain
 * fields with getters and setters. Two reads add logic. hasVideo asks the attached
 * ProductMediaInfo whether it holds any video entry. getCouponEndTimeMillis turns the
 * couponEndTime text into epoch milliseconds through DateUtils, and gives 0 when that text is
 * empty. The lists held here start as null rather than empty, so readers must check them before
 * iterating.
 */
package com.obraren.vipgift.business.bean;

import android.text.TextUtils;

import com.obraren.vipgift.base.utils.DateUtils;

import java.util.List;

/**
 * A product (coupon goods) as the server describes it, with what the lists and the detail page
 * set on it.
 */
public class ProductInfo {
    /**
     * A primitive int, so an absent id reads as 0; sourceId is a separate text identifier kept
     * alongside it.
     */
    private int id;
    private String sourceId;
    private String title;
    private String img;
    private String imgSquare;
    /**
     * The three prices are doubles that default to 0.0, so a price the data leaves out cannot be
     * told apart from a price of zero.
     */
    private double finalPrice;
    private double couponFinalPrice;
    private double reservePrice;
    /**
     * Boxed, unlike the other counts, so a missing sales figure stays null rather than 0; a caller
     * unboxing it into an int while it is null would throw NullPointerException.
     */
    private Integer sellAmounts;
    /**
     * Both flags default to false, so a product whose data carries neither one counts as invalid
     * and without a coupon.
     */
    private boolean valid;
    private boolean hasCoupon;
    private String couponInfo;
    /**
     * Both coupon times are kept as text; only the end time is turned into milliseconds, by
     * getCouponEndTimeMillis.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String clickUrl;
    private String couponClickUrl;
    private String shareUrl;
    private String shareImg;
    /**
     * These share and rebate amounts are doubles that read 0.0 when absent; mallRebateIntegral is
     * the one whole-number rebate among them.
     */
    private double fanliAmount;
    private double newUserShare;
    private double oldUserShare;
    private int mallRebateIntegral;
    private double mallRebateMoney;
    private double rebatePrecent;
    /**
     * Stored as ints, not booleans, and nothing in this class turns them into a yes or no, so each
     * reader applies its own test.
     */
    private int isPayTribute;
    private int useTlj;
    /**
     * Held as a long and read 0 when the data leaves it out; this class does no arithmetic on it.
     */
    private long zeroCountDown;
    private String sourceType;
    private String catRootName;
    private String catLeafName;
    private String catThirdName;
    private String productAlias;
    private String belong;
    private String action;
    private String sourcePath;
    /**
     * Defaults to 0, and nothing in this class fills it, so it stays 0 until a caller runs
     * setPosition.
     */
    private int position;
    private int itemType;
    private int pageId;
    private String pageTitleName;
    private String searchId;
    private double productScore;
    private double searchKeywordScore;
    private String bannerSource;
    private String bannerChannel;
    /**
     * Starts false for each new instance and changes only through setHasShow.
     */
    private boolean hasShow;
    /**
     * These three lists have no initial value, so each getter returns null until its setter runs;
     * this differs from ProductMediaInfo, whose lists start empty and never become null.
     */
    private List<String> bannerImgList;
    private List<String> detailImgList;
    private List<TagBean> tagList;
    /**
     * Also starts null; hasVideo checks for that before reading it.
     */
    private ProductMediaInfo productMediaInfo;
    /**
     * Write-only here: there is a setter but no getter, and ShopInfo itself holds no fields.
     */
    private ShopInfo shopInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgSquare() {
        return imgSquare;
    }

    public void setImgSquare(String imgSquare) {
        this.imgSquare = imgSquare;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getCouponFinalPrice() {
        return couponFinalPrice;
    }

    public void setCouponFinalPrice(double couponFinalPrice) {
        this.couponFinalPrice = couponFinalPrice;
    }

    public double getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public Integer getSellAmounts() {
        return sellAmounts;
    }

    public void setSellAmounts(Integer sellAmounts) {
        this.sellAmounts = sellAmounts;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public double getFanliAmount() {
        return fanliAmount;
    }

    public void setFanliAmount(double fanliAmount) {
        this.fanliAmount = fanliAmount;
    }

    public double getNewUserShare() {
        return newUserShare;
    }

    public void setNewUserShare(double newUserShare) {
        this.newUserShare = newUserShare;
    }

    public double getOldUserShare() {
        return oldUserShare;
    }

    public void setOldUserShare(double oldUserShare) {
        this.oldUserShare = oldUserShare;
    }

    public int getMallRebateIntegral() {
        return mallRebateIntegral;
    }

    public void setMallRebateIntegral(int mallRebateIntegral) {
        this.mallRebateIntegral = mallRebateIntegral;
    }

    public double getMallRebateMoney() {
        return mallRebateMoney;
    }

    public void setMallRebateMoney(double mallRebateMoney) {
        this.mallRebateMoney = mallRebateMoney;
    }

    public double getRebatePrecent() {
        return rebatePrecent;
    }

    public void setRebatePrecent(double rebatePrecent) {
        this.rebatePrecent = rebatePrecent;
    }

    public int getIsPayTribute() {
        return isPayTribute;
    }

    public void setIsPayTribute(int isPayTribute) {
        this.isPayTribute = isPayTribute;
    }

    public int getUseTlj() {
        return useTlj;
    }

    public void setUseTlj(int useTlj) {
        this.useTlj = useTlj;
    }

    public long getZeroCountDown() {
        return zeroCountDown;
    }

    public void setZeroCountDown(long zeroCountDown) {
        this.zeroCountDown = zeroCountDown;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCatRootName() {
        return catRootName;
    }

    public void setCatRootName(String catRootName) {
        this.catRootName = catRootName;
    }

    public String getCatLeafName() {
        return catLeafName;
    }

    public void setCatLeafName(String catLeafName) {
        this.catLeafName = catLeafName;
    }

    public String getCatThirdName() {
        return catThirdName;
    }

    public void setCatThirdName(String catThirdName) {
        this.catThirdName = catThirdName;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getPageTitleName() {
        return pageTitleName;
    }

    public void setPageTitleName(String pageTitleName) {
        this.pageTitleName = pageTitleName;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public double getProductScore() {
        return productScore;
    }

    public void setProductScore(double productScore) {
        this.productScore = productScore;
    }

    public double getSearchKeywordScore() {
        return searchKeywordScore;
    }

    public void setSearchKeywordScore(double searchKeywordScore) {
        this.searchKeywordScore = searchKeywordScore;
    }

    public String getBannerSource() {
        return bannerSource;
    }

    public void setBannerSource(String bannerSource) {
        this.bannerSource = bannerSource;
    }

    public String getBannerChannel() {
        return bannerChannel;
    }

    public void setBannerChannel(String bannerChannel) {
        this.bannerChannel = bannerChannel;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding to it changes this product's
     * data.
     */
    public List<String> getBannerImgList() {
        return bannerImgList;
    }

    public void setBannerImgList(List<String> bannerImgList) {
        this.bannerImgList = bannerImgList;
    }

    public List<String> getDetailImgList() {
        return detailImgList;
    }

    public void setDetailImgList(List<String> detailImgList) {
        this.detailImgList = detailImgList;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public ProductMediaInfo getProductMediaInfo() {
        return productMediaInfo;
    }

    public void setProductMediaInfo(ProductMediaInfo productMediaInfo) {
        this.productMediaInfo = productMediaInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * True only when media is attached and its video list has at least one entry. For example,
     * media with two preview pictures and no videos gives false, while a single video entry gives
     * true. ProductMediaInfo's setter already swaps a null list for an empty one.
     */
    public boolean hasVideo() {
        return productMediaInfo != null && productMediaInfo.getVideoUrl() != null && !productMediaInfo.getVideoUrl().isEmpty();
    }

    /** When the coupon ends, 0 when unknown. */
    public long getCouponEndTimeMillis() {
        // TextUtils.isEmpty covers both null and "", so either gives 0. Any other text goes
        // straight to DateUtils.parseDate, and the result is getTime of the Date it returns.
        return TextUtils.isEmpty(couponEndTime) ? 0 : DateUtils.parseDate(couponEndTime).getTime();
    }

    /** A label on the product and where it shows. */
    public static class TagBean {
        private String name;
        /**
         * An int that reads 0 when the data omits it; this class stores it but never reads it.
         */
        private int productPosition;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductPosition() {
            return productPosition;
        }

        public void setProductPosition(int productPosition) {
            this.productPosition = productPosition;
        }
    }

    /** The shop that sells the product. */
    public static class ShopInfo {
    }
}
