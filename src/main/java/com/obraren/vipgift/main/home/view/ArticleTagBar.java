/*
 * Horizontal scroller holding one LinearLayout of tag TextViews. setTopicList turns topics into
 * ArticleTagBeans and passes them to setTagList, which rebuilds the row unless it is handed the
 * same list object again without refresh. Each rebuild marks the first tag selected, and a refresh
 * also scrolls back to the start.
 */
package com.obraren.vipgift.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.home.bean.ArticleTagBean;
import com.obraren.vipgift.main.legendary.bean.TopicInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章/话题标签栏 of one tab page: the tags in one scrolling row, the first one selected after a
 * refresh.
 */
public class ArticleTagBar extends HorizontalScrollView {

    private final LinearLayout tags;
    private int tabId;
    /**
     * The list last drawn, kept so a repeated call with the very same object can be skipped.
     */
    private List<ArticleTagBean> shown;

    public ArticleTagBar(Context context) {
        this(context, null);
    }

    public ArticleTagBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tags = new LinearLayout(context);
        addView(tags);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTopicList(List<TopicInfoBean> topics, boolean refresh) {
        // This always builds a new list, so calls through setTopicList never hit the identity skip
        // in setTagList and always rebuild.
        List<ArticleTagBean> list = new ArrayList<>();
        for (TopicInfoBean topic : topics) {
            list.add(new ArticleTagBean(topic.getId(), topic.getTitle()));
        }
        setTagList(list, refresh);
    }

    public void setTagList(List<ArticleTagBean> list, boolean refresh) {
        // The check is identity, not equals: a new list with the same tags is rebuilt, and the
        // same list with refresh true is rebuilt too.
        if (list == shown && !refresh) {
            return;
        }
        shown = list;
        tags.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(list.get(i).getTitle());
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(8), DensityUtils.dp2px(10), DensityUtils.dp2px(8));
            // Only index 0 is selected; an empty list leaves the row with no tags at all.
            tag.setSelected(i == 0);
            tags.addView(tag);
        }
        if (refresh) {
            // Without refresh the scroll position is kept even when the tags were replaced.
            scrollTo(0, 0);
        }
    }
}
