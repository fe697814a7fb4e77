/*
 * Full-screen dialog whose claim button is an image loaded from a URL, and the URL depends on
 * whether Taobao is installed but not yet authorized. While being built, it chooses and loads that
 * image, tracks a show event, attaches the claim and close listeners, and sets the type 4 shown
 * flag. ZeroDialogHelper reads that flag and refuses type 4 from then on. Back and outside touches
 * do not close the dialog.
 */
package com.obraren.vipgift.main.zero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.mall.MallNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeroReGetDialog extends Dialog {
    /**
     * Package-private title, sent in the show event and readable by the listeners in this package.
     */
    String pageTitle = "第四天0元购新人弹窗";

    public ZeroReGetDialog(@NonNull Context ctx) {
        super(ctx, R.style.common_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(ctx).inflate(com.obraren.vipgift.main.R.layout.dialog_zero_reget, null);
        this.setContentView(v);
        ButterKnife.bind(this, v);
        this.initView();
    }

    private void initView() {
        ImageView imageView = this.findViewById(com.obraren.vipgift.main.R.id.btn_get);
        String imageUrl;
        // The first branch needs both conditions, Taobao installed and not authorized; any other
        // case, for example Taobao not installed, uses the other image URL.
        if (MallNavigator.isTaobaoInstalled(this.getContext()) && !AppFacade.getInstance().getAuthService().isTaobaoAutho()) {
            imageUrl = UserManager.getInstance().getAuthorizeImgWithTaobao();
            // An empty URL skips loading and leaves the image from the layout; the error drawable
            // appears only when a non-empty URL fails to load.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this.getContext()).load(imageUrl).priority(Priority.IMMEDIATE).error(com.obraren.vipgift.main.R.drawable.bg_main_autho_dialog_1).into(imageView);
            }
        } else {
            imageUrl = UserManager.getInstance().getAuthorizeImgWithoutTaobao();
            if (!TextUtils.isEmpty(imageUrl)) {
                // This branch uses its own error drawable, different from the first branch.
                Glide.with(this.getContext()).load(imageUrl).priority(Priority.IMMEDIATE).error(com.obraren.vipgift.main.R.drawable.bg_main_autho_dialog_2).into(imageView);
            }
        }

        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.DIALOG_NAME, this.pageTitle);
            object.put(TrackKeys.DIALOG_PAGE, "首页");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_SHOW, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loaded image view itself is the claim button.
        imageView.setOnClickListener(new ZeroReGetClaimClickListener(this));
        this.findViewById(com.obraren.vipgift.main.R.id.btn_close).setOnClickListener(new ZeroReGetCloseClickListener(this));
        PreferenceHelper helper = PreferenceHelper.getInstance(this.getContext());
        // The flag is set during construction, so it is stored even if this dialog is never shown.
        helper.putBoolean("dialog_zero_type_4_show", true);
        helper.commit();
    }

    /**
     * Empty override, so the back key does nothing.
     */
    @Override
    public void onBackPressed() {
    }
}
