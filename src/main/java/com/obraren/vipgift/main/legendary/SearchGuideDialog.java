/*
 * Full-screen dialog without a title that shows a two-image search guide, laid out for a category
 * page (type 1) or a topic page (type 2). The constructor sets up the window, inflates and binds
 * the layout, and gets a PreferenceHelper. showGuide then sets images, margins and close handlers,
 * and returns this so show() can be chained.
 */
package com.obraren.vipgift.main.legendary;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;

public class SearchGuideDialog extends Dialog{

    public final static String SHOW_KEY = "search_guide_dialog_is_show";
    public final static String SHOW_CLASSIFY_KEY = "search_guide_dialog_is_show_classify";

    private final View rootView;
    final PreferenceHelper helper;

    @BindView(R.id.iv_guide_one)
    ImageView mGuideOne;
    @BindView(R.id.iv_guide_close)
    ImageView mIvGuideClose;
    @BindView(R.id.btn_i_know)
    ImageView mIvIKnow;

    /**
     * Set only through setGuideType. showGuide takes its own type argument and never reads this
     * field.
     */
    int guideType;

    public SearchGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.search_guide_dialog);
        // Zero decor padding plus MATCH_PARENT width and height let the guide cover the whole
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_search_guide_layout, null);
        setContentView(rootView);
        // Binding needs the content view set first, since the views are found through the dialog.
        ButterKnife.bind(this);
        helper = PreferenceHelper.getInstance(context);
    }


    public SearchGuideDialog setGuideType(int guideType) {
        this.guideType = guideType;
        return this;
    }

    /**
     * 显示引导页
     * @param type 1类目页，2专题页
     */
    public SearchGuideDialog showGuide(int type){
        // The margins are changed on the existing params object in place; there is no
        // setLayoutParams call. Any type other than 1 or 2 changes nothing and sets no click
        // handlers.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuideOne.getLayoutParams();
        if (type == 1){
            params.topMargin = DensityUtils.dp2px(7f);
            params.leftMargin = DensityUtils.dp2px(12f);
            params.rightMargin = DensityUtils.dp2px(48.5f);
            mGuideOne.setImageResource(R.drawable.classify_search_guide_one);
            mIvGuideClose.setImageResource(R.drawable.classify_search_guide_two);
            mIvIKnow.setVisibility(View.VISIBLE);
            mIvGuideClose.setOnClickListener(new ClassifyGuideCloseClickListener(this));
            mIvIKnow.setOnClickListener(new ClassifyGuideKnowClickListener(this));
        }else if (type == 2){
            // Type 2 keeps the layout's side margins and sets the top margin to 16.5 + 24 + 10.5 =
            // 51 dp.
            params.topMargin = DensityUtils.dp2px(16.5f) + DensityUtils.dp2px(24.0f) + DensityUtils.dp2px(10.5f);
            mGuideOne.setImageResource(R.drawable.legendary_search_guide_one);
            mIvGuideClose.setImageResource(R.drawable.legendary_search_guide_two);
            mIvIKnow.setVisibility(View.INVISIBLE);
            mIvGuideClose.setOnClickListener(new TopicGuideCloseClickListener(this));
        }

        return this;
    }

}
