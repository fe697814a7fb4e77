package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.obraren.vipgift.main.R;

/**
 * 无数据行 under the tag bar: "loading" until the list came back empty, then "no content".
 */
public class ArticleNoDataHolder extends RecyclerView.ViewHolder {

    public ArticleNoDataHolder(View itemView) {
        super(itemView);
    }

    public void bindData(boolean empty) {
        ((TextView) itemView.findViewById(R.id.tv_no_data)).setText(empty ? R.string.home_no_data : R.string.home_loading);
    }
}
