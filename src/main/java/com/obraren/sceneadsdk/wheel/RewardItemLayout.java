/*
 * Shows one reward pack as a layout. setData fills the child views it finds by id with an image
 * that loads asynchronously and a count, and setReceivable marks the layout as selected.
 */
package com.obraren.sceneadsdk.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.image.ImageDisplayOptions;

/**
 * 进度条上的礼包：图片与所需抽奖次数，可领取时高亮
 */
public class RewardItemLayout extends LinearLayout {

    public RewardItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReceivable() {
        // Selection passes down to the child views, so state-list resources in them can show the
        // highlight; nothing here clears it again.
        setSelected(true);
    }

    public void setData(String img, String count) {
        // Both child ids must exist in the inflated content, or the lookups find nothing to fill.
        ImageLoader.getInstance().displayImage(img, (ImageView) findViewById(R.id.scene_ad_sdk_rewardItem_img),
                ImageDisplayOptions.getDefaultOptions());
        ((TextView) findViewById(R.id.scene_ad_sdk_rewardItem_count)).setText(count + "次");
    }
}
