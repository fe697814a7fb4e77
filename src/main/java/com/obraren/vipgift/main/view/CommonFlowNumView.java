package com.obraren.vipgift.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obraren.vipgift.main.R;

/**
 * 信息流浏览位置: shows "seen/total" of a flow list while it scrolls; a tap asks the callback to
 * go back to the top.
 */
public class CommonFlowNumView extends TextView {

    public interface FlowNumCallback {
        void resetToTop();
    }

    private FlowNumCallback callback;

    public CommonFlowNumView(Context context) {
        this(context, null);
    }

    public CommonFlowNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.resetToTop();
                }
            }
        });
    }

    public void setScrollToTopListener(FlowNumCallback callback) {
        this.callback = callback;
    }

    public void setNum(int num, int total) {
        setText(num + "/" + total);
        setVisibility(VISIBLE);
    }

    /** Shows the way back to the top instead of the count. */
    public void showBackTop() {
        setText(R.string.flow_num_back_top);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        setText("");
        hide();
    }
}
