/*
 * Handler bound to one ClassifyFragment: a message whose what is 1 advances the fragment's
 * countdown through tickCountdown, and every message is then passed on to the base Handler.
 */
package com.obraren.vipgift.main.classify;

import android.os.Handler;
import android.os.Message;

class ClassifyHandler extends Handler {
    final ClassifyFragment fragment;

    ClassifyHandler(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.tickCountdown();
                break;
        }

        super.handleMessage(msg);
    }
}
