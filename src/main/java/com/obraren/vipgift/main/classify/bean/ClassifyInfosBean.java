/*
 * Product record filled by fastjson from the server's product list and read by holders and
 * trackers through its getters and setters. Apart from those accessors, its only code is
 * tranAdToItem, which builds a product record from an ad, and its JSON-based Parcelable. Prices
 * are doubles, while sales figures and several ids are kept as text. Any field the server or a
 * caller leaves out keeps the Java default: 0 for numbers, false for flags, null for strings. Like
 * ClassifyBean, it is parceled as a single JSON string, so a parceled record arrives as a new
 * object with the same property values.
 */
package com.obraren.vipgift.main.classify.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.ad.bean.AdInfo;

/**
 * 类目/专题信息流里的一个商品 (the server's product fields, plus the page position and path set on the client).
 * It travels in Bundles as its JSON form.
 */
public class ClassifyInfosBean implements Parcelable {

    /**
     * id is an int while sourceId is a String, so the two can't be compared directly. A sourceId
     * goes through exactly as sent, with no parsing.
     */
    private int id;
    private String sourceId;
    private String title;
    private String img;
    private String imgSquare;
    /**
     * All three prices are doubles. A price the server leaves out reads as 0.0, which can't be
     * told apart from a real zero price.
     */
    private double finalPrice;
    private double couponFinalPrice;
    private double reservePrice;
    /**
     * Defaults to false when the server sends no coupon flag.
     */
    private boolean hasCoupon;
    /**
     * false on a freshly parsed record unless the server sets it. tranAdToItem sets it to true
     * explicitly.
     */
    private boolean valid;
    private double mallRebateMoney;
    private int useTlj;
    /**
     * Kept as a String, so it is shown or passed on exactly as the server wrote it, with no number
     * parsing on the client.
     */
    private String sellAmounts;
    private String action;
    private String clickUrl;
    private String sourceType;
    private String belong;
    private String catRootName;
    private String catLeafName;
    private String catThirdName;
    /**
     * The three category ids are ints and read 0 when missing, so 0 can't be told apart from an
     * absent id.
     */
    private int categoryId;
    private int categoryLeafId;
    private int tabId;
    private String pageTitle;
    /**
     * tagId is text, unlike the numeric category ids, and is carried as sent.
     */
    private String tagId;
    private String tagText;
    private String sorted;
    private String sourcePath;
    /**
     * Defaults to 0, so a record whose position was never set looks like the first item.
     */
    private int position;
    /**
     * Starts false on each new record. It changes only through setHasShow.
     */
    private boolean hasShow;
    /**
     * moduleId and moduleName stay 0 and null unless a caller fills them.
     */
    private int moduleId;
    private String moduleName;
    private boolean homeFlow;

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

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public double getMallRebateMoney() {
        return mallRebateMoney;
    }

    public void setMallRebateMoney(double mallRebateMoney) {
        this.mallRebateMoney = mallRebateMoney;
    }

    public int getUseTlj() {
        return useTlj;
    }

    public void setUseTlj(int useTlj) {
        this.useTlj = useTlj;
    }

    public String getSellAmounts() {
        return sellAmounts;
    }

    public void setSellAmounts(String sellAmounts) {
        this.sellAmounts = sellAmounts;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryLeafId() {
        return categoryLeafId;
    }

    public void setCategoryLeafId(int categoryLeafId) {
        this.categoryLeafId = categoryLeafId;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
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

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isHomeFlow() {
        return homeFlow;
    }

    public void setHomeFlow(boolean homeFlow) {
        this.homeFlow = homeFlow;
    }

    /** An ad as a list item: its picture, title and link. */
    public static ClassifyInfosBean tranAdToItem(AdInfo adInfo) {
        // Copies only id, title, img and action from the ad. Everything else keeps its default:
        // prices 0.0, no coupon, and null clickUrl, sourceType and sourcePath.
        ClassifyInfosBean bean = new ClassifyInfosBean();
        bean.setId(adInfo.getId());
        bean.setTitle(adInfo.getTitle());
        bean.setImg(adInfo.getImg());
        bean.setAction(adInfo.getAction());
        // Set explicitly because a new record starts with valid false.
        bean.setValid(true);
        return bean;
    }

    @Override
    public int describeContents() {
        // 0, as only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The whole record goes out as one JSON string, and createFromParcel
        // must read exactly that one string.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<ClassifyInfosBean> CREATOR = new Creator<ClassifyInfosBean>() {
        @Override
        public ClassifyInfosBean createFromParcel(Parcel source) {
            // Builds a new record from the one JSON string, so the receiver never gets the
            // sender's instance.
            return JSON.parseObject(source.readString(), ClassifyInfosBean.class);
        }

        @Override
        public ClassifyInfosBean[] newArray(int size) {
            // Holds nulls until filled, as Parcelable requires for arrays.
            return new ClassifyInfosBean[size];
        }
    };
}
