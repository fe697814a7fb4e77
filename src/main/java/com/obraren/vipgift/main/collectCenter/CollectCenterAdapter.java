/*
 * Works out every position from the current sizes on each call and stores none. This is why each
 * mutator refreshes the whole list with notifyDataSetChanged. The topic title row shows only when
 * a title is set and at least one classify item exists. The footer row shows whenever
 * loadMoreState is non-zero.
 */
package com.obraren.vipgift.main.collectCenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.holder.CommonFooterHolder;
import com.obraren.vipgift.main.collectCenter.holder.CollectProductHolder;
import com.obraren.vipgift.main.home.holder.FlowGoodsTwoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏中心列表: 收藏商品 (每行一个), 话题标题, 分类列表 (每行两个), 加载更多。
 */
public class CollectCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_TOPIC_TITLE = 2;
    private static final int TYPE_CLASSIFY = 3;
    private static final int TYPE_FOOTER = 4;

    /**
     * The adapter owns this list. Callers' lists are copied into it, never kept.
     */
    private final List<ProductInfo> productList = new ArrayList<>();
    private List<ClassifyInfosBean> classifyList;
    private boolean productLoadFinished;
    /**
     * Zero hides the footer row. Any other value adds the row and is passed to the footer holder
     * when it binds.
     */
    private int loadMoreState;
    private int tabId;
    /**
     * Starts empty rather than null. When rows bind, it is stamped on each product and classify
     * row as the page name.
     */
    private String pageTitle = "";
    private int topicPageId;
    private String topicTitle;

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setTopicPageId(int topicPageId) {
        this.topicPageId = topicPageId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
        // A full refresh is needed because setting or clearing the title can add or remove a row
        // and so shift every later position.
        notifyDataSetChanged();
    }

    /**
     * Clears the list, resets the finished flag, then appends through addProductList, which
     * refreshes. A null list leaves the section empty.
     */
    public void setProductList(List<ProductInfo> products) {
        productList.clear();
        productLoadFinished = false;
        addProductList(products);
    }

    public void addProductList(List<ProductInfo> products) {
        if (products != null) {
            productList.addAll(products);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top, so a newly collected product shows first. Nothing is checked for
     * duplicates, so adding a product already present lists it twice.
     */
    public void addProduct(ProductInfo product) {
        productList.add(0, product);
        notifyDataSetChanged();
    }

    /**
     * Matches on sourceId rather than object identity and removes only the first match. If nothing
     * matches, the list stays unchanged and no refresh happens.
     */
    public void removeProduct(ProductInfo product) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getSourceId().equals(product.getSourceId())) {
                productList.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setProductLoadFinished(boolean productLoadFinished) {
        this.productLoadFinished = productLoadFinished;
    }

    /**
     * Stores a copy, so later edits to the caller's list don't reach the adapter. Passing null
     * clears the section and hides the title row with it.
     */
    public void setClassifyList(List<ClassifyInfosBean> classifyInfos) {
        classifyList = classifyInfos == null ? null : new ArrayList<>(classifyInfos);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use. The argument must not be null, because addAll is called on it
     * directly.
     */
    public void addClassifyList(List<ClassifyInfosBean> classifyInfos) {
        if (classifyList == null) {
            classifyList = new ArrayList<>();
        }
        classifyList.addAll(classifyInfos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the adapter shows at the
     * next refresh.
     */
    public List<ClassifyInfosBean> getClassifyList() {
        return classifyList;
    }

    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
        notifyDataSetChanged();
    }

    public int getProductCount() {
        return productList.size();
    }

    public int getClassifyCount() {
        return classifyList == null ? 0 : classifyList.size();
    }

    /**
     * 第一行分类的位置: 收藏商品和话题标题之后
     */
    public int getClassifyStartPosition() {
        // Example: with 3 products and a shown title, classify rows start at position 4. With no
        // title, they start at 3.
        return productList.size() + (hasTopicTitle() ? 1 : 0);
    }

    private boolean hasTopicTitle() {
        return topicTitle != null && getClassifyCount() > 0;
    }

    private int getClassifyRowCount() {
        // Rounds up: 5 items give (5 + 1) / 2 = 3 rows, the last holding one item; 0 items give 0
        // rows.
        return (getClassifyCount() + 1) / 2;
    }

    @Override
    public int getItemCount() {
        // Example: 3 products, a title, 5 classify items and a non-zero loadMoreState give 3 + 1 +
        // 3 + 1 = 8 rows.
        return getClassifyStartPosition() + getClassifyRowCount() + (loadMoreState != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in section order. Each earlier test has already excluded its own range,
        // so each later one needs only an upper bound.
        if (position < productList.size()) {
            return TYPE_PRODUCT;
        }
        if (hasTopicTitle() && position == productList.size()) {
            return TYPE_TOPIC_TITLE;
        }
        // With the numbers above, positions 4 to 6 are classify rows and position 7 is the footer.
        if (position < getClassifyStartPosition() + getClassifyRowCount()) {
            return TYPE_CLASSIFY;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PRODUCT:
                return new CollectProductHolder(inflater.inflate(R.layout.main_holder_collect_product, parent, false));
            case TYPE_TOPIC_TITLE:
                // The title row needs no behaviour of its own, so an anonymous holder is enough.
                // Binding casts its root view to TextView, so the layout's root must be a
                // TextView.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.main_holder_collect_topic_title, parent, false)) {
                };
            case TYPE_CLASSIFY:
                // Unlike the other rows, this one is inflated with a null parent. The root's
                // layout attributes are therefore dropped, and the RecyclerView gives the item
                // default layout params.
                return new FlowGoodsTwoHolder(inflater.inflate(R.layout.home_holder_flow_goods_two_new, null));
            default:
                return new CommonFooterHolder(inflater.inflate(R.layout.business_common_footer_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not the view type. The title holder is the only one
        // that falls through to the final else.
        if (holder instanceof CollectProductHolder) {
            ProductInfo product = productList.get(position);
            // Product rows start at position 0, so the stored position is 1-based: the first
            // product gets 1.
            product.setPosition(position + 1);
            product.setPageTitleName(pageTitle);
            ((CollectProductHolder) holder).setProduct(product);
        } else if (holder instanceof FlowGoodsTwoHolder) {
            // Example: with classify rows starting at 4, position 5 gives index 2 and binds items
            // 2 and 3. With an odd item count, the last row gets null as its second item.
            int index = (position - getClassifyStartPosition()) * 2;
            ClassifyInfosBean bean1 = classifyList.get(index);
            ClassifyInfosBean bean2 = index + 1 < classifyList.size() ? classifyList.get(index + 1) : null;
            ((FlowGoodsTwoHolder) holder).setChannelName(pageTitle);
            ((FlowGoodsTwoHolder) holder).bindClassifyItems(bean1, bean2);
        } else if (holder instanceof CommonFooterHolder) {
            ((CommonFooterHolder) holder).setFooterState(loadMoreState);
        } else {
            ((TextView) holder.itemView).setText(topicTitle);
        }
    }
}
