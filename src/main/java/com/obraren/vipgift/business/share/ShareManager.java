/*
 * Process-wide singleton whose chained setters store the context, platform and payload as shared
 * state, so a caller must call with and the setters before share or shareBitmap, then release.
 * Each share call wraps the caller's callback in a Listener that turns the SDK's result into true
 * and its error into false.
 */
package com.obraren.vipgift.business.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

/**
 * Shares a picture or a link through the share SDK: {@code with(context)}, then the platform
 * (1 WeChat, 2 WeChat moments, 3 QQ, 4 Weibo) and what to share.
 */
public class ShareManager {
    private static final String[] PLATFORMS = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "SINA"};
    private static ShareManager instance;

    private Context context;
    /**
     * Until setPlatform is called, shares go to the first entry.
     */
    private String platform = PLATFORMS[0];
    private String shareImage;
    private ShareBean shareBean;

    /** Told whether a share went through. */
    public interface ShareCallback {
        void onResult(boolean success);
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public ShareManager with(Context context) {
        this.context = context;
        return this;
    }

    public ShareManager setPlatform(int type) {
        // Clamps type into 1..4 before indexing: 0 or -2 picks WEIXIN, 3 picks QQ, 9 picks SINA.
        platform = PLATFORMS[Math.max(1, Math.min(type, PLATFORMS.length)) - 1];
        return this;
    }

    public ShareManager setShareImage(String shareImage) {
        this.shareImage = shareImage;
        return this;
    }

    public ShareManager setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }

    public void shareBitmap(Bitmap bitmap, ShareCallback callback) {
        // Sends the given bitmap on the stored platform; the stored bean is not needed on this
        // path.
        UMShareAPI.get(context).shareImage(platform, bitmap, new Listener(callback));
    }

    public void share(ShareCallback callback) {
        // setShareBean must come first, because the bean's title, content and web URL are read
        // here.
        UMShareAPI.get(context).shareText(platform, shareBean.getTitle(), shareBean.getContent(), shareBean.getWebUrl(),
                new Listener(callback));
    }

    /** Drops the page that shared last. */
    public void release() {
        // The platform is not reset, so the next caller inherits it unless it calls setPlatform.
        context = null;
        shareBean = null;
        shareImage = null;
    }

    /**
     * Static, so it holds only the caller's callback and no reference to the manager.
     */
    private static class Listener implements UMShareListener {
        private final ShareCallback callback;

        Listener(ShareCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String platform) {
            callback.onResult(true);
        }

        @Override
        public void onError(String platform, Throwable t) {
            callback.onResult(false);
        }
    }
}
