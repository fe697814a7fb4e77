/*
 * Keeps the result products in one list and shows them as product rows, or as one empty row once
 * showEmptyView has been called on an empty list. setNewData replaces the list and clears the
 * empty flag, addData appends to it, and both redraw everything. The load state is read only by
 * isLoading; the keyword and the choice of one or two title lines are stored alongside the list.
 */
package com.obraren.vipgift.main.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.view.QuanLinearLayoutManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.data.ProductBean;
import com.obraren.vipgift.main.search.holder.ResultItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one search result page. Load states: 1 idle, 2 loading, 3 no more pages.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_EMPTY = 1;

    private final List<ProductInfo> products = new ArrayList<>();
    private final String pageName;
    private String keyword;
    /**
     * Starts at two title lines; setTwoRowLayout rebinds every row.
     */
    private boolean twoRowLayout = true;
    /**
     * Cleared by setNewData but not by clear, so an empty row shown earlier stays after clear.
     */
    private boolean emptyViewShown;
    private int loadState = 1;

    public ProductListAdapter(QuanLinearLayoutManager layoutManager, String pageName, String channel) {
        this.pageName = pageName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTwoRowLayout(boolean twoRowLayout) {
        this.twoRowLayout = twoRowLayout;
        notifyDataSetChanged();
    }

    public void setProducts(List<ProductInfo> list, String source, String keyword) {
        setNewData(list, source, keyword);
    }

    public void setNewData(List<ProductInfo> list, String source, String keyword) {
        this.keyword = keyword;
        products.clear();
        emptyViewShown = false;
        addData(list);
    }

    public void addData(List<ProductInfo> list) {
        products.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<ProductInfo> list) {
        addData(list);
    }

    public void clear() {
        products.clear();
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        // No redraw follows; only isLoading reads this value.
        this.loadState = loadState;
    }

    public boolean isLoading() {
        return loadState == 2;
    }

    public boolean hasHeader() {
        // Always false, so each position maps straight to a list index.
        return false;
    }

    public boolean hasNoData() {
        return products.isEmpty();
    }

    public void showEmptyView() {
        emptyViewShown = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list every position is the empty type, and with products every position is
        // a product row.
        return products.isEmpty() ? TYPE_EMPTY : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.search_item_empty, parent, false)) {
            };
        }
        return new ResultItemHolder(inflater.inflate(R.layout.search_item_product, parent, false), pageName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row is a plain holder, so it is skipped here.
        if (holder instanceof ResultItemHolder) {
            ((ResultItemHolder) holder).bind((ProductBean) products.get(position), twoRowLayout);
        }
    }

    @Override
    public int getItemCount() {
        // For example, an empty list gives 0 rows until showEmptyView is called and then 1, while
        // three products give 3 whatever the flag.
        return products.isEmpty() && emptyViewShown ? 1 : products.size();
    }
}
