/*
 * Full-screen overlay view that asks for authorization. Its image and behavior depend on an
 * app-installed check made once when the view is created. Creating the view turns off the app's
 * dialog controller. Tapping the image records the tap, then either starts authorizeTaobao or
 * hides the overlay and finishes the flow. Finishing the flow can mean first showing
 * ChooseSexDialog, then opening the zero-buy URL, posting a sticky ActivityEvent and turning
 * dialogs back on. show records an analytics event, loads the remote image and makes the view
 * visible. The view must be inflated from a layout, because the image is found in onFinishInflate.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.main.home.event.ActivityEvent;
import com.obraren.vipgift.main.personal.ChooseSexDialog;
import com.obraren.vipgift.main.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainAuthoDialog extends FrameLayout {

    private ImageView authoImage;

    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already set.
     * The value is computed once per view and decides which image and branch are used.
     */
    boolean useFirstImage = AppInstallUtils.isAppInstalled(getContext(), "");

    PreferenceHelper prefs = PreferenceHelper.getInstance(getContext());

    public MainAuthoDialog(@NonNull Context context) {
        this(context, null);
    }

    public MainAuthoDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainAuthoDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        // A clickable overlay takes touches itself, so views underneath do not receive taps while
        // it is shown.
        setClickable(true);
        // Other dialogs stay off while this overlay is active. The hide-and-continue path turns
        // them back on, and the authorizeTaobao branch does not do so here.
        AppFacade.getInstance().getDialogController().setShowEnabled(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // authoImage is assigned only here, so loadImage and show need the view to be inflated
        // from a layout that contains btn_autho.
        authoImage = (ImageView) findViewById(R.id.btn_autho);
        // The local drawable is shown first. loadImage may later replace it with a remote image.
        authoImage.setImageResource(
                useFirstImage ? R.drawable.bg_main_autho_dialog_1 : R.drawable.bg_main_autho_dialog_2);

        authoImage.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The tap is recorded before either branch runs, so it counts even if
                // authorization or later steps fail.
                prefs.putBoolean("has_click_taobao_authorize_dialog", true);
                prefs.apply();

                if (useFirstImage) {
                    authorizeTaobao();
                } else {
                    setVisibility(GONE);

                    // The view is hidden before the ChooseSexDialog opens. The follow-up steps run
                    // in its dismiss listener, or right away when no choice is needed.
                    if(UserManager.getInstance().shouldChooseSex(getContext())) {
                        ChooseSexDialog chooseSexDialog = new ChooseSexDialog(getContext());
                        chooseSexDialog.setUpgradeMode(false);
                        chooseSexDialog.onShow();
                        chooseSexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Both paths run the same steps: open the zero-buy URL when the
                                // user qualifies and a URL is set, post the sticky event, then
                                // turn dialogs back on.
                                if (UserManager.getInstance().isZeroBuy(getContext())) {
                                    if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
                                        UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), getContext());
                                    }
                                }
                                // A missing value reads as 0, so the event is skipped only when
                                // the count is exactly 1. For example, counts 0 and 2 post it, and
                                // 1 does not.
                                int launchCount = prefs.getInt("app_launch_frequency", 0);
                                if (launchCount != 1) {
                                    // A sticky post is kept by EventBus, so a subscriber that
                                    // registers later still receives ActivityEvent 15.
                                    EventBus.getDefault().postSticky(new ActivityEvent(15));
                                }
                                AppFacade.getInstance().getDialogController().setShowEnabled(true);
                            }
                        });
                        // The dismiss listener is set before show(), so the follow-up steps run
                        // however the chooser is closed.
                        chooseSexDialog.show();
                    }
                    else {
                        if (UserManager.getInstance().isZeroBuy(getContext())) {
                            if (!TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
                                UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), getContext());
                            }
                        }
                        int launchCount = prefs.getInt("app_launch_frequency", 0);
                        if (launchCount != 1) {
                            EventBus.getDefault().postSticky(new ActivityEvent(15));
                        }
                        AppFacade.getInstance().getDialogController().setShowEnabled(true);
                    }
                }
            }
        });
    }

    public void loadImage() {
        // The remote image matches the branch chosen at creation. An empty URL keeps the local
        // drawable, and a failed load falls back to that same drawable.
        if (useFirstImage) {
            String url = UserManager.getInstance().getAuthorizeImgWithTaobao();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getContext())
                        .load(url)
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.bg_main_autho_dialog_1)
                        .into(authoImage);
            }
        } else {
            String url = UserManager.getInstance().getAuthorizeImgWithoutTaobao();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getContext())
                        .load(url)
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.bg_main_autho_dialog_2)
                        .into(authoImage);
            }
        }
    }

    /**
     * Clears the main_autho_agree_fail flag before starting, records the click and shows a toast.
     * The result is handed to MainAuthoDialogAuthCallback. The overlay stays visible in this
     * method.
     */
    final void authorizeTaobao() {
        prefs.putBoolean("main_autho_agree_fail", false);
        prefs.apply();

        try {
            JSONObject props = new JSONObject();
            props.put(TrackKeys.DIALOG_NAME, "前置授权弹窗");
            props.put(TrackKeys.DIALOG_CONTENT, "");
            props.put(TrackKeys.CLICK_BUTTON,
                    useFirstImage ? "" : "");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_CLICK, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ToastUtils.showToast(getContext(), "正在前往淘宝登录...", false);
        AppFacade.getInstance().getAuthService().authorizationTaobao("", new MainAuthoDialogAuthCallback(this));
    }

    public void show() {
        try {
            JSONObject props = new JSONObject();
            props.put(TrackKeys.DIALOG_NAME, "前置授权弹窗");
            props.put(TrackKeys.DIALOG_CONTENT, "");
            SensorsDataAPI.sharedInstance().track(TrackEvents.DIALOG_SHOW, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The image is loaded before the view becomes visible, and the show event is recorded even
        // if loading later fails.
        this.loadImage();
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Only hides the view. The dialog controller stays off, as setup left it.
        setVisibility(GONE);
    }
}
