/*
 * Shows the sex-choice step of the guide, with female, male and skip buttons wired up when the
 * layout finishes inflating. Female and male first store the choice through PersonalizationUtils,
 * then log a click event and call finishGuide. Skip only logs and finishes. The shared finished
 * flag makes every later button click do nothing. finishGuide passes the result to the listener,
 * if one is set, and the listener is dropped on detach.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.main.R;

/**
 * 选择性别
 */
public class MainGuideChooseSexView extends RelativeLayout {

    /**
     * Set by the host through setListener. It is cleared on detach or by clearListener, so
     * onFinished only reaches a listener that is still registered.
     */
    private ChooseSexListener listener;

    public MainGuideChooseSexView(Context context) {
        super(context);
    }

    public MainGuideChooseSexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainGuideChooseSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The choice is saved before tracking and finishing, so the stored sex is already in place
        // when the listener's onFinished runs.
        findViewById(R.id.btn_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    saveSex(PersonalizationUtils.SEX_FEMALE);
                    EventTracker.getInstance(v.getContext()).track("click", "choose_sex", "choose_sex_female");
                    finishGuide();
                }
            }
        });

        findViewById(R.id.btn_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    saveSex(PersonalizationUtils.SEX_MALE);
                    EventTracker.getInstance(v.getContext()).track("click", "choose_sex", "choose_sex_male");
                    finishGuide();
                }
            }
        });

        // Skip leaves the stored sex untouched and goes straight to finishing.
        findViewById(R.id.btn_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    EventTracker.getInstance(v.getContext()).track("click", "choose_sex", "choose_sex_pass");
                    finishGuide();
                }
            }
        });
        Context appContext = getContext().getApplicationContext();
        MobclickAgent.onEvent(appContext, "guide_choose_sex_new_show");
        EventTracker.getInstance(appContext).track("show", "choose_sex", "");
        // Index 3 is this page's position in the guide pager, after its three image pages.
        // MainGuidePage logs 0 for its first page.
        EventTracker.getInstance(getContext()).track("show", "guide_item_show", String.valueOf(3));
        setClickable(true); //防穿透
    }


    /**
     * 保存性别
     */
    public void saveSex(int sex) {
        PersonalizationUtils.setSex(getContext().getApplicationContext(), sex);


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener here means a click arriving after detach cannot call back into a
        // host that has gone away.
        listener = null;
    }

    /**
     * The three click handlers share this package-visible flag. It is never reset, so the buttons
     * can end the guide at most once.
     */
    boolean finished = false;

    /**
     * 结束引导
     */
    final void finishGuide() {
        // The flag is set before the callback, so a second click made during onFinished is already
        // ignored.
        finished = true;
        if (listener != null) {
            listener.onFinished();
        }
    }

    public void clearListener() {
        this.listener = null;
    }

    public void setListener(ChooseSexListener listener) {
        this.listener = listener;
    }

    /**
     * Called once the user has picked a sex or skipped.
     */
    public interface ChooseSexListener {
        void onFinished();
    }
}
