/*
 * Binds the list header, which holds an expandable grid of category icons and a horizontal strip
 * of banner images. bindCategories fills the grid, sets its expand state, sizes its height from
 * the row count and attaches a ClassifyHeadClickListener. bindHomeItems rebuilds the image strip
 * on each call. Both methods store the total count they are given in itemLimit.
 */
package com.obraren.vipgift.main.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.view.ObservableHorizontalScrollView;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.view.RoundImageView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.view.ExpandIconListView;

import java.util.List;

public class ClassifyHeadHolder extends RecyclerView.ViewHolder {

    private ObservableHorizontalScrollView scrollView;

    private LinearLayout headLayout;
    private LinearLayout containerLayout;

    private ExpandIconListView expandListView;

    int selectedPosition;
    /**
     * Holds 9999 until a bind method overwrites it.
     */
    int itemLimit = 9999;

    public ClassifyHeadHolder(View itemView) {
        super(itemView);
        headLayout = itemView.findViewById(R.id.head_layout);
        containerLayout = itemView.findViewById(R.id.ll_container);

        scrollView = itemView.findViewById(R.id.horizontal_scroll_view);
        expandListView = itemView.findViewById(R.id.expand_icon_list_view);

        // The expand listener is set once, here, while the click listener is set again on every
        // bindCategories call.
        expandListView.setOnExpandListener(new ClassifyHeadExpandListener(this));
    }

    public void bindCategories(List<ClassifyBean> beans, int orientation, int totalCount, int colNumber, int selectPosition) {
        this.selectedPosition = selectPosition;
        this.itemLimit = totalCount;

        expandListView.setVisibility(View.VISIBLE);
        if (colNumber > 0) {
            expandListView.setColumnCount(colNumber);
        }
        expandListView.setData(beans);
        // The expand state is applied only when the items outnumber the cells in the default rows.
        if (beans.size() > expandListView.getDefaultRowCount()*expandListView.getColumnCount())
            expandListView.setExpandState(orientation);


        int virtualNum = 0;
        int rowNum = 0;
        // When the grid overflows, one cell beyond the items is counted. For example, 11 items
        // with 5 columns and 2 default rows gives 11 > 10, so virtualNum is 12 and rowNum is 2 + 1
        // = 3. Without overflow, 8 items in 5 columns gives 1 + 1 = 2 rows.
        if (beans.size() > expandListView.getDefaultRowCount()*expandListView.getColumnCount()) {
            virtualNum = beans.size() + 1;
            rowNum = virtualNum / expandListView.getColumnCount() + (virtualNum % expandListView.getColumnCount() > 0 ? 1 : 0);
        } else {
            virtualNum = beans.size();
            rowNum = virtualNum / expandListView.getColumnCount() + (beans.size() % expandListView.getColumnCount() > 0 ? 1 : 0);
        }

        int defaultVisibleRowNum = expandListView.getDefaultRowCount();
        int visibleRowNum = rowNum;
        // Caps the rows shown when collapsed; 3 rows with a default of 2 gives 2.
        if (rowNum > defaultVisibleRowNum)
            visibleRowNum = defaultVisibleRowNum;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandListView.getLayoutParams();
        // 展开状态(1)显示全部行，否则最多显示默认行数
        int height = DensityUtils.dp2px(87) * ((orientation != 1) ? visibleRowNum : rowNum);
        params.height = height;
        expandListView.setLayoutParams(params);

        expandListView.setOnItemClickListener(new ClassifyHeadClickListener(this));
    }

    public void bindHomeItems(List<HomeItemBean> itemBeans, int totalCount) {
        this.itemLimit = totalCount;
        if (itemBeans.size() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            // Clears the old images so a rebound holder does not stack duplicates.
            containerLayout.removeAllViews();
            // Each image is just over half the width after removing 16dp. For example, on a 1080px
            // screen at 3x density: (1080 - 48) / 1.97 gives 523px wide and 261px high, and the
            // container becomes 261 + 45 = 306px. With the 8dp left margins, two images are
            // slightly wider than the screen.
            int imgWidth = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(8) * 2) / 1.97);
            int imgHeight = imgWidth / 2;
            containerLayout.getLayoutParams().height = imgHeight + DensityUtils.dp2px(15);
            for (int i = 0; i < itemBeans.size(); i++) {
                HomeItemBean itemBean = itemBeans.get(i);
                RoundImageView imageView = new RoundImageView(itemView.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setCornerRadius(DensityUtils.dp2px(4));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                params.leftMargin = DensityUtils.dp2px(8);

                Glide.with(itemView.getContext()).load(itemBean.getImg()).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own itemBean from this loop iteration.
                        UrlRouter.navigate(itemBean.getClickUrl(), v.getContext());
                    }
                });
                containerLayout.addView(imageView, params);
            }
        } else {
            // An empty list hides the whole strip.
            scrollView.setVisibility(View.GONE);
        }
    }
}
