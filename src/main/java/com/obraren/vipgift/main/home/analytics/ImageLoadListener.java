/*
 * Glide request listener for ordinary product images that reports bad loads when
 * errorReportEnabled is set. A failed load is logged, sent to the mall service through ARouter and
 * retried with HomeItemHelper.loadCachedImage. A successful load asks the target for its size and
 * leaves the size check to ImageSizeCallback, which reads this listener's fields. Both callbacks
 * return false, so Glide still updates the target itself.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.utils.LogUtils2;

final class ImageLoadListener implements RequestListener {
    final boolean errorReportEnabled;
    final String sourceId;
    final String picUrl;
    final Context context;
    final ImageView imageView;
    final int width;
    final int height;
    final boolean cacheEnabled;
    final int index;

    ImageLoadListener(boolean errorReportEnabled, String sourceId, String picUrl, Context context, ImageView imageView, int width, int height, boolean cacheEnabled, int index) {
        this.errorReportEnabled = errorReportEnabled;
        this.sourceId = sourceId;
        this.picUrl = picUrl;
        this.context = context;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.cacheEnabled = cacheEnabled;
        this.index = index;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        if (errorReportEnabled) {
            LogUtils2.log("这是sourceId=" + sourceId + "的商品加载不出来的图片url=" + picUrl);
            IMallService service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            service.uploadErrorPicUrl(sourceId, picUrl);
            HomeItemHelper.loadCachedImage(context, imageView, picUrl, width, height, cacheEnabled, sourceId, index);
        }
        // Returning false leaves Glide's normal failure handling in place after the reload has
        // been requested.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (errorReportEnabled) {
            // The size is not known at this point; the callback runs once the target reports it.
            target.getSize(new ImageSizeCallback(this));
        }
        return false;
    }
}
