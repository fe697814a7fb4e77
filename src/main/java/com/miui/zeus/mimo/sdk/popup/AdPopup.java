/*
 * A PopupWindow that is its own dismiss listener and reports to one AdPopupListener. It reports a
 * show after showAtLocation, or at once when a listener is set on a popup that is already showing.
 * It reports a dismissal on every dismissal, cancel included.
 */
package com.miui.zeus.mimo.sdk.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window for an ad, telling its listener when it is shown and dismissed.
 */
public class AdPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private AdPopupListener listener;

    public AdPopup(Context context) {
        super(context);
        // Registering itself here means a later setOnDismissListener from outside would replace
        // onDismiss and stop the dismissed callback.
        setOnDismissListener(this);
    }

    public void setListener(AdPopupListener listener) {
        this.listener = listener;
        if (listener != null && isShowing()) {
            listener.onPopupShown(this);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (listener != null) {
            listener.onPopupShown(this);
        }
    }

    public void cancel() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onPopupDismissed(this);
        }
    }

    public interface AdPopupListener {
        void onPopupShown(AdPopup popup);

        void onPopupDismissed(AdPopup popup);
    }
}
