/*
 * Constant event names; each value is its constant's name in camel case, for example API_REQUEST
 * is ApiRequest. The statistics TrackEvents extends this class, so the same constants are also
 * reached through that name.
 */
package com.obraren.vipgift.business.tracking;

/**
 * Names of the analytics events.
 */
public class TrackEvents {

    /**
     * Entries are sorted by name; keep new ones in that order so duplicates stand out.
     */
    public static final String API_REQUEST = "ApiRequest";
    public static final String AUTHORIZATION = "Authorization";
    public static final String CART_RECOMMEND = "CartRecommend";
    public static final String CATEGORY_EXPOSURE = "CategoryExposure";
    public static final String CATEGORY_REFRESH = "CategoryRefresh";
    public static final String CLASSIFY_ICON_CLICK = "ClassifyIconClick";
    public static final String CLASSIFY_PAGE_BROWSE = "ClassifyPageBrowse";
    public static final String CLASSIFY_PAGE_VIEW = "ClassifyPageView";
    public static final String CLICK_CLASSIFY_ENTRANCE = "ClickClassifyEntrance";
    public static final String COLLECT_PRODUCT = "CollectProduct";
    public static final String COUPON_BIND = "CouponBind";
    public static final String COUPON_EXCHANGE = "CouponExchange";
    public static final String DIALOG_CLICK = "DialogClick";
    /**
     * DIALOG_SHOW, LAYER_SHOW and POPUP_SHOW are three distinct strings, so an event sent under
     * one is not counted under the others.
     */
    public static final String DIALOG_SHOW = "DialogShow";
    public static final String ELEMENT_CLICK = "ElementClick";
    public static final String ENTRY_CLICK = "EntryClick";
    public static final String FLOAT_ICON_CLICK = "FloatIconClick";
    public static final String FLOAT_ICON_SHOW = "FloatIconShow";
    public static final String FLOW_ITEM_EVENT = "FlowItemEvent";
    public static final String LAYER_CLICK = "LayerClick";
    public static final String LAYER_SHOW = "LayerShow";
    public static final String LOAD_MORE = "LoadMore";
    public static final String MODULE_CLICK = "ModuleClick";
    public static final String ORDER_SUCCESS = "OrderSuccess";
    /**
     * PAGE_EVENT, PAGE_LOAD, PAGE_SHOW and PAGE_VIEW are four separate names; pick the one whose
     * counts are wanted.
     */
    public static final String PAGE_EVENT = "PageEvent";
    public static final String PAGE_LOAD = "PageLoad";
    public static final String PAGE_REFRESH = "PageRefresh";
    public static final String PAGE_SHOW = "PageShow";
    public static final String PAGE_VIEW = "PageView";
    public static final String POPUP_CLICK = "PopupClick";
    public static final String POPUP_SHOW = "PopupShow";
    /**
     * POP_CLICK (PopClick) and POPUP_CLICK (PopupClick) differ in value, so swapping them moves
     * events between two names.
     */
    public static final String POP_CLICK = "PopClick";
    public static final String PRODUCT_CLICK = "ProductClick";
    public static final String PRODUCT_DETAIL_CLICK = "ProductDetailClick";
    /**
     * Product detail has three events (click, leave, show).
     */
    public static final String PRODUCT_DETAIL_LEAVE = "ProductDetailLeave";
    public static final String PRODUCT_DETAIL_SHOW = "ProductDetailShow";
    public static final String PRODUCT_EXPOSURE = "ProductExposure";
    public static final String PRODUCT_TRACK = "ProductTrack";
    public static final String PULL_REFRESH = "PullRefresh";
    public static final String SEARCH_RESULT = "SearchResult";
    public static final String TOPIC_CLICK = "TopicClick";
}
