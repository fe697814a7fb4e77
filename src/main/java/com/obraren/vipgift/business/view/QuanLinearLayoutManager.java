/*
 * A LinearLayoutManager built from a context only, so its list is vertical and not reversed.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The app's vertical list layout.
 */
public class QuanLinearLayoutManager extends LinearLayoutManager {

    public QuanLinearLayoutManager(Context context) {
        super(context);
    }
}
