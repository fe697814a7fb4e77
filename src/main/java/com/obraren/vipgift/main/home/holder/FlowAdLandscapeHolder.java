package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.Collections;

/**
 * 信息流横版广告项: one ad item; a tap takes the ad's own click path.
 */
public class FlowAdLandscapeHolder extends HomeModuleHolder {

    public FlowAdLandscapeHolder(View itemView) {
        super(itemView, 1);
    }

    public void bindData(HomeItemBean item) {
        bindItems(Collections.singletonList(item));
    }
}
