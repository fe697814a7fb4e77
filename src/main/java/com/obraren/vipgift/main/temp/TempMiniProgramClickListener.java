/*
 * Launches a WeChat mini program through the open SDK, using the app id and mini program user name
 * from WxConfig. The trimmed test URL field is reused as the page path, and an empty field leaves
 * req.path unset. The release program type is requested on every launch.
 */
package com.obraren.vipgift.main.temp;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obraren.vipgift.business.constants.WxConfig;

class TempMiniProgramClickListener implements View.OnClickListener {
    TempMiniProgramClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(), WxConfig.APP_ID);
        String path = fragment.testUrlEdit.getText().toString().trim();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WxConfig.MINI_PROGRAM_USER_NAME; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;   //拉起小程序页面的可带参路径
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    final private TempFragment fragment;
}
