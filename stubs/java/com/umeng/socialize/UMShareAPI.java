/*
 * Stand-in for Umeng's share SDK (UMShareAPI), which no registry serves. It hands a share to the
 * system's share sheet (an ACTION_SEND intent: the text and link, or the picture saved as a file)
 * and reports it back as done; no share platform is contacted.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Share results come back synchronously here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shares a text with its link to the given platform (a name such as "WEIXIN"). */
    public void shareText(String platform, String title, String text, String url, UMShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        start(platform, send, listener);
    }

    /** Shares a picture, saved as a PNG file first, to the given platform. */
    public void shareImage(String platform, Bitmap image, UMShareListener listener) {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onError(platform, e);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        start(platform, send, listener);
    }

    private void start(String platform, Intent send, UMShareListener listener) {
        Intent chooser = Intent.createChooser(send, platform);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        listener.onResult(platform);
    }
}
