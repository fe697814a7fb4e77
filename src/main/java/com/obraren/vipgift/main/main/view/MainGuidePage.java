/*
 * Builds the first-run guide as a ViewPager with three image pages followed by a sex-choice page,
 * all held in a GuidePagerAdapter. The indicator shows one dot per page. The build runs once the
 * layout finishes inflating. setChooseSexListener can be called before or after that build: the
 * listener is stored here and handed to the choice view whenever both exist. release drops the
 * listener, removes the pager's pages and nulls the references.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.view.GuidePagerAdapter;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.view.IndicatorView;
import com.obraren.vipgift.main.R;

public class MainGuidePage extends FrameLayout {

    /**
     * Null after release.
     */
    ViewPager pager;

    IndicatorView indicator;

    private GuidePagerAdapter pagerAdapter;
    private MainGuideChooseSexView.ChooseSexListener chooseSexListener;

    public MainGuidePage(@NonNull Context context) {
        super(context);
    }

    public MainGuidePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainGuidePage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * imageIds and titleIds are parallel arrays, with index i giving the image and title of page
     * i. initViews indexes titleIds over the length of imageIds, so titleIds must be at least as
     * long.
     */
    private static final int[] imageIds = {
            R.drawable.main_guide_page_img_1,
            R.drawable.main_guide_page_img_2,
            R.drawable.main_guide_page_img_3,
    };

    private static final int[] titleIds = {
            R.drawable.main_guide_page_title_1,
            R.drawable.main_guide_page_title_2,
            R.drawable.main_guide_page_title_3,
    };

    private void initViews() {

        pager = (ViewPager) findViewById(R.id.guide_page_pager);
        indicator = (IndicatorView) findViewById(R.id.guide_indicator);
        pagerAdapter = new GuidePagerAdapter();

        // With three images, count is 4, giving four indicator dots and pages 0 to 3.
        int count = imageIds.length + 1; //+1表示性别选择页
        indicator.setIndicatorDrawables(R.drawable.main_guide_indicator_normal, R.drawable.main_guide_indicator_selected);
        indicator.setIndicatorSpacing(DensityUtils.dp2px(10.0F));
        indicator.setCount(count);

        for (int i = 0; i < imageIds.length; i++) {
            MainGuideItemView view = (MainGuideItemView) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_guide_page_item, null);
            view.setData(titleIds[i], imageIds[i]);
            pagerAdapter.addView(view);
        }

        //加入性别选择页
        MainGuideChooseSexView chooseSexView = (MainGuideChooseSexView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_guide_page_item_choose_sex, null);
        // Passes on a listener that was set before inflation finished.
        if (chooseSexListener != null) {
            chooseSexView.setListener(chooseSexListener);
        }
        this.chooseSexView = chooseSexView;
        pagerAdapter.addView(chooseSexView);

        pager.setAdapter(pagerAdapter);
        // With four pages, count - 1 = 3 neighbours are kept, so no page is destroyed while
        // swiping. The choice view therefore keeps its finished flag.
        pager.setOffscreenPageLimit(count - 1);
        pager.addOnPageChangeListener(new MainGuidePageChangeListener(this));

        // The choice view logs its own show events as soon as it is inflated above. That happens
        // at this point, when the guide is built, not when the user swipes to it.
        EventTracker.getInstance(getContext()).track("show", "guide_item_show", String.valueOf(0));
        pager.setPageTransformer(true, new GuidePageTransformer());

    }

    private MainGuideChooseSexView chooseSexView;

    /**
     * If the choice view already exists, the listener is forwarded to it straight away. Otherwise
     * initViews picks it up later.
     */
    public void setChooseSexListener(MainGuideChooseSexView.ChooseSexListener listener) {
        this.chooseSexListener = listener;
        if (this.chooseSexView != null) {
            this.chooseSexView.setListener(listener);
        }
    }

    public void release() {
        if (this.chooseSexListener != null) {
            this.chooseSexListener = null;
        }
        if (this.pager != null) {
            // If the page is attached to a window, removing the pages detaches the choice view,
            // whose onDetachedFromWindow clears its own listener.
            pager.removeAllViews();
            this.pager = null;
        }
        this.chooseSexView = null;
    }
}
