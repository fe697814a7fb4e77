package com.obraren.vipgift.main.mall;

import android.content.Context;

import com.obraren.vipgift.business.net.BaseApiRequest;

/**
 * The mall server's calls ("quMall").
 */
public class MallDataRequester extends BaseApiRequest {

    public MallDataRequester(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "quMall";
    }
}
