/*
 * Builds a title bar in code: a back icon on the left, a single-line title centred over the whole
 * bar, a padded right area holding a text view, and a one-pixel line along the bottom. initViews
 * runs from the constructor and returns early once the views exist. Getters hand out the child
 * views, so pages add listeners, icons or extra right-side views themselves. A white background is
 * set only when the layout gave none.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.R;

/**
 * The pages' title bar: a back button, the title, an action on the right and a line below.
 */
public class SuperCommonActionbar extends FrameLayout {

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout rightLayout;
    private TextView rightTextView;
    private View underLine;

    public SuperCommonActionbar(Context context) {
        this(context, null);
    }

    public SuperCommonActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /** Builds the bar's views, once. */
    public void initViews() {
        // titleView serves as the guard because all the views are created together, so a second
        // call adds nothing.
        if (titleView != null) {
            return;
        }
        Context context = getContext();
        // A minimum only, so a layout may still make the bar taller.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.supper_action_bar_height));
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.business_back_icon);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // A fixed 44 dp width over the bar's full height, with the icon centred in it.
        addView(backButton, new LayoutParams(DensityUtils.dp2px(44), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        // Centred over the whole bar, whatever the widths of the back button and the right area.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF333333);
        rightLayout.addView(rightTextView);
        // Spans the full height with 12 dp of padding on each side, so added views line up with
        // the text.
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        underLine = new View(context);
        underLine.setBackgroundColor(0xFFEEEEEE);
        // The height is 1 pixel, not 1 dp.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        // Keeps any background applied from XML attributes by the super constructor.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setBarBackground(Drawable drawable) {
        // Replaces whatever background is set, including the default white.
        setBackground(drawable);
    }

    public void hideUnderLine() {
        underLine.setVisibility(GONE);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getUnderLine() {
        return underLine;
    }
}
