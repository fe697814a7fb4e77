/*
 * Holds one displayable item of a home module or info flow: identity, image and action for display
 * and routing, page, module and category fields, prices, and flags. Most members are plain
 * accessors. acceptClassInfosBean fills the same fields from a classify product, so one cell can
 * bind items from either source. BannerItemHolder stores the bean as its view tag and reads the
 * sale and origin prices to pick the price it shows.
 */
package com.obraren.vipgift.main.home.bean;

import com.obraren.vipgift.business.ad.bean.DspInfo;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;

/**
 * 首页模块或信息流里的一项 (a banner, an icon, a product or an ad), as the server sends it.
 */
public class HomeItemBean {

    private int id;
    /**
     * BannerItemHolder hands this to the placeholder image loader together with the image URL.
     */
    private String sourceId;
    private String title;
    private String img;
    private String action;
    private String clickUrl;
    private int advShowType;
    private boolean adData;
    private DspInfo dspInfo;
    private int pageId;
    private String pageName;
    private int moduleId;
    private String moduleName;
    private int position;
    private String belong;
    private String sourcePath;
    private String catRootName;
    private String catLeafName;
    private String catThirdName;
    private String commodityLabel;
    private String bgColor;
    private int useTlj;
    private double mallRebateMoney;
    /**
     * Boxed so that it can be null when no origin price is set; BannerItemHolder checks for null
     * before unboxing, and uses it only when salePrice is not above 0.
     */
    private Double originPrice;
    /**
     * Primitive, so an unset value reads as 0.0, which BannerItemHolder treats as having no sale
     * price.
     */
    private double salePrice;
    private double reservePrice;
    private String sellAmounts;
    private boolean couponValid;
    /**
     * Starts false; in this class only its setter changes it.
     */
    private boolean hasShow;
    private boolean homeBanner;
    private boolean homeFlow;
    private boolean mallJump;
    private String productSourceMall;
    private int redirectSecondPage;
    /**
     * Both redirect fields are boxed so that null differs from 0; callers must check for null
     * before unboxing them.
     */
    private Integer redirectMallType;
    private Integer redirectType;
    private String subTitle;
    private String subTitleColor;
    private String description;
    private int type;

    /**
     * Takes over a classify (topic flow) product, so that it is shown, tracked and opened as a
     * home item: the final price is the origin price and the price after the coupon the sale
     * price.
     */
    public void acceptClassInfosBean(ClassifyInfosBean bean) {
        // Only the fields assigned here are overwritten; advShowType, adData, dspInfo, moduleId,
        // commodityLabel, bgColor, the show and layout flags, the redirect fields, the subtitles,
        // description and type keep whatever they held before, so reusing one bean for several
        // products carries those over.
        id = bean.getId();
        sourceId = bean.getSourceId();
        title = bean.getTitle();
        img = bean.getImg();
        action = bean.getAction();
        clickUrl = bean.getClickUrl();
        // The classify bean's tab id and page title become the page fields, so readers of pageId
        // and pageName see the classify bean's tab.
        pageId = bean.getTabId();
        pageName = bean.getPageTitle();
        // The tag text is stored as the module name, while moduleId is left as it was.
        moduleName = bean.getTagText();
        position = bean.getPosition();
        belong = bean.getBelong();
        sourcePath = bean.getSourcePath();
        catRootName = bean.getCatRootName();
        catLeafName = bean.getCatLeafName();
        catThirdName = bean.getCatThirdName();
        useTlj = bean.getUseTlj();
        mallRebateMoney = bean.getMallRebateMoney();
        // originPrice always takes the final price, whether or not there is a coupon.
        originPrice = bean.getFinalPrice();
        // With a coupon the sale price is the price after the coupon; e.g. final price 59.9 and
        // coupon final price 49.9 give originPrice 59.9 and salePrice 49.9, while without a coupon
        // both become 59.9.
        salePrice = bean.isHasCoupon() ? bean.getCouponFinalPrice() : bean.getFinalPrice();
        reservePrice = bean.getReservePrice();
        sellAmounts = bean.getSellAmounts();
        // Needs both the coupon and its validity; e.g. hasCoupon true and valid false give false.
        couponValid = bean.isValid() && bean.isHasCoupon();
        productSourceMall = bean.getSourceType();
    }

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

    public int getAdvShowType() {
        return advShowType;
    }

    public void setAdvShowType(int advShowType) {
        this.advShowType = advShowType;
    }

    public boolean isAdData() {
        return adData;
    }

    public void setAdData(boolean adData) {
        this.adData = adData;
    }

    public DspInfo getDspInfo() {
        return dspInfo;
    }

    public void setDspInfo(DspInfo dspInfo) {
        this.dspInfo = dspInfo;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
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

    public String getCommodityLabel() {
        return commodityLabel;
    }

    public void setCommodityLabel(String commodityLabel) {
        this.commodityLabel = commodityLabel;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getUseTlj() {
        return useTlj;
    }

    public void setUseTlj(int useTlj) {
        this.useTlj = useTlj;
    }

    public double getMallRebateMoney() {
        return mallRebateMoney;
    }

    public void setMallRebateMoney(double mallRebateMoney) {
        this.mallRebateMoney = mallRebateMoney;
    }

    /**
     * May return null, so unboxing the result into a double without a check throws.
     */
    public Double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * Returns 0.0 when no sale price was set.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getSellAmounts() {
        return sellAmounts;
    }

    public void setSellAmounts(String sellAmounts) {
        this.sellAmounts = sellAmounts;
    }

    public boolean isCouponValid() {
        return couponValid;
    }

    public void setCouponValid(boolean couponValid) {
        this.couponValid = couponValid;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public boolean isHomeBanner() {
        return homeBanner;
    }

    public void setHomeBanner(boolean homeBanner) {
        this.homeBanner = homeBanner;
    }

    public boolean isHomeFlow() {
        return homeFlow;
    }

    public void setHomeFlow(boolean homeFlow) {
        this.homeFlow = homeFlow;
    }

    public boolean isMallJump() {
        return mallJump;
    }

    public void setMallJump(boolean mallJump) {
        this.mallJump = mallJump;
    }

    public String getProductSourceMall() {
        return productSourceMall;
    }

    public void setProductSourceMall(String productSourceMall) {
        this.productSourceMall = productSourceMall;
    }

    public int getRedirectSecondPage() {
        return redirectSecondPage;
    }

    public void setRedirectSecondPage(int redirectSecondPage) {
        this.redirectSecondPage = redirectSecondPage;
    }

    /**
     * Returns null when the value was never set.
     */
    public Integer getRedirectMallType() {
        return redirectMallType;
    }

    public void setRedirectMallType(Integer redirectMallType) {
        this.redirectMallType = redirectMallType;
    }

    /**
     * Returns null when the value was never set.
     */
    public Integer getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(Integer redirectType) {
        this.redirectType = redirectType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
