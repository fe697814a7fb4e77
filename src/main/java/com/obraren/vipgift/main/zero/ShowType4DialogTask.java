/*
 * Runnable that, when run, shows a ZeroReGetDialog on the weakly held context, or does nothing
 * once that context has been collected.
 */
package com.obraren.vipgift.main.zero;

import android.content.Context;

import com.obraren.vipgift.main.zero.dialog.ZeroReGetDialog;

import java.lang.ref.WeakReference;

final class ShowType4DialogTask implements Runnable {

    final WeakReference reference;
    ShowType4DialogTask(final WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void run() {
        if (reference.get() != null) {
            // Building this dialog also sets the type 4 shown flag that ZeroDialogHelper checks.
            new ZeroReGetDialog((Context) reference.get()).show();
        }
    }
}
