package com.obraren.vipgift.main.mall.view;

import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.share.ShareManager;

/**
 * After a share: the share choice closes on success, a failure is told.
 */
class ImageShareCallback implements ShareManager.ShareCallback {
    final ProductShareLayer layer;

    ImageShareCallback(ProductShareLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            layer.hideSecondLayer();
        } else {
            ToastUtils.showToast(layer.getContext(), "分享失败");
        }
    }
}
