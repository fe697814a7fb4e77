/*
 * Builds in code an error panel (message and refresh button) that fills the view, and a centred
 * spinner drawn above it, all hidden at first. show(), showLoading() and hide() switch between the
 * error, the spinner and nothing, and each stops the spinner's animation when it is not wanted.
 * The listener set on the refresh button is how a page learns that it should load again. destroy()
 * releases that listener.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.business.R;

/**
 * The page's network error state: a message and a refresh button, and the loading spinner while
 * the page loads again.
 */
public class CommonErrorView extends FrameLayout {

    /** Told when the user asks to load again. */
    public interface OnRefreshListener {
        /**
         * Called from the button's click, on the main thread.
         */
        void onRefresh();
    }

    private final LinearLayout errorLayout;
    private final TextView refreshButton;
    private final ImageView loadingView;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("网络异常，请检查网络后重试");
        message.setTextColor(0xFF666666);
        refreshButton = new TextView(context);
        refreshButton.setText("刷新");
        refreshButton.setTextColor(Color.WHITE);
        refreshButton.setBackgroundColor(0xFFFF5000);
        refreshButton.setPadding(40, 12, 40, 12);
        errorLayout.addView(message);
        errorLayout.addView(refreshButton);
        // Filling the whole view keeps the centred message and button in the middle of the page.
        addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.business_loading_icon);
        // Added after the error layout, so the spinner is drawn on top of it.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(GONE);
        // Until show() or showLoading() is called, nothing is visible and nothing takes layout
        // space.
        setVisibility(GONE);
    }

    /**
     * Both overloads set the same button's listener, so the later call replaces the earlier one.
     */
    public void setRefreshListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener passes through and fails only when the button is clicked.
                listener.onRefresh();
            }
        });
    }

    /** Shows the error and its refresh button. */
    public void show() {
        setVisibility(VISIBLE);
        // Stopping the animation matters here because hidden views would otherwise keep animating.
        stopLoading();
        errorLayout.setVisibility(VISIBLE);
    }

    /** Shows the spinner in place of the error. */
    public void showLoading() {
        setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // Loads the animation anew on each call, so calling this again restarts the spin.
        loadingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
    }

    public void hide() {
        stopLoading();
        setVisibility(GONE);
    }

    public void destroy() {
        // Does not hide the view; it only stops the animation and drops the page's listener.
        stopLoading();
        refreshButton.setOnClickListener(null);
    }

    private void stopLoading() {
        // Clearing the animation is needed as well as GONE, since hiding alone leaves the
        // animation attached.
        loadingView.clearAnimation();
        loadingView.setVisibility(GONE);
    }
}
