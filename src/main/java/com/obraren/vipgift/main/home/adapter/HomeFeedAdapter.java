/*
 * Feeds a RecyclerView with a home screen built from a list of modules followed by one lower
 * section. That section is an info flow of items, an article tag bar with articles, a topic tag
 * bar with legendary goods, or a hot-sell row with paired classify goods; a footer row is added
 * last whenever loadState is non-zero. getItemCount and getItemViewType test the sections in the
 * same order (flow, articleTags, topicTags, classifyList), so each position maps to exactly one
 * view type. onCreateViewHolder turns that type into a holder, and onBindViewHolder picks the data
 * by holder class and position. Setters replace shared state and most call notifyDataSetChanged;
 * setTopicList, setTabType, setFlowSpan, setChannelName and setGuideVisible only store values, so
 * they show at the next rebind.
 */
package com.obraren.vipgift.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.view.WrapHeightGridView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.ArticleBean;
import com.obraren.vipgift.main.home.bean.ArticleDataBean;
import com.obraren.vipgift.main.home.bean.ArticleTagBean;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.home.holder.HomeFlowGoodsOneHolder;
import com.obraren.vipgift.main.home.holder.HomeGoodsThreeImageHolder;
import com.obraren.vipgift.main.home.holder.HomeIconOneLineViewPagerHolder;
import com.obraren.vipgift.main.home.holder.HomeNewUserPanicBuyingHolder;
import com.obraren.vipgift.main.home.holder.HomeNewUserRedPacketHolder;
import com.obraren.vipgift.main.home.holder.HomeNewUserZeroBuyingHolder;
import com.obraren.vipgift.main.home.holder.HomeScareBuyingV2Holder;
import com.obraren.vipgift.main.home.holder.HomeTaoBaoBugPriceProductHolder;
import com.obraren.vipgift.main.home.holder.SpaceHolder;
import com.obraren.vipgift.main.home.holder.GoodsBannerHolder;
import com.obraren.vipgift.main.home.holder.GoodsRowHolder;
import com.obraren.vipgift.main.home.holder.EmptyHolder;
import com.obraren.vipgift.main.home.holder.FlowAdLandscapeHolder;
import com.obraren.vipgift.main.home.holder.FlowGoodsTwoHolder;
import com.obraren.vipgift.main.home.holder.FlowImgLargeHolder;
import com.obraren.vipgift.main.home.holder.FlowImgRightHolder;
import com.obraren.vipgift.main.home.holder.FlowImgThreeHolder;
import com.obraren.vipgift.main.home.holder.FooterHolder;
import com.obraren.vipgift.main.home.holder.CommonTitleBarHolder;
import com.obraren.vipgift.main.home.holder.GoodsHolder;
import com.obraren.vipgift.main.home.holder.GoodsAltHolder;
import com.obraren.vipgift.main.home.holder.NewUserBannerHolder;
import com.obraren.vipgift.main.home.holder.GridActivityZeroHolder;
import com.obraren.vipgift.main.home.holder.GridFiveHolder;
import com.obraren.vipgift.main.home.holder.GridFourNewHolder;
import com.obraren.vipgift.main.home.holder.GridFourHolder;
import com.obraren.vipgift.main.home.holder.GridOneHolder;
import com.obraren.vipgift.main.home.holder.GridThreeHolder;
import com.obraren.vipgift.main.home.holder.GridTwoHolder;
import com.obraren.vipgift.main.home.holder.HeadlineNewsHolder;
import com.obraren.vipgift.main.home.holder.FlowTitleHolder;
import com.obraren.vipgift.main.home.holder.WrapGridViewHolder;
import com.obraren.vipgift.main.home.holder.IconViewPagerHolder;
import com.obraren.vipgift.main.home.holder.MarqueeHolder;
import com.obraren.vipgift.main.home.holder.NewUserGiftHolder;
import com.obraren.vipgift.main.home.holder.NewUserGuideHolder;
import com.obraren.vipgift.main.home.holder.RedPacketHolder;
import com.obraren.vipgift.main.home.holder.ProductIntroHolder;
import com.obraren.vipgift.main.home.holder.ScareBuyingHolder;
import com.obraren.vipgift.main.home.holder.ImageHolder;
import com.obraren.vipgift.main.home.holder.RefreshHolder;
import com.obraren.vipgift.main.home.holder.GifHolder;
import com.obraren.vipgift.main.home.holder.ZeroTopicHolder;
import com.obraren.vipgift.main.home.holder.HotSellThreeLineHolder;
import com.obraren.vipgift.main.home.holder.LegendaryHeaderHolder;
import com.obraren.vipgift.main.home.holder.ArticleItemHolder;
import com.obraren.vipgift.main.home.holder.ArticleNoDataHolder;
import com.obraren.vipgift.main.home.holder.ArticleTagBarHolder;
import com.obraren.vipgift.main.home.holder.Banner726Holder;
import com.obraren.vipgift.main.home.holder.BannerCoverflowHolder;
import com.obraren.vipgift.main.home.holder.BannerCoverflowSmallHolder;
import com.obraren.vipgift.main.home.holder.BannerHolder;
import com.obraren.vipgift.main.home.holder.BannerSmallHolder;
import com.obraren.vipgift.main.home.view.ArticleTagBar;
import com.obraren.vipgift.main.legendary.bean.LegendaryClassityFlowDataBean;
import com.obraren.vipgift.main.legendary.bean.TopicInfoBean;
import com.obraren.vipgift.main.search.data.KeyBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页信息流适配器
 */
