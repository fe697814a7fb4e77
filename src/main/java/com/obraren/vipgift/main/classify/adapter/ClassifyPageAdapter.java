/*
 * Lays out one category page in a staggered grid, top to bottom: an optional head row, an optional
 * sort-tab row, one cell per product and a footer that is always last. Row positions are worked
 * out from the current list sizes on every call, so each setter that changes a list or the footer
 * calls notifyDataSetChanged to keep counts and types in step. Head, tab and footer rows span the
 * full width, while product cells keep the layout manager's column width. The loading flag is only
 * stored here, and callers read and set it around their page requests.
 */
package com.obraren.vipgift.main.classify.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;
import com.obraren.vipgift.main.classify.holder.ClassifyHeadHolder;
import com.obraren.vipgift.main.classify.holder.ClassifyItemHolder;
import com.obraren.vipgift.main.classify.holder.ClassifyTabHolder;
import com.obraren.vipgift.main.classify.holder.CommonFooterHolder;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a category page: the head (leaf categories and banners), the sort tabs, the
 * products in two columns and the footer with the paging state. It also keeps whether a page
 * of products is being loaded.
 */
public class ClassifyPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_TABS = 2;
    private static final int TYPE_ITEM = 3;
    private static final int TYPE_FOOTER = 4;

    /**
     * Not used for layout. Both ids are handed to the tab row when it binds.
     */
    private final int categoryId;
    private final int sourceId;
    private ArrayList<ClassifyBean> classifyList = new ArrayList<>();
    private ArrayList<HomeItemBean> bannerList = new ArrayList<>();
    private List<ClassifyTabBean> tabs = new ArrayList<>();
    /**
     * Final and refilled in place: setInfos clears it and addInfos appends, so loaded pages pile
     * up in load order.
     */
    private final List<ClassifyInfosBean> infos = new ArrayList<>();
    /**
     * Stored only to be handed unchanged to the footer holder, which is the only reader of its
     * values.
     */
    private int footerState;
    private boolean loading;

    public ClassifyPageAdapter(int categoryId, int sourceId) {
        this.categoryId = categoryId;
        this.sourceId = sourceId;
    }

    public ArrayList<ClassifyBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(ArrayList<ClassifyBean> classifyList) {
        this.classifyList = classifyList;
        notifyDataSetChanged();
    }

    public void setBannerList(ArrayList<HomeItemBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    public void setTabs(List<ClassifyTabBean> tabs, int selectedTab) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    /**
     * Goes through addInfos, so a reset and an append each end in a single notifyDataSetChanged.
     */
    public void setInfos(List<ClassifyInfosBean> infos) {
        this.infos.clear();
        addInfos(infos);
    }

    public void addInfos(List<ClassifyInfosBean> infos) {
        this.infos.addAll(infos);
        notifyDataSetChanged();
    }

    public int getInfoCount() {
        return infos.size();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** 1 while the head is shown above the sort tabs, else 0. */
    public int getHeaderType() {
        // Follows the same test as the head row: 1 as soon as either the leaf categories or the
        // banners are non-empty.
        return hasHead() ? 1 : 0;
    }

    private boolean hasHead() {
        return classifyList.size() > 0 || bannerList.size() > 0;
    }

    /**
     * Counts the rows before the first product. Leaves plus a non-empty tab list give 2, and no
     * head and no tabs give 0.
     */
    private int headRows() {
        return (hasHead() ? 1 : 0) + (tabs.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHead()) {
            return TYPE_HEAD;
        }
        // With a head, position 1 lands here when tabs exist. Without a head, position 0 lands
        // here. If the tab list is empty, headRows only counts the head, so this test never holds.
        if (position < headRows()) {
            return TYPE_TABS;
        }
        // Example: head, tabs and 5 products give headRows 2, so positions 2 to 6 are products and
        // 7 is the footer.
        return position - headRows() < infos.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, which is present even with no products. A page with no head, no
        // tabs and no products still has 1 row.
        return headRows() + infos.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            holder = new ClassifyHeadHolder(inflater.inflate(R.layout.classify_head_holder, parent, false));
        } else if (viewType == TYPE_TABS) {
            holder = new ClassifyTabHolder(inflater.inflate(R.layout.classify_tab_holder, parent, false));
        } else if (viewType == TYPE_ITEM) {
            // Returned before the span setup, so product cells keep the default params and fill
            // one column each.
            return new ClassifyItemHolder(inflater.inflate(R.layout.classify_item_holder, parent, false));
        } else {
            holder = new CommonFooterHolder(inflater.inflate(R.layout.business_common_footer_layout, parent, false));
        }
        // Full span stretches head, tabs and footer across every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. The product index is
        // position minus headRows, the reverse of getItemViewType.
        if (holder instanceof ClassifyHeadHolder) {
            ClassifyHeadHolder headHolder = (ClassifyHeadHolder) holder;
            headHolder.bindCategories(classifyList, 0, classifyList.size(), 0, 0);
            headHolder.bindHomeItems(bannerList, bannerList.size());
        } else if (holder instanceof ClassifyTabHolder) {
            ((ClassifyTabHolder) holder).bindTabs(tabs, (int) (24 * holder.itemView.getResources().getDisplayMetrics().density), categoryId, sourceId);
        } else if (holder instanceof ClassifyItemHolder) {
            ((ClassifyItemHolder) holder).bind(infos.get(position - headRows()));
        } else {
            ((CommonFooterHolder) holder).setFooterState(footerState);
        }
    }
}
