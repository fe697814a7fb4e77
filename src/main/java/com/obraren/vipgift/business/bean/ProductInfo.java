package com.obraren.vipgift.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the mall server describes it: titles, prices before and after its coupon, rebate,
 * pictures and the links to its shop pages.
 */
public class ProductInfo {
    private String id;
    private String sourceId;
    private String title;
    private String img;
    private String imgSquare;
    private String shareImg;
    private String shareUrl;
    private String action;
    private String sourcePath;
    private String sourceType;
    private String clickUrl;
    private String couponClickUrl;
    private String couponStartTime;
    private String couponEndTime;
    private String catRootName;
    private String catLeafName;
    private String catThirdName;
    private List<String> bannerImgList = new ArrayList<>();
    private List<String> detailImgList = new ArrayList<>();
    private double finalPrice;
    private double couponFinalPrice;
    private double reservePrice;
    private double mallRebateMoney;
    private double mallRebateIntegral;
    private double rebatePrecent;
    private double fanliAmount;
    private double newUserShare;
    private double oldUserShare;
    private double productScore;
    private double searchKeywordScore;
    private Integer sellAmounts;
    private int position;
    private int isPayTribute;
    private int useTlj;
    private long zeroCountDown;
    private boolean valid;
    private boolean hasCoupon;
    private boolean hasShow;
    private String bannerSource;
    private String bannerChannel;
    private ProductMediaInfo productMediaInfo;
    private ShopInfo shopInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public double getMallRebateMoney() {
        return mallRebateMoney;
    }

    public void setMallRebateMoney(double mallRebateMoney) {
        this.mallRebateMoney = mallRebateMoney;
    }

    public double getMallRebateIntegral() {
        return mallRebateIntegral;
    }

    public void setMallRebateIntegral(double mallRebateIntegral) {
        this.mallRebateIntegral = mallRebateIntegral;
    }

    public double getRebatePrecent() {
        return rebatePrecent;
    }

    public void setRebatePrecent(double rebatePrecent) {
        this.rebatePrecent = rebatePrecent;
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

    public Integer getSellAmounts() {
        return sellAmounts;
    }

    public void setSellAmounts(Integer sellAmounts) {
        this.sellAmounts = sellAmounts;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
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

    public ProductMediaInfo getProductMediaInfo() {
        return productMediaInfo;
    }

    public void setProductMediaInfo(ProductMediaInfo productMediaInfo) {
        this.productMediaInfo = productMediaInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    /** Whether the product's media has a video. */
    public boolean hasVideo() {
        return productMediaInfo != null && productMediaInfo.getVideoUrl().size() > 0;
    }

    /** The shop that sells the product. */
    public static class ShopInfo {
        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
