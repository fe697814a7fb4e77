/*
 * Opens home-screen items, products and module "more" links through UrlRouter and reports each
 * click to several analytics trackers. Before opening, the action URL gets extra query parameters,
 * and the appendPathId and appendSourceListOrder helpers either add a key or extend its existing
 * value with a comma-separated entry. Ad items skip that URL building in trackAndOpenItem and go
 * to handleItemClick, which dispatches by ad source. The image loaders all lead into
 * loadImageInternal, which swaps in a cached URL found by source id and then picks a GIF or a
 * bitmap Glide pipeline. The exposure reporters mark a bean as shown and queue the actual
 * reporting as background tasks.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Priority;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.ad.bean.DspInfo;
import com.obraren.vipgift.business.ad.dsp.DspAdLoader;
import com.obraren.vipgift.business.ad.thirdparty.ThirdPartyAdLoader;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;

import java.net.URLEncoder;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Item模型帮助类
 */
public class HomeItemHelper {

    /** 调试模式下是否弹出Toast */
    public static boolean infoEnabled = false;

    /**
     * Passes zero for every position. The positions only reach DspAdLoader, so they matter only
     * when the item is an ad with ad source 1.
     */
    public static void trackItemClick(Context context, HomeItemBean itemBean) {
        trackAndOpenItem(context, itemBean, 0, 0, 0, 0);
    }

    /**
     * Builds the path id for an item. Page 3 with id 5 gives "T3_E5". Page 3 with id 0 and source
     * id "g7" gives "T3_Gg7". A page id of 0 or less gives null, and appendPathId then leaves the
     * URL unchanged.
     */
    public static String buildItemKey(HomeItemBean itemBean) {
        String result = null;
        if (itemBean.getPageId() > 0) {
            StringBuffer pathIdBuffer = new StringBuffer();
            pathIdBuffer.append("T").append(itemBean.getPageId());
            if (itemBean.getId() > 0) {
                pathIdBuffer.append("_E").append(itemBean.getId());
            } else {
                pathIdBuffer.append("_G").append(itemBean.getSourceId());
            }
            result = pathIdBuffer.toString();
        }
        return result;
    }

