/*
 * Full-screen popup that shows either one cover image or a zero-buy panel of up to three products,
 * picked from the items LayerManager holds for one layer type. Callers set the layer type, page
 * source and consume flag, then call tryShow. tryShow checks the shared one-popup flag, a per-day
 * spacing between shows, item validity and consumption, then binds the views and calls show. The
 * chosen item stays in currentItem, so the open-button handler and the click listeners can track
 * and route with it. trackLayerEvent sends both show and click events to SensorsData.
 */
package com.obraren.vipgift.business.layer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.service.AppFacade;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.view.RoundImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封面弹窗
 */
public class CommonCoverLayerDialog extends Dialog {
    /**
     * Holds the application context, not the one passed in. The click listeners read it for
     * routing and tracking, and tryShow does nothing unless it is non-null.
     */
    Context appContext;
    /**
     * Key into LayerManager and into the preference keys. It stays 0 until setLayerType is called,
     * so set it before tryShow.
     */
    int layerType;
    /**
     * Page name sent with every track event; it stays null unless setPageSource is called.
     */
    String pageSource;
    /**
     * When true, showing a cover image marks this layer type consumed, and a consumed type makes
     * later tryShow calls return false.
     */
    private boolean consumeOnShow;

    /**
     * Item picked by the last successful tryShow. jumpToZeroBuyPage reads it with no null check,
     * so a button tap relies on tryShow having shown something first.
     */
    private LayerItemBean currentItem;

    /**
     * Container of the single-image layer; bindProducts hides it when the zero-buy panel is used
     * instead.
     */
    @BindView(R.id.common_dialog_layer)
    RelativeLayout mCommonDialogLayer;
    @BindView(R.id.adv_iv)
    RoundImageView mAdvIv;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;

