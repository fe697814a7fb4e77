package com.obraren.vipgift.main.home.holder;

import android.view.View;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

/**
 * 模块或信息流的标题栏: the title and, for a module with more, its more link.
 */
public class CommonTitleBarHolder extends HomeModuleHolder {

    public CommonTitleBarHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void bindData(HomeModuleBean bean) {
        bindTitle(bean);
    }
}