    /**
     * A null module bean is allowed: the tab and module fields become empty strings. The product
     * itself must not be null.
     */
    public static void trackProductClick(Context context, ProductInfo info, HomeModuleBean bean) {
        String tabId = bean != null ? String.valueOf(bean.getTabId()) : "";
        String tabName = bean != null ? bean.getTabTitle() : "";
        String moduleId = bean != null ? String.valueOf(bean.getModuleId()) : "";
        String moduleName = bean != null ? bean.getTitle() : "";

        // Navigation happens only when the product has an action. The tracking calls further down
        // run either way.
        if (!TextUtils.isEmpty(info.getAction())) {
            StringBuffer urlBuffer = new StringBuffer(info.getAction());

            urlBuffer.append("&pageId=").append(tabId)
                    .append("&moduleId=").append(moduleId)
                    .append("&productPositionType=").append(1);
            if (!TextUtils.isEmpty(info.getSourceType())) {
                urlBuffer.append("&productSourceMall=").append(info.getSourceType());
            }
            urlBuffer.append("&entranceSequence=").append(String.valueOf(info.getPosition()));

            StatisticsBean statisticsBean = new StatisticsBean();
            statisticsBean.setModuleId(moduleId);
            statisticsBean.setModuleName(moduleName);
            statisticsBean.setPageId(tabId);
            statisticsBean.setPageName(tabName);

            // The reported ad id prefers the string source id and falls back to the numeric id
            // when the source id is empty.
            if (!TextUtils.isEmpty(info.getSourceId())) {
                statisticsBean.setAdId(info.getSourceId());
            } else {
                statisticsBean.setAdId(String.valueOf(info.getId()));
            }
            statisticsBean.setAdName(info.getTitle());
            // Uri.encode keeps the JSON braces, quotes and ampersands inside one query value, so
            // they don't split the URL's parameters.
            urlBuffer.append("&statisticsBean=").append(Uri.encode(JSON.toJSONString(statisticsBean)));

            StringBuffer pathIdBuffer = new StringBuffer();
            // Uses the "T..._G..." form from buildItemKey but without its id check. Tab "3" and
            // source "g7" give "T3_Gg7". A null bean gives an empty tab, as in "T_Gg7".
            pathIdBuffer.append("T").append(tabId).append("_G").append(info.getSourceId());
            // The path id is added first and the list order second. Position 2 adds
            // souceListOrder=2, or extends an existing value, as in "1,2".
            String url = appendSourceListOrder(appendPathId(urlBuffer.toString(), pathIdBuffer.toString()), info.getPosition());

            UrlRouter.navigate(url, context);
        }

        // All three trackers below receive the application context, not the caller's context.
        Context applicationContext = context.getApplicationContext();
        MobclickAgent.onEvent(applicationContext, "home_module_content_click");
        // String.valueOf of a null source id yields the text "null" here. This differs from
        // trackAndOpenItem, which prefers a positive numeric id.
        EventTracker.getInstance(applicationContext).track("modual_item", tabId, moduleId, String.valueOf(info.getSourceId()));

        // If put throws, the event is still sent below with only the keys added before the
        // failure.
        JSONObject sensorsArgs = new JSONObject();
        try {
            sensorsArgs.put(TrackKeys.MODULE_ID, moduleId);
            sensorsArgs.put(TrackKeys.MODULE_NAME, moduleName);
            sensorsArgs.put(TrackKeys.PAGE_ID, tabId);
            sensorsArgs.put(TrackKeys.PAGE_NAME, tabName);
            if (!TextUtils.isEmpty(info.getSourceId())) {
                sensorsArgs.put(TrackKeys.CONTENT_ID, info.getSourceId());
            } else {
                sensorsArgs.put(TrackKeys.CONTENT_ID, String.valueOf(info.getId()));
            }
            sensorsArgs.put(TrackKeys.CONTENT_TITLE, info.getTitle());
            sensorsArgs.put(TrackKeys.POSITION, String.valueOf(info.getPosition()));
            sensorsArgs.put(TrackKeys.IS_MORE, false);
            sensorsArgs.put(TrackKeys.BELONG, info.getBelong());
            sensorsArgs.put(TrackKeys.SOURCE_PATH, bean != null ? bean.getSourcePath() : "");
            // Products always get the fixed topic label as their source type. trackAndOpenItem
            // chooses among four labels instead.
            sensorsArgs.put(TrackKeys.SOURCE_TYPE, "专题");
            sensorsArgs.put(TrackKeys.CAT_ROOT_NAME, info.getCatRootName());
            sensorsArgs.put(TrackKeys.CAT_LEAF_NAME, info.getCatLeafName());
            sensorsArgs.put(TrackKeys.CAT_THIRD_NAME, info.getCatThirdName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.MODULE_CLICK, sensorsArgs);

        // The toast shows only in debug builds with infoEnabled turned on.
        if (AppConfig.isDebug()) {
            if (infoEnabled) {
                Toast.makeText(context, "tabId = " + tabId + "; moduleId = " + moduleId + "; id = " + info.getId() + "; sourceId = " + info.getSourceId(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Order of work: debug toast, then the MODULE_CLICK event, then either the ad click path or
     * URL building followed by the MobclickAgent and "modual_item" reports. The ad path sends
     * neither of those two reports. It sends its own "click" event inside handleItemClick instead.
     */
    public static void trackAndOpenItem(Context context, final HomeItemBean itemBean, int modulePosition, int verticalPosition, int horizontalPosition, int listPosition) {
        if (AppConfig.isDebug()) {
            if (infoEnabled) {
                Toast.makeText(context, "tabId = " + itemBean.getPageId() + "; moduleId = " + itemBean.getModuleId() + "; id = " + itemBean.getId() + "; sourceId = " + itemBean.getSourceId(), Toast.LENGTH_LONG).show();
            }
        }

        JSONObject sensorsArgs = new JSONObject();
        try {
            sensorsArgs.put(TrackKeys.MODULE_ID, String.valueOf(itemBean.getModuleId()));
            sensorsArgs.put(TrackKeys.MODULE_NAME, itemBean.getModuleName());
            sensorsArgs.put(TrackKeys.PAGE_ID, String.valueOf(itemBean.getPageId()));
            sensorsArgs.put(TrackKeys.PAGE_NAME, itemBean.getPageName());
            if (!TextUtils.isEmpty(itemBean.getSourceId())) {
                sensorsArgs.put(TrackKeys.CONTENT_ID, itemBean.getSourceId());
            } else {
                sensorsArgs.put(TrackKeys.CONTENT_ID, String.valueOf(itemBean.getId()));
            }
            sensorsArgs.put(TrackKeys.CONTENT_TITLE, itemBean.getTitle());
            sensorsArgs.put(TrackKeys.POSITION, String.valueOf(itemBean.getPosition()));
            sensorsArgs.put(TrackKeys.IS_MORE, false);
            sensorsArgs.put(TrackKeys.BELONG, itemBean.getBelong());
            sensorsArgs.put(TrackKeys.SOURCE_PATH, itemBean.getSourcePath());
            // Labels are checked in this order: banner, then flow, then an empty belong value (the
            // "other" label). Anything else gets the topic label.
            if (itemBean.isHomeBanner()) {
                sensorsArgs.put(TrackKeys.SOURCE_TYPE, "首页banner");
            } else if (itemBean.isHomeFlow()) {
                sensorsArgs.put(TrackKeys.SOURCE_TYPE, "首页瀑布流");
            } else if (TextUtils.isEmpty(itemBean.getBelong())) {
                sensorsArgs.put(TrackKeys.SOURCE_TYPE, "其他");
            } else {
                sensorsArgs.put(TrackKeys.SOURCE_TYPE, "专题");
            }
            sensorsArgs.put(TrackKeys.CAT_ROOT_NAME, itemBean.getCatRootName());
            sensorsArgs.put(TrackKeys.CAT_LEAF_NAME, itemBean.getCatLeafName());
            sensorsArgs.put(TrackKeys.CAT_THIRD_NAME, itemBean.getCatThirdName());
            sensorsArgs.put("commoditylabel", itemBean.getCommodityLabel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.MODULE_CLICK, sensorsArgs);

        // Ad items are opened only through handleItemClick. None of the URL parameters built below
        // are applied to them.
        if (itemBean.isAdData()) {
            handleItemClick(context, itemBean, modulePosition, verticalPosition, horizontalPosition, listPosition);
        } else {
            // handleRedirect runs only when the action is non-empty, because of the short-circuit.
            // Its navigation and its first-show flags therefore depend on that check. When it
            // returns true it has already opened a page, so the item's own URL is skipped.
            if (!TextUtils.isEmpty(itemBean.getAction()) && !handleRedirect(context, itemBean)) {

                StringBuffer urlBuffer = new StringBuffer(itemBean.getAction());

                // Only mall jumps get page, module, position type and source mall parameters.
                // Every item gets entrance sequence and the fields after it.
                if (itemBean.isMallJump()) {
                    urlBuffer.append("&pageId=").append(itemBean.getPageId());
                    urlBuffer.append("&moduleId=").append(itemBean.getModuleId());
                    urlBuffer.append("&productPositionType=").append(1);
                    if (!TextUtils.isEmpty(itemBean.getProductSourceMall())) {
                        urlBuffer.append("&productSourceMall=").append(itemBean.getProductSourceMall());
                    }
                }
                urlBuffer.append("&entranceSequence=").append(String.valueOf(itemBean.getPosition()));

                StatisticsBean statisticsBean = new StatisticsBean();
                statisticsBean.setModuleId(String.valueOf(itemBean.getModuleId()));
                statisticsBean.setModuleName(itemBean.getModuleName());
                statisticsBean.setPageId(String.valueOf(itemBean.getPageId()));
                statisticsBean.setPageName(itemBean.getPageName());
                if (!TextUtils.isEmpty(itemBean.getSourceId())) {
                    statisticsBean.setAdId(itemBean.getSourceId());
                } else {
                    statisticsBean.setAdId(String.valueOf(itemBean.getId()));
                }
                statisticsBean.setAdName(itemBean.getTitle());
                urlBuffer.append("&statisticsBean=").append(Uri.encode(JSON.toJSONString(statisticsBean)));

                // If buildItemKey returns null because the page id is 0 or less, appendPathId
                // returns the URL unchanged.
                String url = appendPathId(urlBuffer.toString(), buildItemKey(itemBean));
                // The father-source label is appended as raw text without Uri.encode, unlike
                // statisticsBean.
                if (itemBean.isHomeBanner()) {
                    url += "&proFatherSource=首页banner";
                } else if (itemBean.isHomeFlow()) {
                    url += "&proFatherSource=首页瀑布流";
                }
                if (!TextUtils.isEmpty(itemBean.getCommodityLabel())) {
                    url += "&commoditylabel=" + itemBean.getCommodityLabel();
                }

                // The list order is appended last, after the label parameters.
                url = appendSourceListOrder(url, itemBean.getPosition());

                UrlRouter.navigate(url, context);
            }

            // From here on, context refers to the application context for the rest of the method.
            context = context.getApplicationContext();
            MobclickAgent.onEvent(context, "home_module_content_click");

            // The content field prefers a positive numeric id. With id 0 and source id "g7", it
            // reports "g7".
            EventTracker.getInstance(context)
                    .track("modual_item",
                            String.valueOf(itemBean.getPageId()),
                            String.valueOf(itemBean.getModuleId()),
                            String.valueOf((itemBean.getId() > 0) ? itemBean.getId() : itemBean.getSourceId()));
        }
    }

    /**
     * Items with DspInfo are opened by an ad loader. All other items have their action URL built
     * here and are opened through UrlRouter. Both branches send a "click" event.
     */
    public static void handleItemClick(Context context, HomeItemBean itemBean, int modulePosition, int verticalPosition, int horizontalPosition, int listPosition) {
        if (itemBean.getDspInfo() != null) {
            DspInfo dspInfo = itemBean.getDspInfo();
            // Ad source 1 goes to DspAdLoader with all four positions, and ad source 2 goes to
            // ThirdPartyAdLoader without them. Any other value opens nothing, but the click
            // reports below are still sent.
            if (dspInfo.getAd_source() == 1) {
                DspAdLoader.getInstance(context).handleClick(context, dspInfo, modulePosition, verticalPosition, horizontalPosition, listPosition);

            } else if (dspInfo.getAd_source() == 2) {
                ThirdPartyAdLoader.getInstance(context).handleClick(context, dspInfo);
            }
            //上报点击
            List<DspInfo.StatisticsModel> clickModels = dspInfo.getClickmodel();
            // Only click models with withphead equal to 1 and a non-null URL are reported through
            // reportUrl.
            for (DspInfo.StatisticsModel model : clickModels) {
                if (model.getWithphead() == 1 && model.getUrl() != null) {
                    EventTracker.getInstance(context.getApplicationContext()).reportUrl(model.getUrl());
                }
            }

            // The "click" fields are page id, item id, ad source and ad title.
            EventTracker.getInstance(context.getApplicationContext()).track("click",
                    String.valueOf(itemBean.getPageId()),
                    String.valueOf(itemBean.getId()),
                    String.valueOf(dspInfo.getAd_source()),
                    dspInfo.getTitle());

        } else {
            // Here the action is used as is, with no mall parameters. The path id is appended
            // before any other parameter.
            String action = itemBean.getAction().toString();
            String url = appendPathId(action, buildItemKey(itemBean));

            // Page id 1000 is the only case that gets the flow label as father source.
            if (itemBean.getPageId() == 1000) {
                url += "&proFatherSource=首页瀑布流";
            }
            url += "&entranceSequence=" + String.valueOf(itemBean.getPosition());
            if (!TextUtils.isEmpty(itemBean.getClickUrl())) {
                // The external click URL is URL-encoded so that its own '?' and '&' stay inside
                // the single externalProductUrl value.
                url += "&externalProductUrl=" + URLEncoder.encode(itemBean.getClickUrl());
            }
            if (!TextUtils.isEmpty(itemBean.getCommodityLabel())) {
                url += "&commoditylabel=" + itemBean.getCommodityLabel();
            }

            StatisticsBean statisticsBean = new StatisticsBean();
            statisticsBean.setModuleId(String.valueOf(itemBean.getModuleId()));
            statisticsBean.setModuleName(itemBean.getModuleName());
            statisticsBean.setPageId(String.valueOf(itemBean.getPageId()));
            statisticsBean.setPageName(itemBean.getPageName());
            if (!TextUtils.isEmpty(itemBean.getSourceId())) {
                statisticsBean.setAdId(itemBean.getSourceId());
            } else {
                statisticsBean.setAdId(String.valueOf(itemBean.getId()));
            }
            statisticsBean.setAdName(itemBean.getTitle());
            url += "&statisticsBean=" + Uri.encode(JSON.toJSONString(statisticsBean));

            url = appendSourceListOrder(url, itemBean.getPosition());
            UrlRouter.navigate(url, context);

            // Non-ad clicks report empty ad-source and title fields.
            EventTracker.getInstance(context.getApplicationContext()).track("click",
                    String.valueOf(itemBean.getPageId()),
                    String.valueOf(itemBean.getId()),
                    "",
                    "");
        }
    }

    /**
     * Opens a product's detail page from its action, with the banner it was shown under as its
     * source and its place in the list.
     */
    public static void gotoProductDetail(Context context, ProductInfo product) {
        if (!TextUtils.isEmpty(product.getAction())) {
            String url = product.getAction();
            if (!TextUtils.isEmpty(product.getBannerSource())) {
                url += "&proFatherSource=" + product.getBannerSource();
            }
            // Products opened this way get no path id or statisticsBean, only the father source
            // and the list order.
            UrlRouter.navigate(appendSourceListOrder(url, product.getPosition()), context);
        }
    }

    /**
     * Opens the module's "more" action with a path id such as "T3_M12" for tab 3 and module 12.
     * When the tab id is 0 or less, the path id is empty, so the action opens unchanged.
     */
    public static void trackModuleMoreClick(Context context, HomeModuleBean moduleBean) {
        Context applicationContext = context.getApplicationContext();
        MobclickAgent.onEvent(applicationContext, "home_module_more_click");

        StringBuffer pathIdBuffer = new StringBuffer();
        if (moduleBean.getTabId() > 0) {
            pathIdBuffer.append("T").append(moduleBean.getTabId()).append("_M").append(moduleBean.getModuleId());
        }
        UrlRouter.navigate(appendPathId(moduleBean.getMoreAction(), pathIdBuffer.toString()), context);

        EventTracker.getInstance(applicationContext).track("modual_more",
                String.valueOf(moduleBean.getModuleId()), "", "");
        JSONObject sensorsArgs = new JSONObject();
        try {
            sensorsArgs.put(TrackKeys.MODULE_ID, String.valueOf(moduleBean.getModuleId()));
            sensorsArgs.put(TrackKeys.MODULE_NAME, moduleBean.getTitle());
            sensorsArgs.put(TrackKeys.PAGE_ID, String.valueOf(moduleBean.getTabId()));
            // IS_MORE set to true marks this MODULE_CLICK as a "more" click. No content, position
            // or source fields are sent.
            sensorsArgs.put(TrackKeys.IS_MORE, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.MODULE_CLICK, sensorsArgs);
    }

    /**
     * Colors come as a comma-separated list of values that Color.parseColor accepts, such as
     * "#FF0000,#0000FF". Two or more colors give a horizontal gradient from the first to the
     * second color across the measured width of fillText, and any further colors are ignored. One
     * color gives solid text. An empty list uses defColor. An empty fillText changes nothing.
     */
    public static void applyTextGradient(TextView textView, String colors, int defColor,
                                         String fillText) {
        if (!TextUtils.isEmpty(fillText)) {
            if (!TextUtils.isEmpty(colors)) {
                String[] gradientColors = colors.split(",");
                if (gradientColors.length > 1) {
                    LinearGradient mLinearGradient = new LinearGradient(0, 0,
                            textView.getPaint().measureText(fillText), 0,
                            Color.parseColor(gradientColors[0]),
                            Color.parseColor(gradientColors[1]),
                            Shader.TileMode.CLAMP);
                    // The gradient spans only the width of fillText, measured with the view's
                    // current paint. Text wider than that shows the end color, because of CLAMP.
                    textView.getPaint().setShader(mLinearGradient);
                } else {
                    textView.setTextColor(Color.parseColor(gradientColors[0]));
                    // The shader is cleared because a shader left on the paint would draw over the
                    // solid text color.
                    textView.getPaint().setShader(null);
                }
            } else {
                textView.setTextColor(defColor);
                textView.getPaint().setShader(null);
            }
        }
    }

    /**
     * Tags 0 to 4 each map to their own drawable, and any other tag falls back to tag 0's
     * drawable. isStar selects the "_first" variant of each.
     */
    public static int getTagGridDrawable(int tag, boolean isStar) {
        int icRes;
        switch (tag) {
            case 0:
                icRes = isStar ? R.drawable.main_tag_common_grid_0_first : R.drawable.main_tag_common_grid_0;
                break;
            case 1:
                icRes = isStar ? R.drawable.main_tag_common_grid_1_first : R.drawable.main_tag_common_grid_1;
                break;
            case 2:
                icRes = isStar ? R.drawable.main_tag_common_grid_2_first : R.drawable.main_tag_common_grid_2;
                break;
            case 3:
                icRes = isStar ? R.drawable.main_tag_common_grid_3_first : R.drawable.main_tag_common_grid_3;
                break;
            case 4:
                icRes = isStar ? R.drawable.main_tag_common_grid_4_first : R.drawable.main_tag_common_grid_4;
                break;
            default:
                icRes = isStar ? R.drawable.main_tag_common_grid_0_first : R.drawable.main_tag_common_grid_0;
                break;
        }
        return icRes;
    }

    /**
     * Loads with no size override, center crop, the default product placeholder, skipCache set to
     * true (which attaches ImageLoadListener) and 6dp corners on all sides.
     */
    public static void loadProductImage(ImageView imageView, String imageUrl, String sourceID) {
        loadImageInternal(imageView.getContext().getApplicationContext(), imageView, imageUrl, 0, 0, true, sourceID, R.drawable.default_img_product, true, imageView.getResources().getDimensionPixelOffset(R.dimen.cpt_6dp), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Like loadProductImage, but with an explicit size and 4dp corners on the top edge only.
     */
    public static void loadTopRoundedImage(ImageView imageView, String imageUrl, int width, int height, String sourceID) {
        Context context = imageView.getContext().getApplicationContext();
        loadImageInternal(context, imageView, imageUrl, width, height, true, sourceID, R.drawable.default_img_product, true, imageView.getResources().getDimensionPixelOffset(R.dimen.cpt_4dp), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
    }

    /**
     * Passes a fixed descriptive label as the source id, -1 for no placeholder and skipCache
     * false, so no listener is attached.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int width, int height, boolean centerCrop) {
        loadImageWithPlaceholder(context, imageView, imageUrl, width, height, centerCrop, "普通图片,无sourceId", -1, false);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int width, int height,
                                                boolean centerCrop, String sourceId, int placeholder, boolean skipCache) {
        // A corner radius of 0 still applies RoundedCornersTransformation, with square corners.
        loadImageInternal(context, imageView, imageUrl, width, height, centerCrop, sourceId, placeholder, skipCache, 0f, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Returns without loading when the context or view is null or the URL is empty. The cached-URL
     * swap happens after this check, so an empty incoming URL is never replaced.
     */
    public static void loadImageInternal(Context context, ImageView imageView, String imageUrl, int width, int height, boolean centerCrop, String sourceId, int placeholder, boolean skipCache, float cornerRadius, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType) {
        if (context == null || imageView == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // A cached URL stored by UserManager for this source id replaces the requested URL.
        if (!TextUtils.isEmpty(UserManager.getInstance().getCachedImageUrl(sourceId))) {
            String userUrl = UserManager.getInstance().getCachedImageUrl(sourceId);
            imageUrl = userUrl;
        }

        // The GIF check is a case-insensitive ".gif" suffix test. GIFs are loaded as bytes into
        // GifImageTarget, with source-level disk caching. The corner radius and corner type are
        // not applied to them, and the size and crop settings go to the target instead.
        if (imageUrl.toLowerCase().endsWith(".gif")) {
            if (centerCrop) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            DrawableTypeRequest<String> builder = Glide.with(context).load(imageUrl);
            if (placeholder != -1) {
                builder.placeholder(placeholder);
            }
            builder.asGif().toBytes().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GifImageTarget(imageView, skipCache, sourceId, imageUrl, context, width, height, centerCrop, placeholder));

        } else {
            DrawableTypeRequest<String> builder = Glide.with(context).load(imageUrl);
            // ImageLoadListener is attached only when skipCache is true. It is given everything
            // needed to reload the same view.
            if (skipCache) {
                builder.listener(new ImageLoadListener(skipCache, sourceId, imageUrl, context, imageView, width, height, centerCrop, placeholder));
            }
            if (placeholder != -1) {
                builder.placeholder(placeholder);
            }
            // The size override is used only when both dimensions are positive. The four branches
            // differ only in override and centerCrop. The corner radius is truncated to int
            // pixels.
            if (width > 0 && height > 0) {
                if (centerCrop) {
                    builder.override(width, height)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context,
                                    (int) cornerRadius, 0, cornerType))
                            .into(imageView);
                } else {
                    builder.override(width, height)
                            .priority(Priority.HIGH)
                            .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context,
                                    (int) cornerRadius, 0, cornerType))
                            .into(imageView);
                }
            } else {
                if (centerCrop) {
                    builder.centerCrop()
                            .priority(Priority.HIGH)
                            .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context,
                                    (int) cornerRadius, 0, cornerType))
                            .into(imageView);
                } else {
                    builder.priority(Priority.HIGH)
                            .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context,
                                    (int) cornerRadius, 0, cornerType))
                            .into(imageView);
                }
            }
        }
    }

    /**
     * When UserManager already has a different URL for this source id, the image reloads from that
     * URL with skipCache false, so ImageLoadListener is not attached again. When the cached URL
     * equals imageUrl, nothing happens. imageUrl must be non-null for the equals check. With no
     * cached URL at all, ProductDetailTask runs in the background.
     */
    static void loadCachedImage(Context context, ImageView imageView, String imageUrl, int width, int height, boolean centerCrop, String sourceId, int placeholder) {
        if (!TextUtils.isEmpty(UserManager.getInstance().getCachedImageUrl(sourceId))) {
            if (!imageUrl.equals(UserManager.getInstance().getCachedImageUrl(sourceId))) {
                String userUrl = UserManager.getInstance().getCachedImageUrl(sourceId);
                loadImageInternal(context, imageView, userUrl, width, height, centerCrop, sourceId, placeholder, false, 0f, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            }
        } else {
            ThreadHelper.runInBackground(new ProductDetailTask(context, sourceId, imageView, width, height, centerCrop, placeholder));
        }
    }

    public static final String PATH_ID_KEY = "pathId";

    /**
     * Splits on '?' and '&' and returns the text after "pathId=" from the first segment that
     * starts with the key. For "a?x=1&pathId=T1_E5" it returns "T1_E5". An empty URL or a missing
     * key gives null.
     */
    public static String extractPathId(String url) {
        String pathId = null;
        if (!TextUtils.isEmpty(url)) {
            String[] segments = url.split("\\?|&");
            for (String segment : segments) {
                if (segment.startsWith(PATH_ID_KEY)) {
                    pathId = segment.substring(PATH_ID_KEY.length() + 1);
                    break;
                }
            }
        }
        return pathId;
    }

    /**
     * Returns the URL unchanged when either the URL or the id is empty.
     */
    public static String appendPathId(String url, String id) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(id)) {
            StringBuffer urlResult = new StringBuffer();
            // The contains test looks at the whole URL, while the loop below only matches segments
            // that start with the key.
            if (url.contains(PATH_ID_KEY)) {
                String pathIdStr = null;
                String[] segments = url.split("\\?|&");
                for (String segment : segments) {
                    if (segment.startsWith(PATH_ID_KEY)) {
                        pathIdStr = segment.substring(PATH_ID_KEY.length() + 1);
                        break;
                    }
                }
                if (pathIdStr != null) {
                    // The new id extends the old value. For example, "a?pathId=T1_E5" with
                    // "T1_G9" gives "a?pathId=T1_E5,T1_G9".
                    urlResult.append(url.replace(PATH_ID_KEY + "=" + pathIdStr, PATH_ID_KEY + "=" + pathIdStr + "," + id));
                }
            } else {
                // Adds a new parameter with the right separator: "a" with "T1_E5" gives
                // "a?pathId=T1_E5", and "a?x=1" gives "a?x=1&pathId=T1_E5".
                urlResult.append(url)
                        .append(url.contains("?") ? '&' : '?')
                        .append(PATH_ID_KEY).append("=").append(id);
            }
            // The buffer stays empty when the key text appears in the URL but no segment starts
            // with it. In that case the URL is returned as it came.
            if (urlResult.length() > 0) {
                url = urlResult.toString();
            }
        }
        return url;
    }

    public static final String SOURCE_LIST_ORDER_KEY = "souceListOrder";

    /**
     * Uses the same scheme as appendPathId, with an int value. "a?souceListOrder=2" with position
     * 5 gives "a?souceListOrder=2,5", and "a" with 5 gives "a?souceListOrder=5". An empty URL is
     * returned unchanged.
     */
    public static String appendSourceListOrder(String url, int position) {
        String listOrderStr = null;
        if (!TextUtils.isEmpty(url)) {
            StringBuffer urlResult = new StringBuffer();
            if (url.contains(SOURCE_LIST_ORDER_KEY)) {
                String[] segments = url.split("\\?|&");
                for (String segment : segments) {
                    if (segment.startsWith(SOURCE_LIST_ORDER_KEY)) {
                        listOrderStr = segment.substring(SOURCE_LIST_ORDER_KEY.length() + 1);
                        break;
                    }
                }
                if (listOrderStr != null) {
                    // replace changes every occurrence of the old key-value text in the URL, not
                    // only the matched segment.
                    urlResult.append(url.replace(SOURCE_LIST_ORDER_KEY + "=" + listOrderStr, SOURCE_LIST_ORDER_KEY + "=" + listOrderStr + "," + position));
                }
            } else {
                urlResult.append(url)
                        .append(url.contains("?") ? '&' : '?')
                        .append(SOURCE_LIST_ORDER_KEY).append("=").append(position);
            }
            if (urlResult.length() > 0) {
                url = urlResult.toString();
            }
        }
        return url;
    }

    /**
     * Returns true only when it has opened a page itself. The caller then skips opening the item's
     * action.
     */
    private static boolean handleRedirect(Context context, HomeItemBean itemBean) {
        boolean handleRedirect = true;
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // The null checks must come before "!= 7", because comparing a null boxed value would
        // throw on unboxing. Only redirect type 7 with a non-zero second-page value and a mall
        // type can redirect.
        if (itemBean.getRedirectSecondPage() == 0
                || itemBean.getRedirectMallType() == null
                || itemBean.getRedirectType() == null
                || itemBean.getRedirectType() != 7) {
            handleRedirect = false;
        } else {
            // Mall types 2 and 3 redirect only once per install. Each keeps a first-show flag in
            // PreferenceHelper that is cleared and committed after the first redirect, and later
            // clicks return false so the item's own URL opens instead.
            if (itemBean.getRedirectMallType() == 2) {
                if (preferenceHelper.getBoolean("first_show_tmall_page", true)) {
                    UrlRouter.navigate(AppConfig.getTmallPageAction(), context);
                    preferenceHelper.putBoolean("first_show_tmall_page", false);
                    preferenceHelper.commit();
                } else {
                    handleRedirect = false;
                }
            } else if (itemBean.getRedirectMallType() == 3) {
                if (preferenceHelper.getBoolean("first_show_juhuasuan_page", true)) {
                    UrlRouter.navigate(AppConfig.getJuhuasuanPageAction(), context);
                    preferenceHelper.putBoolean("first_show_juhuasuan_page", false);
                    preferenceHelper.commit();
                } else {
                    handleRedirect = false;
                }
            } else if (itemBean.getRedirectMallType() == 0) {
                // Mall type 0 redirects on every click, with no flag.
                UrlRouter.navigate(AppConfig.getDefaultMallPageAction(), context);
            } else {
                handleRedirect = false;
            }
        }
        return handleRedirect;
    }

    /**
     * The hasShow flag is set before the task is queued, so each bean instance is reported once,
     * even if it is bound again.
     */
    public static void markItemShown(Context context, HomeItemBean itemBean) {
        if (!itemBean.isHasShow()) {
            itemBean.setHasShow(true);
            ThreadHelper.runInBackground(new HomeItemTrackTask(itemBean, context));
        }
    }

    /**
     * Reports each product once per instance through its hasShow flag, together with its module
     * and path.
     */
    public static void reportModuleProductShow(Context context, ProductInfo itemBean, HomeModuleBean moduleBean, String path) {
        if (!itemBean.isHasShow()) {
            itemBean.setHasShow(true);
            ThreadHelper.runInBackground(new HomeModuleTrackTask(moduleBean, itemBean, path, context));
        }
    }

    /**
     * Reports each product once per instance through its hasShow flag. The page title, path and
     * filter go with it.
     */
    public static void reportProductShow(Context context, ProductInfo itemBean, String pageTitle, String path, String filter) {
        if (!itemBean.isHasShow()) {
            itemBean.setHasShow(true);
            ThreadHelper.runInBackground(new SearchProductTrackTask(itemBean, pageTitle, path, filter, context));
        }
    }

    /**
     * No shown flag is checked here, so each call queues another report.
     */
    public static void reportClassifyShow(Context context, ClassifyInfosBean itemBean, String path) {
        ThreadHelper.runInBackground(new ClassifyTagTrackTask(itemBean, path, context));
    }

    /**
     * No shown flag is checked, so every call queues a ProductTrackTask.
     */
    public static void reportProductClick(Context context, ProductInfo itemBean, String pageTitle, String pageId, String path) {
        ThreadHelper.runInBackground(new ProductTrackTask(pageTitle, pageId, itemBean, path, context));
    }
}
