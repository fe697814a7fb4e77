/*
 * Sets the activity's like icon, which it reaches through the listener, to the selected drawable
 * when the product is collected and to the normal one otherwise; it shows no toast.
 */
package com.obraren.vipgift.main.mycarts;

import com.obraren.vipgift.main.R;

/** Shows whether the open product is collected, on the like icon. */
class CollectionStatusRunnable implements Runnable {
    final CollectionStatusListener listener;
    /**
     * Fixed when the runnable is made, so run shows that value even if it runs later.
     */
    final boolean isCollection;

    CollectionStatusRunnable(CollectionStatusListener listener, boolean isCollection) {
        this.listener = listener;
        this.isCollection = isCollection;
    }

    @Override
    public void run() {
        listener.activity.mIvLike.setImageResource(isCollection ? R.drawable.icon_like_selected : R.drawable.icon_like_normal);
    }
}
