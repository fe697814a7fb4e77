package com.obraren.vipgift.main.mycarts;

import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.main.R;

/** Shows the new collect state of the open product: the like icon and a toast. */
class CollectionStateRunnable implements Runnable {
    final CollectionResponseListener listener;
    final boolean isCollection;

    CollectionStateRunnable(CollectionResponseListener listener, boolean isCollection) {
        this.listener = listener;
        this.isCollection = isCollection;
    }

    @Override
    public void run() {
        MyCartsActivity activity = listener.activity;
        activity.mIvLike.setImageResource(isCollection ? R.drawable.icon_like_selected : R.drawable.icon_like_normal);
        ToastUtils.showToast(activity, isCollection ? "收藏成功" : "已取消收藏");
    }
}
