/*
 * Wraps an ArticleTagBar as a list row and binds either article tags or topic tags to it.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import com.obraren.vipgift.main.home.bean.ArticleTagBean;
import com.obraren.vipgift.main.home.view.ArticleTagBar;
import java.util.List;

/**
 * 文章/话题标签栏行: an ArticleTagBar showing the article tags or the topic tags.
 */
public class ArticleTagBarHolder extends RecyclerView.ViewHolder {

    public ArticleTagBarHolder(ArticleTagBar itemView) {
        super(itemView);
    }

    public void bindArticleTags(List<ArticleTagBean> tags, boolean refresh) {
        ((ArticleTagBar) itemView).setTagList(tags, refresh);
    }

    public void bindTopicTags(List<ArticleTagBean> topicTags, List<ArticleTagBean> legendaryTags, int tabType, boolean refresh) {
        ArticleTagBar bar = (ArticleTagBar) itemView;
        bar.setTabId(tabType);
        // A non-empty legendary list takes priority over the topic list; null or empty falls back,
        // e.g. legendaryTags empty with three topic tags shows the three topic tags.
        bar.setTagList(legendaryTags != null && !legendaryTags.isEmpty() ? legendaryTags : topicTags, refresh);
    }
}
