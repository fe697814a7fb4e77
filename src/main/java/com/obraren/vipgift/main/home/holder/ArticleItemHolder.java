/*
 * Shows one article row: bindData puts the title and read count into text views, loads the cover
 * image through HomeItemHelper, and sets a click listener that routes the article's action through
 * UrlRouter.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.ArticleBean;

/**
 * 文章项: title, read count and cover; a tap opens the article.
 */
public class ArticleItemHolder extends RecyclerView.ViewHolder {

    final TextView mTitle;
    final TextView mReadNum;
    final ImageView mImage;

    public ArticleItemHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_article_title);
        mReadNum = itemView.findViewById(R.id.tv_article_read_num);
        mImage = itemView.findViewById(R.id.iv_article_img);
    }

    public void bindData(final ArticleBean article) {
        mTitle.setText(article.getTitle());
        mReadNum.setText(article.getReadNum());
        // An article has no source id, so an empty string goes where BannerItemHolder passes one,
        // and the product placeholder drawable is reused.
        HomeItemHelper.loadImageWithPlaceholder(itemView.getContext(), mImage, article.getImg(), 0, 0, true, "", R.drawable.default_img_product, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the bean captured at bind time, and each bind replaces it, so
                // a rebound holder routes the new article.
                UrlRouter.navigate(article.getAction(), v.getContext());
            }
        });
    }
}
