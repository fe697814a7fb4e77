package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * 新人礼模块, three gifts a row.
 */
public class NewUserGiftHolder extends HomeModuleHolder {

    public NewUserGiftHolder(View itemView) {
        super(itemView, 3);
    }
}
