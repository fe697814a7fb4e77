/*
 * Sets up a dialog with the common dialog style and the collection guide layout, and wires its OK
 * button to CollectionGuideOkClickListener, which dismisses it.
 */
package com.obraren.vipgift.main.classify.view;

import android.app.Dialog;
import android.content.Context;

import com.obraren.vipgift.main.R;

/**
 * Shows where products are collected; its button closes it.
 */
public class CollectionGuideDialog extends Dialog {
    public CollectionGuideDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.classify_collection_guide_dialog);
        // The lookup must come after setContentView, because before that the dialog has no content
        // and findViewById returns null.
        findViewById(R.id.btn_collection_guide_ok).setOnClickListener(new CollectionGuideOkClickListener(this));
    }
}
