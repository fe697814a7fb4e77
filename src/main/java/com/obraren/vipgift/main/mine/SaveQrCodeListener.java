/*
 * Long-click handler for NewUserTaskJumpActivity that decodes the bundled QR drawable, writes it
 * as PNG to the activity's qrCodePath, announces the file, shows the saved path in a toast and
 * records a click event. Returning false leaves the long click unconsumed.
 */
package com.obraren.vipgift.main.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.obraren.vipgift.base.utils.BitmapSaver;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;

class SaveQrCodeListener implements View.OnLongClickListener {

    final NewUserTaskJumpActivity activity;

    SaveQrCodeListener(NewUserTaskJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        android.graphics.Bitmap bp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.qrcode);
        BitmapSaver.saveBitmap(bp, activity.qrCodePath, android.graphics.Bitmap.CompressFormat.PNG);
        // The media-scan broadcast follows the save and uses the same qrCodePath, so the gallery
        // can pick up the written file.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + activity.qrCodePath)));
        ToastUtils.showToast(activity, "已保存至我的相册，快去扫一扫吧\n路径" + activity.qrCodePath);
        EventTracker.getInstance(activity).track("click", "qrcode_click", "", "", "");
        return false;
    }


}
