/*
 * Size callback used by ImageLoadListener after a successful load. A reported width or height
 * under 10 px is treated as a failed image and goes through the listener's log, upload and reload
 * steps, using the listener's stored fields.
 */
package com.obraren.vipgift.main.home.analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.utils.LogUtils2;

class ImageSizeCallback implements SizeReadyCallback {
    final ImageLoadListener outer;

    ImageSizeCallback(ImageLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSizeReady(int width, int height) {
        // 宽或高小于10px的图片视为加载失败
        if (width < 10 || height < 10) {
            LogUtils2.log("这是一张宽或高小于10px的sourceId=" + outer.sourceId + "的商品加载不出来的图片url=" + outer.picUrl);
            IMallService service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            service.uploadErrorPicUrl(outer.sourceId, outer.picUrl);
            // The reload gets the size reported here, together with the listener's URL, cache
            // flag, source id and index.
            HomeItemHelper.loadCachedImage(outer.context, outer.imageView, outer.picUrl, width, height, outer.cacheEnabled, outer.sourceId, outer.index);
        }
    }
}
