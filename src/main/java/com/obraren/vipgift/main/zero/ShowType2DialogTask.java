/*
 * Runnable that, when run, shows a ZeroTipDialog with argument 2 on the context held by the weak
 * reference, or does nothing once that context has been collected.
 */
package com.obraren.vipgift.main.zero;

import android.content.Context;

import com.obraren.vipgift.main.zero.dialog.ZeroTipDialog;

import java.lang.ref.WeakReference;

final class ShowType2DialogTask implements Runnable {

    final WeakReference reference;
    ShowType2DialogTask(final WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void run() {
        if (reference.get() != null) {
            new ZeroTipDialog((Context) reference.get(), 2).show();
        }
    }
}
