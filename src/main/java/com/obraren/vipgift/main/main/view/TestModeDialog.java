/*
 * Builds all its content in the constructor: a padded TextView with the server URL from AppConfig,
 * read once, so a later change to that URL is not shown.
 */
package com.obraren.vipgift.main.main.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obraren.vipgift.business.config.AppConfig;

/**
 * Debug builds only: shows which server the app talks to.
 */
public class TestModeDialog extends Dialog {

    public TestModeDialog(Context context) {
        super(context);
        setTitle("Test mode");
        TextView text = new TextView(context);
        text.setPadding(40, 40, 40, 40);
        text.setText("Server: " + AppConfig.getServerUrl());
        setContentView(text);
    }
}
