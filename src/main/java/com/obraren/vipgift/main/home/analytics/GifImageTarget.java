/*
 * Glide target that receives a GIF as raw bytes, decodes it with GifDrawable and shows it in the
 * given ImageView. When errorReportEnabled is set, three cases go through the same steps: a decode
 * error, a Glide load failure, or a decoded GIF under 10 px on either side. Each is logged, the
 * sourceId and URL are sent to the mall service found through ARouter, and
 * HomeItemHelper.loadCachedImage is asked to load the picture again with the stored size, cache
 * flag and index. With reporting off, failures are silent and the view keeps whatever it had.
 */
package com.obraren.vipgift.main.home.analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.utils.LogUtils2;

import pl.droidsonroids.gif.GifDrawable;

final class GifImageTarget extends SimpleTarget<byte[]> {
    final boolean errorReportEnabled;
    final String sourceId;
    final String picUrl;
    final Context context;
    final ImageView imageView;
    final int width;
    final int height;
    final boolean cacheEnabled;
    final int index;

    GifImageTarget(ImageView imageView, boolean errorReportEnabled, String sourceId, String picUrl, Context context, int width, int height, boolean cacheEnabled, int index) {
        this.imageView = imageView;
        this.errorReportEnabled = errorReportEnabled;
        this.sourceId = sourceId;
        this.picUrl = picUrl;
        this.context = context;
        this.width = width;
        this.height = height;
        this.cacheEnabled = cacheEnabled;
        this.index = index;
    }

    @Override
    public void onResourceReady(byte[] model, GlideAnimation<? super byte[]> glideAnimation) {
        try {
            GifDrawable drawable = new GifDrawable(model);
            imageView.setImageDrawable(drawable);

            // 宽或高小于10px的gif视为加载失败
            if (errorReportEnabled && (drawable.getIntrinsicHeight() < 10 || drawable.getIntrinsicWidth() < 10)) {
                LogUtils2.log("这是一张宽或高小于10px的sourceId=" + sourceId + "的商品加载不出来的gif图片url=" + picUrl);
                IMallService service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                service.uploadErrorPicUrl(sourceId, picUrl);
                HomeItemHelper.loadCachedImage(context, imageView, picUrl, width, height, cacheEnabled, sourceId, index);
            }
        } catch (Exception e) {
            // A decode failure is handled like a failed load.
            e.printStackTrace();
            // Routing a decode error through onLoadFailed gives both kinds of failure one
            // reporting path; the null drawable passed here is never read there.
            onLoadFailed(e, null);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        if (errorReportEnabled) {
            LogUtils2.log("这是sourceId=" + sourceId + "的商品加载不出来的gif图片url=" + picUrl);
            IMallService service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            service.uploadErrorPicUrl(sourceId, picUrl);
            HomeItemHelper.loadCachedImage(context, imageView, picUrl, width, height, cacheEnabled, sourceId, index);
        }
    }
}