    /**
     * Views of the zero-buy panel. bindProducts fills slots 1 to 3 from list positions 0 to 2.
     */
    @BindView(R.id.zero_buy_layer)
    LinearLayout mZeroBuyLayer;
    @BindView(R.id.iv_img1)
    ImageView mIvImg1;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_dollar_sign)
    TextView mTvDollarSign;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_return_price)
    TextView mTvReturnPrice;
    @BindView(R.id.tv_how_manay_people)
    TextView mTvHowManayPeople;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_zero_price)
    TextView mTvZeroPrice;
    @BindView(R.id.zero_buy_close)
    ImageView mZeroBuyClose;

    @BindView(R.id.iv_img2)
    ImageView mIvImg2;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_dollar_sign2)
    TextView mTvDollarSign2;
    @BindView(R.id.tv_coupon_price2)
    TextView mTvCouponPrice2;
    @BindView(R.id.tv_return_price2)
    TextView mTvReturnPrice2;
    @BindView(R.id.tv_how_manay_people2)
    TextView mTvHowManayPeople2;
    @BindView(R.id.tv_origin_price2)
    TextView mTvOriginPrice2;
    @BindView(R.id.tv_zero_price2)
    TextView mTvZeroPrice2;


    @BindView(R.id.iv_img3)
    ImageView mIvImg3;
    @BindView(R.id.tv_title3)
    TextView mTvTitle3;
    @BindView(R.id.tv_how_manay_people3)
    TextView mTvHowManayPeople3;
    @BindView(R.id.tv_dollar_sign3)
    TextView mTvDollarSign3;
    @BindView(R.id.tv_coupon_price3)
    TextView mTvCouponPrice3;
    @BindView(R.id.tv_return_price3)
    TextView mTvReturnPrice3;
    @BindView(R.id.tv_origin_price3)
    TextView mTvOriginPrice3;
    @BindView(R.id.tv_zero_price3)
    TextView mTvZeroPrice3;
    @BindView(R.id.go_open_btn)
    TextView mGoOpenBtn;
    @BindView(R.id.go_open_btn2)
    TextView mGoOpenBtn2;
    @BindView(R.id.go_open_btn3)
    TextView mGoOpenBtn3;

    private final View contentView;

    /**
     * Makes the window fill the screen with no title and no decor padding, and blocks dismissal by
     * touching outside. It then binds and styles the views. Only the close icons and the dismiss
     * listener are wired here; the image click listener is set for each item in tryShow.
     */
    public CommonCoverLayerDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // Only the application context is stored; the passed context is used just for inflation
        // below.
        appContext = context.getApplicationContext();

        contentView = LayoutInflater.from(context).inflate(R.layout.common_cover_layer_layout, null);

        setContentView(contentView);

        // Binding must come after inflation and before the styling lines, which use the bound
        // views. ButterKnife also wires the @OnClick buttons here.
        ButterKnife.bind(this, contentView);

        FontUtils.setNumberFont(mTvDollarSign);
        FontUtils.setNumberFont(mTvDollarSign2);
        FontUtils.setNumberFont(mTvDollarSign3);

        FontUtils.setNumberFont(mTvZeroPrice);
        FontUtils.setNumberFont(mTvZeroPrice2);
        FontUtils.setNumberFont(mTvZeroPrice3);

        FontUtils.setBold(mGoOpenBtn);
        FontUtils.setBold(mGoOpenBtn2);
        FontUtils.setBold(mGoOpenBtn3);

        FontUtils.setBold(mTvTitle1);
        FontUtils.setBold(mTvTitle2);
        FontUtils.setBold(mTvTitle3);

        // setFlags replaces all paint flags, so anti-aliasing has to be set together with the
        // strike-through on the original prices.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvOriginPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvOriginPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mCloseIv.setOnClickListener(new CloseClickListener(this));
        mZeroBuyClose.setOnClickListener(new CloseZeroBuyClickListener(this));
        setOnDismissListener(new DismissListener(this));
    }


    /**
     * Shared handler for the open buttons bound by ButterKnife. Without an access token it starts
     * the authorization flow with source 弹窗 and an AuthorizationCallback; with a token it routes
     * to the configured zero-buy URL. In both cases the click is tracked and the dialog closes.
     */
    @OnClick({R.id.go_open_btn, R.id.go_open_btn2, R.id.go_open_btn3, R.id.go_open_btn4})
    public void jumpToZeroBuyPage(View view) {

        // AccountService is looked up by its ARouter path on each click instead of being held in a
        // field.
        AccountService accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        if (TextUtils.isEmpty(accountService.getAccessToken())) {
            AppFacade.getInstance().getAuthService().authorizationTaobao("弹窗", new AuthorizationCallback(this));
        } else {
            UrlRouter.navigate(AppConfig.getZeroBuyUrl(), view.getContext());
        }
        // Reads currentItem, which only tryShow sets; isAd is true only for items of type 3.
        trackLayerEvent(String.valueOf(currentItem.getId()), currentItem.getTitle(), pageSource, false, currentItem.getDescription(), String.valueOf(currentItem.getmModuleId()), currentItem.getType() != null && currentItem.getType().equals(3));


        dismiss();

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Always sends one layer event: LAYER_SHOW when isShow is true, LAYER_CLICK otherwise, with
     * the id, title, page and IS_LAYER set to true. Only when isAd is true does it also send
     * ad_show or ad_click. That second event carries moduleId and description, which the layer
     * event leaves out.
     */
    final void trackLayerEvent(String id, String title, String pageSource, boolean isShow, String description, String moduleId, boolean isAd) {
        JSONObject json = new JSONObject();
        try {
            json.put(TrackKeys.LAYER_ID, id);
            json.put(TrackKeys.LAYER_TITLE, title);
            json.put(TrackKeys.LAYER_PAGE, pageSource);
            json.put(TrackKeys.IS_LAYER, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isShow) {
            SensorsDataAPI.sharedInstance().track(TrackEvents.LAYER_SHOW, json);
        } else {
            SensorsDataAPI.sharedInstance().track(TrackEvents.LAYER_CLICK, json);
        }

        if(isAd){
            //广告曝光/点击
            JSONObject p = new JSONObject();

            try {
                p.put("$title", pageSource);
                p.put("ad_position", moduleId);
                p.put("ad_id"  ,id);
                p.put("ad_headline", title);
                p.put("ad_subheading", description);

                if (isShow) {
                    SensorsDataAPI.sharedInstance().track("ad_show", p);
                } else {
                    SensorsDataAPI.sharedInstance().track("ad_click", p);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Feeds the preference keys, the LayerManager calls and the track events, so set it before
     * tryShow.
     */
    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setConsumeOnShow(boolean consumeOnShow) {
        this.consumeOnShow = consumeOnShow;
    }


    /**
     * 如果可以的话则显示
     *
     * @param isAlwaysReload 是否每次去加载新数据
     */
    public boolean tryShow(boolean isAlwaysReload) {
        // Returns false at once when consumeOnShow is set and LayerManager already reports this
        // layer type consumed. When consumeOnShow is false, consumption is not checked at all.
        if (appContext != null && !(consumeOnShow && LayerManager.getInstance(appContext).isConsumed(layerType))) {
            //同一个浮层图标出现遵循先验证层级，再判断浮层时间间隔
            if (AppFacade.getInstance().getAuthService().isDialogLayerVisible()) {
                return false;
            }
            //相同浮层需满足间隔
            PreferenceHelper helper = PreferenceHelper.getInstance(appContext);

            // The key combines today's date with the layer type, so each type gets a fresh record
            // each day. The first try of a day therefore always passes the spacing check.
            String showTimeKey = "COVERLAYER" + DateUtils.getTodayDate() + layerType;
            long lastShowTime_ms = helper.getLong(showTimeKey, -1L);
            if (lastShowTime_ms != -1) {
                //一天内，两层浮层间隔符合要求
                int second = helper.getInt(LayerManager.KEY_INTERVAL_PREFIX + layerType, LayerManager.DEFAULT_INTERVAL);
                long interval = System.currentTimeMillis() - lastShowTime_ms;
                // Elapsed milliseconds are compared directly with the stored interval value. For
                // example, with the last show at 10000, now at 10500 and an interval of 1000, 500
                // is not greater, so the method returns false and leaves the record unchanged.
                if (interval > second) {
                    helper.putLong(showTimeKey, System.currentTimeMillis());
                } else {
                    return false;
                }
            } else {
                helper.putLong(showTimeKey, System.currentTimeMillis());
            }
            // The new time is committed before any item is checked, so the spacing applies even
            // when no item ends up shown and the method returns false.
            helper.commit();

            List<LayerItemBean> list = LayerManager.getInstance(appContext).getLayerItems(layerType);
            if (list == null || list.size() <= 0) {
                //显示失败，通知外层
                return false;
            } else {
                // Items are tried in list order, and the method returns true after showing the
                // first item that passes. At most one item is shown per call.
                for (LayerItemBean item : list) {
                    if (!LayerManager.getInstance(appContext).isActivityValid(item.getActivityId())) {
                        continue;
                    }
                    //根据浮层id检查是否需要过滤掉
                    if (!LayerManager.getInstance(appContext).shouldShow(item.getId(), layerType, isAlwaysReload)) {
                        continue;
                    }
                    // Type 6 items use the zero-buy panel, fed by products cached as a JSON array
                    // under KEY_ZERO_BUY_PRODUCTS. A missing or empty cache, or an empty parsed
                    // list, moves on to the next item. This branch neither consumes the layer type
                    // nor sets the image tag, click listener or EventTracker show event.
                    if (item.getType() != null && item.getType() == 6) {
                        //零元购浮层
                        String trendsItemListStr = helper.getString(LayerManager.KEY_ZERO_BUY_PRODUCTS, "");
                        if (TextUtils.isEmpty(trendsItemListStr)) {
                            continue;
                        }
                        List<ProductInfo> trendsItemList = JSON.parseArray(trendsItemListStr, ProductInfo.class);
                        if (trendsItemList == null || trendsItemList.size() <= 0) {
                            continue;
                        }
                        currentItem = item;
                        bindProducts(trendsItemList);
                        trackLayerEvent(String.valueOf(currentItem.getId()), currentItem.getTitle(), pageSource, true, currentItem.getDescription(), String.valueOf(currentItem.getmModuleId()), currentItem.getType() != null && currentItem.getType().equals(3));

                        return true;
                    }
                    currentItem = item;

                    //进行消耗
                    if (consumeOnShow) {
                        LayerManager.getInstance(appContext).consume(layerType);
                    }

                    // The image is loaded into a CoverImageTarget wrapping mAdvIv. Glide loads
                    // asynchronously, so the show call below does not wait for the image.
                    Glide.with(appContext)
                            .load(item.getImg())
                            .priority(com.bumptech.glide.Priority.IMMEDIATE)
                            .into(new CoverImageTarget(this, mAdvIv));

                    // AdvClickListener reads the item back from this tag when the image is tapped.
                    mAdvIv.setTag(R.id.adv_iv, item);

                    mAdvIv.setOnClickListener(new AdvClickListener(this));

                    // This EventTracker show event is sent only for cover-image items.
                    EventTracker.getInstance(appContext.getApplicationContext()).track("show", "pop_dialog", String.valueOf(layerType), item.getId() == null ? "" : String.valueOf(item.getId()));

                    // The shared flag is set before show, so any other tryShow call returns false
                    // while it stays set.
                    AppFacade.getInstance().getAuthService().setDialogLayreVisible(true);
                    show();

                    trackLayerEvent(String.valueOf(currentItem.getId()), currentItem.getTitle(), pageSource, true, currentItem.getDescription(), String.valueOf(currentItem.getmModuleId()), currentItem.getType() != null && currentItem.getType().equals(3));

                    return true;
                }
            }
            // Reached when every item was filtered out.
            return false;
        }

        return false;
    }

    /**
     * Switches to the zero-buy panel and fills up to three slots from list positions 0 to 2. A
     * null entry leaves its slot as laid out, and entries past index 2 are ignored. It then sets
     * the shared visibility flag and shows the dialog, so tryShow only has to track afterwards.
     */
    private void bindProducts(List<ProductInfo> trendItemInfos) {

        mZeroBuyLayer.setVisibility(View.VISIBLE);
        mCommonDialogLayer.setVisibility(View.GONE);
        for (int i = 0; i < trendItemInfos.size(); i++) {
            ProductInfo item = trendItemInfos.get(i);

            if (item != null) {
                if (i == 0) {
                    Glide.with(appContext).load(item.getImg()).priority(com.bumptech.glide.Priority.IMMEDIATE).into(mIvImg1);
                    mTvTitle1.setText(item.getTitle());
                    mTvCouponPrice.setText(String.valueOf("领券折扣价¥" + item.getCouponFinalPrice()));
                    mTvReturnPrice.setText("下单后返¥" + item.getCouponFinalPrice());
                    mTvHowManayPeople.setText(formatSellCount(item.getSellAmounts()));
                    mTvOriginPrice.setText("¥" + item.getFinalPrice());
                } else if (i == 1) {
                    Glide.with(appContext).load(item.getImg()).priority(com.bumptech.glide.Priority.IMMEDIATE).into(mIvImg2);
                    mTvTitle2.setText(item.getTitle());
                    mTvCouponPrice2.setText("领券折扣价¥" + item.getCouponFinalPrice());
                    mTvReturnPrice2.setText("下单后返¥" + item.getCouponFinalPrice());
                    mTvHowManayPeople2.setText(formatSellCount(item.getSellAmounts()));
                    mTvOriginPrice2.setText("¥" + item.getFinalPrice());

                } else if (i == 2) {
                    Glide.with(appContext).load(item.getImg()).priority(com.bumptech.glide.Priority.IMMEDIATE).into(mIvImg3);
                    mTvTitle3.setText(item.getTitle());
                    mTvCouponPrice3.setText("领券折扣价¥" + item.getCouponFinalPrice());
                    mTvReturnPrice3.setText("下单后返¥" + item.getCouponFinalPrice());
                    mTvHowManayPeople3.setText(formatSellCount(item.getSellAmounts()));
                    mTvOriginPrice3.setText("¥" + item.getFinalPrice());

                }
            }
        }
        AppFacade.getInstance().getAuthService().setDialogLayreVisible(true);
        show();
    }

    /**
     * 格式化销售数字
     */
    private String formatSellCount(Integer sellAmounts) {
        // Counts of 10000 or more are shown in 万 with one decimal, so 12345 gives 1.2万人成功开团.
        // Smaller counts are shown whole, so 9999 gives 9999人成功开团. String.format uses the default
        // locale here.
        if (sellAmounts == null) {
            return "还没人成功开团";
        } else if (sellAmounts >= 10000) {
            return String.format("%.1f万", ((double) sellAmounts) / 10000d) + "人成功开团";
        } else {
            return sellAmounts + "人成功开团";
        }
    }

    /**
     * 添加pathId标识
     */
    public static String appendPathId(String url, String pathId) {
        // Returns url unchanged when either argument is empty. If url already has a pathId
        // segment, the new value is joined after the old one with a comma. Otherwise a pathId
        // parameter is added after ? or &, depending on whether url already has a query.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pathId)) {
            StringBuffer stringBuffer = new StringBuffer();
            if (url.contains("pathId")) {
                // Splitting on ? and & drops those one-character separators, so adding each
                // segment's length plus 1 to offset tracks where the next segment starts in url.
                // For example, with a?x=1&pathId=5&y=2 and T2_E7, offset reaches 6 at pathId=5,
                // end is 14, and the result is a?x=1&pathId=5,T2_E7&y=2.
                String[] array = url.split("\\?|&");
                int offset = 0;
                for (String str : array) {
                    if (str.startsWith("pathId")) {
                        String oldPathId = str.substring("pathId".length() + 1);
                        int end = offset + "pathId".length() + 1 + oldPathId.length();
                        //append之前的数据
                        stringBuffer.append(url, 0, end).append(",").append(pathId).append(url.substring(end));
                        break;
                    }
                    offset += str.length() + 1;
                }
            } else {
                stringBuffer.append(url)
                        .append(url.contains("?") ? '&' : '?')
                        .append("pathId")
                        .append("=")
                        .append(pathId);
            }
            // The buffer stays empty when url contains pathId but no segment starts with it, so
            // url is returned as it was.
            if (stringBuffer.length() > 0) {
                url = stringBuffer.toString();
            }
        }
        return url;
    }

    /**
     * 添加资源位标识
     */
    public static String appendProFatherSource(String url, String source) {
        // Same scheme as appendPathId under the key proFatherSource. Only url is checked for
        // emptiness; source is appended as given.
        if (!TextUtils.isEmpty(url)) {
            StringBuffer stringBuffer = new StringBuffer();
            if (url.contains("proFatherSource")) {
                String[] array = url.split("\\?|&");
                int offset = 0;
                for (String str : array) {
                    if (str.startsWith("proFatherSource")) {
                        String fatherSource = str.substring("proFatherSource".length() + 1);
                        int end = offset + "proFatherSource".length() + 1 + fatherSource.length();
                        //append之前的数据
                        stringBuffer.append(url, 0, end).append(",").append(source).append(url.substring(end));
                        break;
                    }
                    offset += str.length() + 1;
                }
            } else {
                // For example, a url with no query and source 弹窗 gains ?proFatherSource=弹窗.
                stringBuffer.append(url)
                        .append(url.contains("?") ? '&' : '?')
                        .append("proFatherSource")
                        .append("=")
                        .append(source);
            }
            // An empty buffer means url mentions proFatherSource but no segment starts with it, so
            // url is kept.
            if (stringBuffer.length() > 0) {
                url = stringBuffer.toString();
            }
        }
        return url;
    }
}
