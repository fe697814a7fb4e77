/*
 * Floating icon overlay that inflates a layout with a left and a right ImageView, fills either one
 * from a LayerItemBean, and routes clicks to the bean's action through UrlRouter. Image loading,
 * tracking and navigation all use the application context taken in the constructor. Each click
 * sends a click event with the current iconPosition and the bean id. Showing the left icon also
 * sends a show event, so setIconPosition must come before setLeftIcon for that event to carry the
 * right position.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;

public class CommonIconView extends RelativeLayout {

    Context context;

    private View rootView;

    private ImageView leftIcon ; //左侧icon

    private ImageView rightIcon; //右侧icon

    int iconPosition ;

    public CommonIconView(Context context) {
        this(context, null);
    }

    public CommonIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the application context is kept, Glide loads here are tied to the application
        // rather than to an activity's lifecycle.
        this.context = context.getApplicationContext();

        rootView = LayoutInflater.from(context).inflate(R.layout.common_icon_layout, this);
        bindViews();
    }

    private void bindViews() {
        leftIcon = (ImageView) rootView.findViewById(R.id.left_icon_iv);
        rightIcon = (ImageView) rootView.findViewById(R.id.right_icon_iv);
    }

    public void setIconPosition(int iconPosition){
        this.iconPosition = iconPosition;
        // For position 1000, the right icon's existing params get a 147 dp bottom margin; the
        // params object is changed in place.
        if(iconPosition == 1000){
            LayoutParams params = (LayoutParams) rightIcon.getLayoutParams();
            if(params != null)
                params.bottomMargin = DensityUtils.dp2px(147.0F);
        }
    }

    public void setLeftIcon(final LayerItemBean bean) {
        leftIcon.setVisibility(VISIBLE);
        Glide.with(context).load(bean.getImg()).into(leftIcon);

        // A null bean id is sent as an empty string.
        EventTracker.getInstance(context).track("show","float_icon", String.valueOf(iconPosition),bean.getId() == null ? "" : String.valueOf(bean.getId()));

        // The bean is stored as a tag keyed by the view id, and the click handler reads it back
        // from the view. A later call therefore replaces what a click opens.
        leftIcon.setTag(R.id.left_icon_iv,bean);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayerItemBean itemBean = (LayerItemBean) v.getTag(R.id.left_icon_iv);
                EventTracker.getInstance(context).track("click","float_icon", String.valueOf(iconPosition),itemBean.getId() == null ? "" : String.valueOf(itemBean.getId()));
                UrlRouter.navigate(itemBean.getAction(),context);
            }
        });
    }

    /**
     * Unlike setLeftIcon, this sends no show event; only clicks are tracked.
     */
    public void setRightIcon(final LayerItemBean itemBean) {
        rightIcon.setVisibility(VISIBLE);
        Glide.with(context).load(itemBean.getImg()).into(rightIcon);

        rightIcon.setTag(R.id.right_icon_iv,itemBean);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayerItemBean itemBean = (LayerItemBean) v.getTag(R.id.right_icon_iv);
                EventTracker.getInstance(context).track("click","float_icon", String.valueOf(iconPosition),itemBean.getId() == null ? "" : String.valueOf(itemBean.getId()));

                UrlRouter.navigate(itemBean.getAction(),context);
            }
        });
    }

    public void setRightIconBottomMargin(int bottomMargin){
        // Unlike the position-1000 path, these params are set back on the view, so the change is
        // applied on the next layout.
        LayoutParams params = (LayoutParams) rightIcon.getLayoutParams();
        params.bottomMargin = bottomMargin;
        params.addRule(RelativeLayout.ALIGN_BOTTOM,-1);


        rightIcon.setLayoutParams(params);
        this.invalidate();
    }

    public void setLeftIconBottomMargin(int bottomMargin){
        LayoutParams params = (LayoutParams) leftIcon.getLayoutParams();
        params.bottomMargin = bottomMargin;
        leftIcon.setLayoutParams(params);
        this.invalidate();
    }
}
