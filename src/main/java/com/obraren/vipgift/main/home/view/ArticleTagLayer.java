/*
 * LinearLayout wrapping a single ArticleTagBar and forwarding the tab id and topic list to it. Its
 * own job is the top padding, set to the status bar height or 0 by setStatusBarSpace.
 */
package com.obraren.vipgift.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.main.legendary.bean.TopicInfoBean;

import java.util.List;

/**
 * 话题标签浮层: the page's topic tags over the list, below the status bar when it has its space.
 */
public class ArticleTagLayer extends LinearLayout {

    private final ArticleTagBar bar;

    public ArticleTagLayer(Context context) {
        this(context, null);
    }

    public ArticleTagLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ArticleTagBar(context);
        addView(bar);
    }

    public void setTabId(int tabId) {
        bar.setTabId(tabId);
    }

    public void setStatusBarSpace(boolean space) {
        // setPadding replaces all four sides, so any left, right or bottom padding set elsewhere
        // is reset to 0 here.
        setPadding(0, space ? AppInfoUtils.getStatusBarHeight(getContext()) : 0, 0, 0);
    }

    public void setTopicList(List<TopicInfoBean> topics, boolean refresh) {
        bar.setTopicList(topics, refresh);
    }
}
