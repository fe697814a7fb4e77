package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 模块间隔 (module type 14): an 8dp gap, none when the grid above hides its footer.
 */
public class SpaceHolder extends RecyclerView.ViewHolder {

    public SpaceHolder(View itemView) {
        super(itemView);
    }

    public void bindData(HomeModuleBean bean, boolean hideFooter) {
        itemView.setMinimumHeight(hideFooter ? 0 : DensityUtils.dp2px(8));
    }
}