public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values below 100 are module type codes, because getItemViewType returns
     * HomeModuleBean.getType() unchanged for module rows; the remaining module codes appear as
     * bare literals in onCreateViewHolder.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_BANNER_SMALL = 1;
    public static final int TYPE_GRID_VIEW = 2;
    public static final int TYPE_ICON_VIEWPAGER = 3;
    /**
     * Types from 100 upward belong to the lower sections and must stay clear of every module type
     * code, or a module row would get a lower-section holder.
     */
    private final int TYPE_COMMON_TITLE = 100;
    private final int TYPE_FLOW_IMG_LARGE = 101;
    private final int TYPE_FLOW_IMG_THREE = 102;
    private final int TYPE_FLOW_IMG_RIGHT = 103;
    private final int TYPE_FOOTER = 104;
    private final int TYPE_FLOW_GOODS_ONE = 105;
    public static final int TYPE_FLOW_GOODS_TWO = 106;
    private final int TYPE_EMPTY = 107;
    private final int TYPE_FLOW_AD_LANDSCAPE = 108;
    private final int TYPE_ARTICLE_TAG_BAR = 200;
    private final int TYPE_ARTICLE_ITEM = 201;
    private final int TYPE_ARTICLE_NO_DATA = 202;
    public static final int TYPE_LEGENDARY_HEADER = 300;
    private final int TYPE_HOT_SELL = 501;
    private final int TYPE_IMAGE = 600;
    /**
     * Holds the modules and the info flow. getItemCount returns 0 while it is null, and the other
     * position methods read it without a null check, so no row is bound before it is set.
     */
    HomeDataBean homeData;
    /**
     * Non-null selects the article layout for the lower section, but only when homeData has no
     * flow items, and it is tested before topicTags.
     */
    List<ArticleTagBean> articleTags;
    /**
     * Becomes non-null on the first setTopicList call, even with an empty list, and from then on
     * selects the topic layout unless a flow or articleTags wins first.
     */
    List<ArticleTagBean> topicTags;
    /**
     * Handed to the tag bar together with topicTags, and replaced only under the tag-count rule in
     * setLegendaryData.
     */
    List<ArticleTagBean> legendaryTags;
    ArticleDataBean articleData;
    /**
     * Non-null also switches the common title row to the topic module's title and lets the image
     * row show the topic image.
     */
    LegendaryClassityFlowDataBean legendaryData;
    /**
     * Drives the hot-sell row and the paired classify rows, and when non-null it takes over
     * FlowGoodsTwoHolder binding even ahead of legendaryData.
     */
    private List<ClassifyInfosBean> classifyList;
    /**
     * Passed to HomeFlowGoodsOneHolder when it binds a legendary item.
     */
    private int flowSpan;
    private String channelName;//频道名称
    /**
     * Tells the article no-data row whether it stands for an empty result; setArticleData clears
     * it and resetArticles sets it.
     */
    boolean articleEmpty;

    /**
     * 0 means idle and is the only value that adds no footer row; 2 is treated as error by
     * isErrorState, and the footer holder receives the raw value.
     */
    private int loadState = 0;
    /**
     * 8 and 1000 change the header row in topic mode, and the value is also passed to the
     * coverflow holders and the tag bar.
     */
    private int tabType;

    /**
     * One-shot flag: markNeedsReset sets it and the next LegendaryHeaderHolder bind clears it
     * after resetting the header.
     */
    boolean needsReset = false;
    /**
     * Set by markNeedsRefresh and passed along whenever a HomeIconOneLineViewPagerHolder binds.
     */
    boolean needsRefresh = false;
    private List<KeyBean> searchKeys;
    private String searchKeyword;
    /**
     * Set by setTopicList and setLegendaryData, handed to the first tag bar that binds, and then
     * cleared so later rebinds pass false.
     */
    private boolean refreshFlag;
    /**
     * Together with the channel name, decides whether the scare-buying v2 row gets a 9dp top
     * margin.
     */
    private boolean guideVisible;
    /**
     * Once setLegendaryData has run, an empty legendary result shows a no-data row instead of
     * leaving the section blank.
     */
    private boolean legendaryLoaded;

    /**
     * Must be non-null before single-row flow goods or scare-buying v2 rows are created or bound,
     * since equals is called on it there.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Stores only; the new value shows when rows next bind.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setFlowSpan(int flowSpan) {
        this.flowSpan = flowSpan;
    }

    /**
     * Replaces the whole data set, so every position's type and binding is worked out again.
     */
    public void setHomeData(HomeDataBean homeData) {
        this.homeData = homeData;
        notifyDataSetChanged();
    }

    /**
     * The classify layout is used only when homeData has no flow items and neither articleTags nor
     * topicTags is set.
     */
    public void setClassifyList(List<ClassifyInfosBean> classifyList) {
        this.classifyList = classifyList;
        notifyDataSetChanged();
    }

    /**
     * Reuses the existing tag list when there is one, so anyone holding that list sees the new
     * contents. topicInfos must not be null, and nothing is redrawn until another call notifies.
     */
    public void setTopicList(List<TopicInfoBean> topicInfos, boolean refresh) {
        this.refreshFlag = refresh;
        if (topicTags == null) {
            topicTags = new ArrayList<>();
        } else {
            topicTags.clear();
        }
        // Each topic becomes a tag carrying only its id and title, in the same order.
        for (TopicInfoBean topic : topicInfos) {
            ArticleTagBean tag = new ArticleTagBean(topic.getId(), topic.getTitle());
            topicTags.add(tag);
        }
    }

    /**
     * Marks legendary data as loaded even when it is empty, so getItemCount then reserves a
     * no-data row.
     */
    public void setLegendaryData(LegendaryClassityFlowDataBean legendaryData, boolean refresh) {
        this.refreshFlag = refresh;
        this.legendaryLoaded = true;

        //给每个分类商品设置从1开始的位置序号,再拷贝到新的数据对象中
        LegendaryClassityFlowDataBean legendaryClassityFlowDataBean = new LegendaryClassityFlowDataBean();
        // Numbering goes 1, 2, 3 in list order. It is written into the caller's own items, and the
        // new data bean holds those same item objects.
        int indexCount = 1;
        for (ClassifyInfosBean classifyInfosBean : legendaryData.getInfosBeanList()) {
            classifyInfosBean.setPosition(indexCount);
            indexCount++;
        }
        legendaryClassityFlowDataBean.getInfosBeanList().addAll(legendaryData.getInfosBeanList());
        legendaryClassityFlowDataBean.getTagTabList().addAll(legendaryData.getTagTabList());
        legendaryClassityFlowDataBean.setFlowGoodsTwo(legendaryData.isFlowGoodsTwo());
        this.legendaryData = legendaryClassityFlowDataBean;

        // Tags are swapped only when the new count is positive and differs from the current list
        // size. For example, 5 shown tags and new data with 5 tags keep the old list even if the
        // titles differ, while 0 tags never clear it.
        if (this.legendaryData.getTagNum() > 0
                && (legendaryTags == null || legendaryTags.size() != this.legendaryData.getTagNum())) {
            legendaryTags = this.legendaryData.getTagTabList();
        }
        notifyDataSetChanged();
    }

    /**
     * articleData must not be null. Tags follow the same count rule as legendary tags, and a
     * successful load clears the empty flag.
     */
    public void setArticleData(ArticleDataBean articleData) {
        this.articleData = articleData;
        if (this.articleData.getTagNum() > 0
                && (articleTags == null || articleTags.size() != this.articleData.getTagNum())) {
            articleTags = this.articleData.getTagList();
        }
        articleEmpty = false;
        notifyDataSetChanged();
    }

    /**
     * Drops the articles and returns to idle, so the footer disappears and the article section
     * falls back to its single no-data row.
     */
    public void resetArticles(boolean emptyList) {
        articleEmpty = emptyList;
        articleData = null;
        loadState = 0;
        notifyDataSetChanged();
    }

    public void setSearchKeys(List<KeyBean> keys) {
        this.searchKeys = keys;
        notifyDataSetChanged();
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when no article data has been set.
     */
    public int getArticleFlowCount() {
        return articleData != null ? articleData.getFlowNum() : 0;
    }

    /**
     * Returns 0 when no legendary data has been set.
     */
    public int getLegendaryFlowCount() {
        return legendaryData != null ? legendaryData.getFlowNum() : 0;
    }

    public int getClassifyCount() {
        return classifyList != null ? classifyList.size() : 0;
    }

    /**
     * Returns 0 before homeData is set.
     */
    public int getModuleCount() {
        return homeData != null ? homeData.getModuleNum() : 0;
    }

    /**
     * Maps each view type to a holder; types with no case get an empty View, so an unknown module
     * code renders nothing. Most layouts are inflated with a null parent, which drops their root
     * layout params; onBindViewHolder supplies MATCH_PARENT by WRAP_CONTENT params for those.
     * Types 49, 50 and 105 inflate against the parent and keep the params from their XML.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_BANNER:
                // BannerHolder also serves type 48, so it receives the view type to tell the two
                // apart.
                viewHolder = new BannerHolder(inflater.inflate(R.layout.home_holder_banner, null), viewType);
                break;
            case TYPE_BANNER_SMALL:
                viewHolder = new BannerSmallHolder(inflater.inflate(R.layout.home_holder_banner_small, null));
                break;
            case TYPE_GRID_VIEW:
                viewHolder = new WrapGridViewHolder(new WrapHeightGridView(context));
                break;
            case TYPE_ICON_VIEWPAGER:
                viewHolder = new IconViewPagerHolder(inflater.inflate(R.layout.home_holder_icon_viewpager, null));
                break;
            // Bare numbers here are module type codes returned by HomeModuleBean.getType() and
            // must match them exactly.
            case 4:
                viewHolder = new GridTwoHolder(inflater.inflate(R.layout.home_holder_grid_two, null));
                break;
            case 5:
                viewHolder = new GridThreeHolder(inflater.inflate(R.layout.home_holder_grid_three, null));
                break;
            case 6:
                viewHolder = new GridFourHolder(inflater.inflate(R.layout.home_holder_grid_four, null));
                break;
            case 28:
                viewHolder = new GridFiveHolder(inflater.inflate(R.layout.home_holder_grid_five, null));
                break;
            case 24:
                viewHolder = new GridFourNewHolder(inflater.inflate(R.layout.home_holder_grid_four_new, null));
                break;
            case 7:
                viewHolder = new GoodsHolder(inflater.inflate(R.layout.home_holder_goods, null));
                break;
            case 8:
                viewHolder = new GoodsAltHolder(inflater.inflate(R.layout.home_holder_goods, null));
                break;
            case 15:
                viewHolder = new GoodsRowHolder(inflater.inflate(R.layout.home_holder_goods, null));
                break;
            case 14:
                viewHolder = new SpaceHolder(new LinearLayout(context));
                break;
            // Types 32 and 46 share the same holder and layout.
            case 32:
            case 46:
                viewHolder = new HomeScareBuyingV2Holder(inflater.inflate(R.layout.home_holder_scare_buying_v2, null));
                break;
            case 25:
                viewHolder = new ScareBuyingHolder(inflater.inflate(R.layout.home_holder_scare_buying, null));
                break;
            case 29:
                viewHolder = new GifHolder(new GifImageView(context));
                break;
            case 22:
                viewHolder = new HeadlineNewsHolder(inflater.inflate(R.layout.home_holder_headline_news, null));
                break;
            case 51:
                viewHolder = new ZeroTopicHolder(inflater.inflate(R.layout.home_holder_zero_topic, null));
                break;
            case 30:
                viewHolder = new ProductIntroHolder(inflater.inflate(R.layout.home_holder_product_introduct, null));
                break;
            case 39:
                viewHolder = new RedPacketHolder(inflater.inflate(R.layout.home_holder_activity_redpacket, null));
                break;
            case 26:
                viewHolder = new BannerCoverflowHolder(inflater.inflate(R.layout.home_holder_banner_coverflow, null));
                break;
            case 33:
                viewHolder = new NewUserGuideHolder(inflater.inflate(R.layout.home_holder_new_user_guide, null));
                break;
            case 34:
                viewHolder = new BannerCoverflowSmallHolder(inflater.inflate(R.layout.home_holder_banner_coverflow_small, null));
                break;
            case 12:
                viewHolder = new MarqueeHolder(inflater.inflate(R.layout.home_holder_marquee, null));
                // The marquee row is given a fixed 42dp height across the full width, because the
                // null-parent inflate left it without params.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(42));
                viewHolder.itemView.setLayoutParams(params);
                break;
            case 35:
                viewHolder = new GridOneHolder(inflater.inflate(R.layout.home_holder_grid_one, null));
                break;
            case TYPE_HOT_SELL:
                viewHolder = new HotSellThreeLineHolder(inflater.inflate(R.layout.holder_hot_sell_three_line, null));
                break;
            case 36:
                // Types 36 and 38 share a holder and layout and differ only in the second
                // argument: 6 here, 8 for type 38.
                viewHolder = new GridActivityZeroHolder(inflater.inflate(R.layout.home_holder_grid_activity_zero, null), 6);
                break;
            case 38:
                viewHolder = new GridActivityZeroHolder(inflater.inflate(R.layout.home_holder_grid_activity_zero, null), 8);
                break;
            case 44:
                viewHolder = new HomeNewUserRedPacketHolder(inflater.inflate(R.layout.home_holder_new_user_red_packet, null));
                break;
            case 40:
                viewHolder = new NewUserGiftHolder(inflater.inflate(R.layout.home_holder_new_user_gift, null));
                break;
            case 41:
                viewHolder = new HomeNewUserZeroBuyingHolder(inflater.inflate(R.layout.home_holder_new_user_zero_buying, null));
                break;
            case 43:
                viewHolder = new HomeNewUserPanicBuyingHolder(inflater.inflate(R.layout.home_holder_new_user_panic_buying, null));
                break;
            case TYPE_IMAGE:
                viewHolder = new ImageHolder(new ImageView(context));
                break;
            case 47:
                viewHolder = new NewUserBannerHolder(new LinearLayout(context));
                break;
            case 48:
                viewHolder = new BannerHolder(inflater.inflate(R.layout.home_holder_banner, null), viewType);
                break;
            case 49:
                viewHolder = new HomeGoodsThreeImageHolder(inflater.inflate(R.layout.home_holder_goods_three_image, parent, false));
                break;
            case 50:
                viewHolder = new HomeTaoBaoBugPriceProductHolder(inflater.inflate(R.layout.home_holder_tao_bao_bug_price_product, parent, false));
                break;
            case 52:
                viewHolder = new Banner726Holder(inflater.inflate(R.layout.home_holder_banner_726, null));
                break;
            case TYPE_COMMON_TITLE:
                viewHolder = new CommonTitleBarHolder(inflater.inflate(R.layout.home_holder_common_title_bar, null));
                break;
            case TYPE_FLOW_IMG_LARGE:
                viewHolder = new FlowImgLargeHolder(inflater.inflate(R.layout.home_holder_flow_img_large, null));
                break;
            case TYPE_FLOW_IMG_THREE:
                viewHolder = new FlowImgThreeHolder(inflater.inflate(R.layout.home_holder_flow_img_three, null));
                break;
            case TYPE_FLOW_IMG_RIGHT:
                viewHolder = new FlowImgRightHolder(inflater.inflate(R.layout.home_holder_flow_img_right, null));
                break;
            case TYPE_FOOTER:
                viewHolder = new FooterHolder(inflater.inflate(R.layout.business_common_footer_layout, null));
                break;
            case TYPE_FLOW_GOODS_ONE:
                viewHolder = new HomeFlowGoodsOneHolder(inflater.inflate(R.layout.common_holder_product_single_row, parent, false));
                // Only for the channel literal checked here does the row get 9dp side margins. If
                // the inflated view has no params, it falls back to wrap-content width and a
                // 139.5dp height.
                if (channelName.equals("今日推荐")) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(139.5f));
                    }
                    layoutParams.leftMargin = DensityUtils.dp2px(9);
                    layoutParams.rightMargin = DensityUtils.dp2px(9);
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
                break;
            case TYPE_LEGENDARY_HEADER:
                viewHolder = new LegendaryHeaderHolder(inflater.inflate(R.layout.view_legendary_header, null));
                break;
            case TYPE_FLOW_GOODS_TWO:
                viewHolder = new FlowGoodsTwoHolder(inflater.inflate(R.layout.home_holder_flow_goods_two_new, null));
                break;
            case TYPE_FLOW_AD_LANDSCAPE:
                viewHolder = new FlowAdLandscapeHolder(inflater.inflate(R.layout.home_holder_flow_ad_landscape, null));
                break;
            case TYPE_EMPTY:
                viewHolder = new EmptyHolder(new View(context));
                break;
            case TYPE_ARTICLE_TAG_BAR:
                viewHolder = new ArticleTagBarHolder(new ArticleTagBar(context));
                break;
            case TYPE_ARTICLE_ITEM:
                viewHolder = new ArticleItemHolder(inflater.inflate(R.layout.home_holder_article_item, null));
                break;
            case TYPE_ARTICLE_NO_DATA:
                viewHolder = new ArticleNoDataHolder(inflater.inflate(R.layout.home_holder_article_item_nodata, null));
                break;
            // Any type with no case, including module codes this adapter does not know, gets an
            // empty View.
            default:
                viewHolder = new EmptyHolder(new View(context));
                break;
        }
        return viewHolder;
    }

    /**
     * Sets margins first, then picks the data for the position: a module bean, the flow title
     * bean, or a flow item. It then hands that data to the holder through an instanceof chain
     * where the first matching class wins. Outside flow mode, bean and itemBean stay null for
     * lower-section rows, which read the adapter fields directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views inflated with a null parent have no params yet, so full width with wrapped height
        // is used.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        HomeModuleBean bean = null;
        HomeItemBean itemBean = null;
        // Module rows get an 8dp bottom gap unless the module hides its footer. The listed holder
        // types are skipped and keep whatever bottom margin their params already carry.
        if (position < homeData.getModuleNum()) {
            if (!(holder instanceof LegendaryHeaderHolder) &&
                    !(holder instanceof HomeNewUserZeroBuyingHolder) &&
                    !(holder instanceof HomeNewUserRedPacketHolder) &&
                    !(holder instanceof HomeNewUserPanicBuyingHolder) &&
                    !(holder instanceof ImageHolder)) {
                layoutParams.bottomMargin = homeData.getModuleBean(position).isHideFooter() ? 0 : DensityUtils.dp2px(8);
            }
            // The scare-buying v2 margin is reset to 0 in the other case, so a recycled view does
            // not keep an earlier 9dp top margin.
            if (holder instanceof HomeScareBuyingV2Holder && !channelName.equals("今日推荐") && guideVisible) {
                layoutParams.topMargin = DensityUtils.dp2px(9);
            } else if (holder instanceof HomeScareBuyingV2Holder) {
                layoutParams.topMargin = 0;
            }
        }
        // Params are set back on every bind so the margin changes above take effect.
        holder.itemView.setLayoutParams(layoutParams);
        Context applicationContext = holder.itemView.getContext().getApplicationContext();
        // Module rows report a show statistic on each bind, tagged with the home path id, so
        // rebinding reports it again.
        if (position < homeData.getModuleNum()) {
            bean = homeData.getModuleBean(position);
            bean.setSourcePath(homeData.getPathId());
            if (bean != null) {
                bean.uploadShowStatistics(applicationContext);
            }
        } else if (homeData.getFlowNum() > 0) {
            if (position == homeData.getModuleNum()) {
                bean = homeData.getInfoFlowList();
            } else if (position == getItemCount() - 1 && !isIdleState()) {
                //footer,do nothing
            } else {
                // The flow item is looked up by its index within the flow list.
                itemBean = homeData.getInfoFlowList().getItems().get(getFlowPosition(position));
            }
        }

        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindData(bean.getItems(), bean.getBgImg());
        } else if (holder instanceof BannerSmallHolder) {
            ((BannerSmallHolder) holder).bindData(bean.getItems());
        } else if (holder instanceof WrapGridViewHolder) {
            ((WrapGridViewHolder) holder).bindData(bean);
        } else if (holder instanceof IconViewPagerHolder) {
            ((IconViewPagerHolder) holder).bindData(bean);
        } else if (holder instanceof HomeIconOneLineViewPagerHolder) {
            ((HomeIconOneLineViewPagerHolder) holder).bindData(bean, needsRefresh);
        } else if (holder instanceof GoodsBannerHolder) {
            ((GoodsBannerHolder) holder).bindData(bean);
        } else if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bindData(bean);
        } else if (holder instanceof GoodsAltHolder) {
            ((GoodsAltHolder) holder).bindData(bean);
        } else if (holder instanceof CommonTitleBarHolder) {
            // Outside legendary mode, the title bar shows the row's own bean and uploads its show
            // statistic again, even when the row is a module.
            if(legendaryData == null) {
                ((CommonTitleBarHolder) holder).bindData(bean);
                if (bean != null) {
                    bean.uploadShowStatistics(applicationContext);
                }
            } else {
                //传奇频道的标题由专题的信息设置
                HomeModuleBean titleBean = new HomeModuleBean();
                if (homeData.getTopicModuleDto() != null) {
                    titleBean.setTitle(homeData.getTopicModuleDto().getTitle());
                    titleBean.setTitleImg(homeData.getTopicModuleDto().getTitleImg());
                    titleBean.setTitleBgColor(homeData.getTopicModuleDto().getTitleBgColor());
                }
                // Every legendary title gets the same isMore value of 2.
                titleBean.setIsMore(2);
                ((CommonTitleBarHolder) holder).bindData(titleBean);
                if(homeData.getTopicModuleDto() != null){
                    // The topic statistic carries the tab id and tab title from homeData.
                    homeData.getTopicModuleDto().uploadShowStatistics(homeData.getTabId(), homeData.getTabTitle(), applicationContext);
                }
            }
        } else if (holder instanceof FlowImgLargeHolder) {
            ((FlowImgLargeHolder) holder).bindData(itemBean);
        } else if (holder instanceof FlowImgThreeHolder) {
            ((FlowImgThreeHolder) holder).bindData(itemBean);
        } else if (holder instanceof FlowImgRightHolder) {
            ((FlowImgRightHolder) holder).bindData(itemBean);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).setLoadState(loadState);
        } else if (holder instanceof SpaceHolder) {
            // A space row hides its footer only when the module just above it is a grid-view
            // module (type 2) that hides its own footer. For example, module 2 of type 2 with
            // hideFooter makes the space row at position 3 pass true. The first row has nothing
            // above it and passes false.
            boolean hideFooter = false;
            if (position > 0) {
                HomeModuleBean preModule = homeData.getModuleBean(position - 1);
                hideFooter = preModule.isHideFooter() && preModule.getType() == TYPE_GRID_VIEW;
            }
            ((SpaceHolder) holder).bindData(bean, hideFooter);
        } else if (holder instanceof GoodsRowHolder) {
            ((GoodsRowHolder) holder).bindData(bean);
        } else if (holder instanceof HomeFlowGoodsOneHolder) {
            // Once topicTags is set, the single-row holder reads legendaryData at the flow index
            // and takes flowSpan. Otherwise it binds the info-flow item.
            if (topicTags != null) {
                ((HomeFlowGoodsOneHolder) holder).bindClassifyItem(channelName, legendaryData.getInfosBeanList().get(getFlowPosition(position)), getFlowPosition(position), flowSpan);
            } else {
                ((HomeFlowGoodsOneHolder) holder).bindHomeItem(channelName, itemBean);
            }
        } else if (holder instanceof FlowGoodsTwoHolder) {
            // Without classifyList, each paired row shows items orgPos*2 and orgPos*2+1, and the
            // second is null past the end. For example, 5 items give 3 rows, and row 2 shows item
            // 4 with null.
            if (classifyList == null) {
                if (legendaryData != null) {
                    int orgPos = getFlowPosition(position);
                    ClassifyInfosBean bean1 = legendaryData.getInfosBeanList().get(orgPos * 2);
                    ClassifyInfosBean bean2 = null;
                    if (orgPos * 2 + 1 < legendaryData.getFlowNum()) {
                        bean2 = legendaryData.getInfosBeanList().get(orgPos * 2 + 1);
                    }
                    ((FlowGoodsTwoHolder) holder).setChannelName(channelName);
                    ((FlowGoodsTwoHolder) holder).bindClassifyItems(bean1, bean2);
                } else {
                    int orgPos = getFlowPosition(position);
                    HomeItemBean bean1 = homeData.getInfoFlowList().getItems().get(orgPos * 2);
                    HomeItemBean bean2 = null;
                    if (orgPos * 2 + 1 < homeData.getFlowNum()) {
                        bean2 = homeData.getInfoFlowList().getItems().get(orgPos * 2 + 1);
                    }
                    ((FlowGoodsTwoHolder) holder).setChannelName(channelName);
                    ((FlowGoodsTwoHolder) holder).bindHomeItems(bean1, bean2);
                }
            } else {
                ClassifyInfosBean bean1 = null;
                ClassifyInfosBean bean2 = null;
                // The first paired row sits at moduleCount + 1, giving orgPos 3 and items 3 and 4.
                // With 9 items the rows show 3–4, 5–6 and 7–8.
                int orgPos = (position - getModuleCount()) * 2 + 1;
                bean1 = classifyList.get(orgPos);
                if (orgPos + 1 < classifyList.size()) {
                    bean2 = classifyList.get(orgPos + 1);
                }
                ((FlowGoodsTwoHolder) holder).setChannelName(channelName);
                ((FlowGoodsTwoHolder) holder).bindClassifyItems(bean1, bean2);
            }
        } else if (holder instanceof MarqueeHolder) {
            ((MarqueeHolder) holder).bindData(bean);
        } else if (holder instanceof FlowAdLandscapeHolder) {
            ((FlowAdLandscapeHolder) holder).bindData(itemBean);
        } else if (holder instanceof RefreshHolder) {
            ((RefreshHolder) holder).refresh();
        } else if (holder instanceof ArticleTagBarHolder) {
            // Article tags take priority over topic tags. If neither is set, the bar is left
            // unbound but refreshFlag is still cleared.
            if (articleTags != null) {
                ((ArticleTagBarHolder) holder).bindArticleTags(articleTags, refreshFlag);
            } else if (topicTags != null) {
                ((ArticleTagBarHolder) holder).bindTopicTags(topicTags, legendaryTags, tabType, refreshFlag);
            }
            // Clearing here makes only the first tag-bar bind after a data change see the refresh
            // flag.
            refreshFlag = false;
        } else if (holder instanceof ArticleItemHolder) {
            // Article rows index the article list with the same offset as flow rows: modules plus
            // one tag-bar row.
            ArticleBean article = articleData.getArticleList().get(getFlowPosition(position));
            ((ArticleItemHolder) holder).bindData(article);
        } else if (holder instanceof ArticleNoDataHolder) {
            ((ArticleNoDataHolder) holder).bindData(articleEmpty);
        } else if (holder instanceof GridFourNewHolder) {
            ((GridFourNewHolder) holder).bindData(bean);
        } else if (holder instanceof GridThreeHolder) {
            ((GridThreeHolder) holder).bindData(bean);
        } else if (holder instanceof GridFourHolder) {
            ((GridFourHolder) holder).bindData(bean);
        } else if (holder instanceof GridFiveHolder) {
            ((GridFiveHolder) holder).bindData(bean);
        } else if (holder instanceof GridTwoHolder) {
            ((GridTwoHolder) holder).bindData(bean);
        } else if (holder instanceof HeadlineNewsHolder) {
            ((HeadlineNewsHolder) holder).bindData(bean);
        } else if (holder instanceof ScareBuyingHolder) {
            ((ScareBuyingHolder) holder).bindData(bean);
        } else if (holder instanceof NewUserBannerHolder) {
            ((NewUserBannerHolder) holder).bindData(bean);
        } else if (holder instanceof HomeGoodsThreeImageHolder) {
            ((HomeGoodsThreeImageHolder) holder).bindData(bean);
        } else if (holder instanceof HomeTaoBaoBugPriceProductHolder) {
            ((HomeTaoBaoBugPriceProductHolder) holder).bindData(bean);
        } else if (holder instanceof FlowTitleHolder) {
            ((FlowTitleHolder) holder).bindData(bean);
        } else if (holder instanceof BannerCoverflowHolder) {
            ((BannerCoverflowHolder) holder).bindData(bean.getItems(), tabType);
        } else if (holder instanceof ProductIntroHolder) {
            ((ProductIntroHolder) holder).bindData(bean);
        } else if (holder instanceof GifHolder) {
            ((GifHolder) holder).bindData(bean.getItems());
        } else if (holder instanceof LegendaryHeaderHolder) {
            // A pending reset runs before the search data is applied, so the keys and keyword land
            // on a freshly reset header.
            LegendaryHeaderHolder legendaryHeaderHolder = ((LegendaryHeaderHolder) holder);
            if (needsReset) {
                legendaryHeaderHolder.reset();
                needsReset = false;
            }
            // A null key list leaves the header's current keys in place.
            if (searchKeys != null) {
                legendaryHeaderHolder.setSearchKeys(searchKeys);
            }
            // An empty keyword is skipped, so the header keeps any earlier keyword.
            if (!TextUtils.isEmpty(searchKeyword)) {
                legendaryHeaderHolder.setSearchKeyword(searchKeyword);
            }
        } else if (holder instanceof NewUserGuideHolder) {
            ((NewUserGuideHolder) holder).bindData(bean.getItems());
        } else if (holder instanceof BannerCoverflowSmallHolder) {
            ((BannerCoverflowSmallHolder) holder).bindData(bean, tabType);
        } else if (holder instanceof GridOneHolder) {
            ((GridOneHolder) holder).bindData(bean);
        } else if (holder instanceof GridActivityZeroHolder) {
            ((GridActivityZeroHolder) holder).bindData(bean);
        } else if (holder instanceof HotSellThreeLineHolder) {
            ((HotSellThreeLineHolder) holder).bindData(classifyList);
        } else if (holder instanceof RedPacketHolder) {
            ((RedPacketHolder) holder).bindData(bean);
        } else if (holder instanceof NewUserGiftHolder) {
            ((NewUserGiftHolder) holder).bindData(bean);
        } else if (holder instanceof HomeNewUserZeroBuyingHolder) {
            ((HomeNewUserZeroBuyingHolder) holder).bindData(bean);
        } else if (holder instanceof HomeNewUserRedPacketHolder) {
            ((HomeNewUserRedPacketHolder) holder).bindData(bean);
        } else if (holder instanceof HomeNewUserPanicBuyingHolder) {
            ((HomeNewUserPanicBuyingHolder) holder).bindData(bean);
        } else if (holder instanceof ImageHolder) {
            // The image row shows the topic title image at 87.5dp only in legendary mode.
            // Otherwise, or without a topic module, it is left unbound.
            if (legendaryData != null && homeData.getTopicModuleDto() != null) {
                ((ImageHolder) holder).setImage(homeData.getTopicModuleDto().getTitleImg(), DensityUtils.dp2px(87.5f));
            }
        } else if (holder instanceof ZeroTopicHolder) {
            ((ZeroTopicHolder) holder).bindData(bean);
        } else if (holder instanceof HomeScareBuyingV2Holder) {
            ((HomeScareBuyingV2Holder) holder).bindData(bean);
        } else if (holder instanceof Banner726Holder) {
            ((Banner726Holder) holder).bindData(bean.getItems(), bean.getBgImg());
        }
    }

    /**
     * Totals the modules, then one header row plus the lower section's rows, then one footer when
     * not idle. In flow mode, the first item's show type decides pairing: with 4 modules and 7
     * flow items of show type 6, the count is 4 + 1 + 4 = 9, or 10 with the footer. The article
     * section adds either its articles or one no-data row. The topic section adds its items,
     * paired when isFlowGoodsTwo, or one no-data row only after legendary data has loaded.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (homeData == null) {
            return count;
        }
        count = homeData.getModuleNum();
        if (homeData.getFlowNum() > 0) {
            count++;
            // Only item 0 is checked, so its show type decides pairing for the whole flow.
            if (homeData.getInfoFlowList().getItems().get(0).getAdvShowType() == 6) {
                count += (homeData.getFlowNum() + 1) / 2;
            } else {
                count += homeData.getFlowNum();
            }
        } else if (articleTags != null) {
            count++;
            if (articleData != null && articleData.getFlowNum() > 0) {
                count += articleData.getFlowNum();
            } else {
                count++;
            }
        } else if (topicTags != null) {
            count++;
            if (legendaryData != null && legendaryData.getFlowNum() > 0) {
                if (legendaryData.isFlowGoodsTwo()) {
                    // Paired rows round up: 7 legendary items give 4 rows.
                    count += (legendaryData.getFlowNum() + 1) / 2;
                } else {
                    count += legendaryData.getFlowNum();
                }
            } else if (legendaryLoaded) {
                count++;
            }
        } else if (classifyList != null && classifyList.size() > 0) {
            count++;
            // The first three classify items are shown by the hot-sell row, and only the rest are
            // paired into two-column rows. For example, 9 items give 3 rows.
            int actualFlow = (classifyList.size() - 2) / 2;
            count += actualFlow;
        }
        // Any non-idle load state reserves the last position for the footer.
        if (!isIdleState()) {
            count++;
        }
        return count;
    }
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_COMMON_TITLE;
        if (position < homeData.getModuleNum()) {
            // Module rows use the server's type code as-is, so onCreateViewHolder must have a case
            // for each code or the row becomes empty.
            HomeModuleBean bean = homeData.getModuleList().get(position);
            type = bean.getType();
        } else if (homeData.getFlowNum() > 0) {
            if (position == homeData.getModuleNum()) {
                // A flow without a title still keeps its header slot, filled with an empty row so
                // the flow indexes do not shift.
                if (homeData.isFlowTitleEmpty()) {
                    type = TYPE_EMPTY;
                } else {
                    type = TYPE_COMMON_TITLE;
                }
            } else if (position == getItemCount() - 1 && !isIdleState()) {
                type = TYPE_FOOTER;
            } else {
                // In the paired layout orgPos is a row index, so the type comes from the item at
                // that index. For example, row 2 reads item 2.
                int orgPos = getFlowPosition(position);
                HomeItemBean flowBean = homeData.getInfoFlowList().getItems().get(orgPos);
                int showType = flowBean.getAdvShowType();
                switch (showType) {
                    case 1:
                        type = TYPE_FLOW_IMG_LARGE;
                        break;
                    case 2:
                        type = TYPE_FLOW_IMG_THREE;
                        break;
                    case 3:
                        type = TYPE_FLOW_IMG_RIGHT;
                        break;
                    case 5:
                        // Show type 5 becomes the landscape ad row for ad data and the single
                        // goods row otherwise.
                        type = flowBean.isAdData() ? TYPE_FLOW_AD_LANDSCAPE : TYPE_FLOW_GOODS_ONE;
                        break;
                    case 6:
                        type = TYPE_FLOW_GOODS_TWO;
                        break;
                    // Unknown show types fall back to the empty row.
                    default:
                        // Show type 4, for instance, has no case and lands here.
                        type = TYPE_EMPTY;
                        break;
                }
            }
        } else if (articleTags != null) {
            if (position == homeData.getModuleNum()) {
                type = TYPE_ARTICLE_TAG_BAR;
            } else if (position == getItemCount() - 1 && !isIdleState()) {
                type = TYPE_FOOTER;
            } else if (articleData != null && articleData.getFlowNum() > 0) {
                type = TYPE_ARTICLE_ITEM;
            } else {
                type = TYPE_ARTICLE_NO_DATA;
            }
        } else if (topicTags != null) {
            if (position == homeData.getModuleNum()) {
                // In topic mode the header slot depends on the tab: 8 shows the image row, 1000
                // shows a common title (or an empty row when the classify title is empty), and any
                // other tab shows the tag bar.
                if (tabType == 1000 || tabType == 8) {
                    if(tabType == 8) {
                        type = TYPE_IMAGE;
                    } else {
                        if (homeData.isClassifyTitleEmpty()) {
                            type = TYPE_EMPTY;
                        } else {
                            type = TYPE_COMMON_TITLE;
                        }
                    }
                } else {
                    type = TYPE_ARTICLE_TAG_BAR;
                }
            } else if (position == getItemCount() - 1 && !isIdleState()) {
                type = TYPE_FOOTER;
            } else if (legendaryData != null && legendaryData.getFlowNum() > 0) {
                if (legendaryData.isFlowGoodsTwo()) {
                    type = TYPE_FLOW_GOODS_TWO;
                } else {
                    type = TYPE_FLOW_GOODS_ONE;
                }
            } else {
                // The no-data row appears only in the slot that getItemCount reserves after
                // legendary data has loaded empty.
                type = TYPE_ARTICLE_NO_DATA;
            }
        } else {
            // The hot-sell row takes the header slot and every later non-footer row is a paired
            // classify row. With no classifyList, only the footer can fall in this branch.
            if (classifyList != null) {
                if (position == homeData.getModuleNum()) {
                    type = TYPE_HOT_SELL;
                } else if (position == getItemCount() - 1 && !isIdleState()) {
                    type = TYPE_FOOTER;
                } else {
                    type = TYPE_FLOW_GOODS_TWO;
                }
            } else {
                type = TYPE_FOOTER;
            }
        }
        // Returns the type shared by onCreateViewHolder and onBindViewHolder.
        return type;
    }

    /**
     * Skips the modules and the one header row. For example, with 4 modules, position 6 gives flow
     * index 1; the header position itself gives -1.
     */
    public int getFlowPosition(int position) {
        return position - homeData.getModuleNum() - 1;
    }

    /**
     * Redraws only on a real change. Moving between 0 and any other value adds or removes the
     * footer row.
     */
    public void setLoadState(int loadState) {
        if (this.loadState != loadState) {
            this.loadState = loadState;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds every row again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * needsReset is consumed by the next LegendaryHeaderHolder bind; if that header is not on
     * screen, the flag waits.
     */
    public void markNeedsReset() {
        needsReset = true;
        notifyDataSetChanged();
    }

    /**
     * The flag is passed to each HomeIconOneLineViewPagerHolder bind.
     */
    public void markNeedsRefresh() {
        needsRefresh = true;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the margin changes at the scare-buying v2 row's next bind.
     */
    public void setGuideVisible(boolean guideVisible) {
        this.guideVisible = guideVisible;
    }

    /**
     * Idle (0) is the only state without a footer row.
     */
    private boolean isIdleState() {
        return loadState == 0;
    }

    /**
     * Only load state 2 counts as an error.
     */
    public boolean isErrorState() {
        return loadState == 2;
    }
}
