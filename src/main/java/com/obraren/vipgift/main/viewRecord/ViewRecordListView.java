/*
 * Inflates the record-list layout as a child of this frame and wires its close icon to hide the
 * whole view.
 */
package com.obraren.vipgift.main.viewRecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.vipgift.main.R;

/**
 * The viewed-records panel over the product page; its close button hides it.
 */
public class ViewRecordListView extends FrameLayout {

    public ViewRecordListView(Context context) {
        this(context, null);
    }

    public ViewRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_record_list, this, true);
        findViewById(R.id.iv_view_record_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Only sets the view to GONE; showing it again is up to the caller through setVisibility.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
