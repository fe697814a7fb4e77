/*
 * Background job queued by uploadErrorPicUrl that sends one picture url together with its cache
 * key. It does nothing when the network is unavailable or when UserManager reports that the key
 * needs no upload. Any exception while making the request is only printed. The result listeners
 * receive this task so that they can read cacheKey.
 */
package com.obraren.vipgift.main.mall.service;

import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.business.utils.UserManager;

class PicUrlUploadTask implements Runnable {

    final MallServiceImpl service;
    final String cacheKey;
    final String picUrl;
    PicUrlUploadTask(MallServiceImpl service, String cacheKey, String url) {
        this.service = service;
        this.cacheKey = cacheKey;
        this.picUrl = url;
    }

    @Override
    public void run() {
        if (NetworkUtils.isNetworkAvailable(service.context)) {
            try {

                if (UserManager.getInstance().isUploadNeeded(cacheKey)) {
                    service.mallApi.uploadPicUrl(picUrl,
                            cacheKey,
                            new PicUrlUploadListener(this),
                            new PicUrlUploadErrorListener(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
