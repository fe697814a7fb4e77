/*
 * Lays out a ranking as a single card row for the first three products, one row per further
 * product, and a footer. With 5 products, getItemCount gives 1 + 2 + 1 = 4. Row 0 is the card row,
 * rows 1 and 2 hold data[3] and data[4], and row 3 is the footer. With no products there is only
 * the footer row. The data setters and setLoadState each end in notifyDataSetChanged, so every
 * change redraws all rows.
 */
package com.obraren.vipgift.main.categoryRanking.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.categoryRanking.CategoryRankingTopHolder;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.holder.ClassifyItemHolder;
import com.obraren.vipgift.main.classify.holder.CommonFooterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking: the top three as cards, the rest as product rows, and a footer with the load state
 * (1 more to load, 2 loading, 3 the end, where the next ranking is named).
 */
public class CategoryRankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * The card row shows up to this many products, and the plain rows start at data index
     * TOP_COUNT.
     */
    private static final int TOP_COUNT = 3;

    private final List<ClassifyInfosBean> data = new ArrayList<>();
    private String pathId;
    private int topicId;
    private String nextCategoryName;
    /**
     * Passed as is to the footer holder; only the value 3 also triggers the next-ranking text in
     * onBindViewHolder.
     */
    private int loadState;

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setNextCategory(String nextCategoryName, int nextCategoryIndex) {
        this.nextCategoryName = nextCategoryName;
    }

    /**
     * Clears first and lets addData do the single redraw, so a replacement never draws the old and
     * new products together.
     */
    public void setData(List<ClassifyInfosBean> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<ClassifyInfosBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return data.size();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * The card row exists only when there is at least one product; with 1 or 2 products it shows
     * just those.
     */
    private int topRows() {
        return data.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < topRows()) {
            return TYPE_TOP;
        }
        // Maps a row to a data index by skipping the card row and the first three products: with 5
        // products, row 2 gives 2 - 1 + 3 = 4 < 5 for a plain row, and row 3 gives 5, which is not
        // below 5, so it is the footer.
        return position - topRows() + TOP_COUNT < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // max(0, …) keeps lists of up to three products from giving a negative count of plain
        // rows, so 2 products give 1 + 0 + 1 = 2 rows.
        return topRows() + Math.max(0, data.size() - TOP_COUNT) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TOP) {
            return new CategoryRankingTopHolder(inflater.inflate(R.layout.category_ranking_top_holder, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ClassifyItemHolder(inflater.inflate(R.layout.classify_item_holder, parent, false));
        }
        return new CommonFooterHolder(inflater.inflate(R.layout.business_common_footer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // subList is a view of data, re-taken on every bind, so the card row always shows the
        // current first three products.
        if (holder instanceof CategoryRankingTopHolder) {
            ((CategoryRankingTopHolder) holder).bindItems(data.subList(0, Math.min(TOP_COUNT, data.size())), topicId, pathId);
        } else if (holder instanceof ClassifyItemHolder) {
            ((ClassifyItemHolder) holder).bind(data.get(position - topRows() + TOP_COUNT));
        } else {
            ((CommonFooterHolder) holder).setFooterState(loadState);
            // Runs after setFooterState, so at the end of a ranking whose next category is known,
            // this text replaces whatever the footer state set.
            if (loadState == 3 && !TextUtils.isEmpty(nextCategoryName)) {
                ((TextView) holder.itemView.findViewById(R.id.footer_text)).setText("下一个榜单：" + nextCategoryName);
            }
        }
    }
}
