/*
 * Inflates the rule layout straight into this frame and toggles the frame's visibility: show makes
 * it visible, while hide and any click on the frame set it GONE.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.vipgift.main.R;

/**
 * The red-packet rules over the product page; a tap anywhere closes it.
 */
public class RedpacketRuleLayer extends FrameLayout {

    public RedpacketRuleLayer(Context context) {
        this(context, null);
    }

    public RedpacketRuleLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this frame, so its views become direct
        // children here.
        LayoutInflater.from(context).inflate(R.layout.layer_redpacket_rule, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
