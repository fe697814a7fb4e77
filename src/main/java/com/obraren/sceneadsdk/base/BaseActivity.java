/*
 * Base for the SDK's pages: each page gets one lazily built, non-cancelable loading dialog and a
 * destroyed flag. The shared image loader is initialised in every onCreate.
 */
package com.obraren.sceneadsdk.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * SDK 页面基类：加载中弹窗、页面是否已销毁；图片加载器在首个页面创建时初始化
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;
    /**
     * Becomes true in onDestroy and never resets; showLoadingDialog checks it so no dialog is
     * shown on a destroyed page.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second init of the loader is ignored by the library.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }

    public void showLoadingDialog() {
        if (destroyed) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        // The flag is set first, then any showing dialog is dismissed so it does not outlive the
        // page.
        destroyed = true;
        hideLoadingDialog();
        super.onDestroy();
    }
}
