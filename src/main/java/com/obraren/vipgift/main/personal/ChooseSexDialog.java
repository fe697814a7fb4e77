/*
 * A full-screen dialog that lets the user pick male or female, highlights the choice, and on a new
 * pick saves it, sends analytics, updates the account and closes. The constructor inflates the
 * layout and fetches the account provider, then bindViews wires the click handlers and replays the
 * stored sex as highlight only. Callers set the mode with setUpgradeMode and call onShow once the
 * dialog is displayed. Until onShow runs, isShown stays false, and confirmSelection skips its
 * sticky event and route navigation. A tap on the side that is already selected only dismisses.
 */
package com.obraren.vipgift.main.personal;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.FunctionStatusHelper;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.event.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSexDialog extends Dialog {

    /**
     * Preference store: confirmSelection reads the launch-frequency value from it and writes the
     * sex-chosen flag to it.
     */
    private final PreferenceHelper prefs;

    private AccountService accountService;
    private UserInfoBean userInfo;

    /**
     * ARGB colours: the name of the selected sex is drawn in highlightColor and the other name in
     * normalColor.
     */
    private final int highlightColor = 0xffff4338;
    private final int normalColor = 0xff606060;
    /**
     * -1 means nothing is chosen yet. selectSex compares against this value to tell a repeated
     * tap, which only dismisses, from a new choice.
     */
    private int selectedSex = -1;
    /**
     * Set through setUpgradeMode. When true, taps on the background are ignored, and once onShow
     * has run the back key is ignored too.
     */
    boolean isUpgrade = false;
    private ImageView maleImg;
    private ImageView femaleImg;
    Context appContext;

    private ImageView maleIcon;
    private ImageView femaleIcon;
    private ImageView closeBtn;
    private TextView titleView;
    private TextView maleName;
    private TextView femaleName;

    /**
     * Only onShow sets this. Until then confirmSelection skips the sticky event and navigation,
     * and back presses are allowed even in upgrade mode.
     */
    private boolean isShown;
    /**
     * True only while bindViews replays the stored sex, so that selectSex updates the highlight
     * without calling confirmSelection.
     */
    private boolean loadingStoredSex;

    public ChooseSexDialog(@NonNull Context context) {
        super(context, R.style.choose_sex_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the layout cover the whole
        // screen, so the root view's click handler serves as the outside-tap area.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Outside taps go to the root view listener instead, which can honour upgrade mode.
        this.setCanceledOnTouchOutside(false);
        appContext = context.getApplicationContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_sex, null);
        this.setContentView(view);

        // Looks up the account provider by its route path. The user info is captured once here and
        // later supplies the avatar URL and nickname sent with updateSex.
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        userInfo = accountService.getUserInfo(appContext);

        prefs = PreferenceHelper.getInstance(getContext());

        bindViews(view);
    }

    private void bindViews(View view) {
        maleImg = view.findViewById(R.id.iv_choose_male);
        femaleImg = view.findViewById(R.id.iv_choose_female);
        maleIcon = view.findViewById(R.id.iv_icon_male);
        femaleIcon = view.findViewById(R.id.iv_icon_female);
        maleName = view.findViewById(R.id.tv_name_male);
        femaleName = view.findViewById(R.id.tv_name_female);
        closeBtn = view.findViewById(R.id.close_iv);
        titleView = view.findViewById(R.id.choose_sex_title);

        view.findViewById(R.id.layout_choose_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(PersonalizationUtils.SEX_FEMALE);
            }
        });
        view.findViewById(R.id.layout_choose_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(PersonalizationUtils.SEX_MALE);
            }
        });

        // A tap on the root view counts as a cancel: it closes the dialog and reports the
        // currently stored sex, unless upgrade mode forces a choice.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUpgrade) {
                    dismiss();
                    EventTracker.getInstance(appContext).track("click", "common_switch", "cancel", String.valueOf(PersonalizationUtils.getSex(v.getContext())));
                }
            }
        });

        // selectedSex starts at -1, so this call highlights the stored sex, without saving or
        // reporting it, unless getSex also yields -1.
        int sex = PersonalizationUtils.getSex(view.getContext());
        loadingStoredSex = true;
        selectSex(sex);
        loadingStoredSex = false;
    }

    /**
     * Call this before showing the dialog. The flag and the close icon decide whether the user can
     * leave without picking, and the show event is tagged app_upgrade or common_switch to match.
     */
    public void setUpgradeMode(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
        closeBtn.setVisibility(isUpgrade ? View.INVISIBLE : View.VISIBLE);
        MobclickAgent.onEvent(appContext, isUpgrade ? "upgrade_choose_sex_new_show" : "choose_sex_dialog_show");

        EventTracker.getInstance(appContext).track("show", isUpgrade ? "app_upgrade" : "common_switch", "", "");
    }

    public void setTitle(String title, int fontSize) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setTextSize(fontSize);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog unless it is both in upgrade mode and already shown. The close is
        // reported as a cancel together with the stored sex.
        if (!isUpgrade || !isShown) {
            super.onBackPressed();
            EventTracker.getInstance(appContext).track("click", "common_switch", "cancel", String.valueOf(PersonalizationUtils.getSex(appContext)));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        appContext = null;
    }

    /**
     * A repeat of the current choice just dismisses. Any value other than SEX_FEMALE, including -1
     * or 0, takes the else branch and highlights male. Outside the initial load, a new choice is
     * saved at once through confirmSelection, which also dismisses.
     */
    public void selectSex(int sex) {
        if (selectedSex == sex) {
            dismiss();
            return;
        }

        selectedSex = sex;

        if (sex == PersonalizationUtils.SEX_FEMALE) {
            maleImg.setSelected(false);
            maleIcon.setSelected(false);
            femaleImg.setSelected(true);
            femaleIcon.setSelected(true);
            maleName.setTextColor(normalColor);
            femaleName.setTextColor(highlightColor);
        } else {
            maleImg.setSelected(true);
            maleIcon.setSelected(true);
            femaleImg.setSelected(false);
            femaleIcon.setSelected(false);
            maleName.setTextColor(highlightColor);
            femaleName.setTextColor(normalColor);
        }
        if (!loadingStoredSex) {
            confirmSelection();
        }
    }


    /**
     * Call this when the dialog is displayed. It turns on the shown-only steps of confirmSelection
     * and resyncs selectedSex with storage. Example: if the stored sex is female, tapping female
     * then only dismisses, while tapping male saves and dismisses.
     */
    public void onShow() {
        isShown = true;

        try {
            JSONObject data = new JSONObject();
            data.put(TrackKeys.ELEMENT_NAME,"选择性别弹窗");
            data.put(TrackKeys.PAGE_NAME,"首页");
            SensorsDataAPI.sharedInstance().track(TrackEvents.ELEMENT_CLICK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        selectedSex = PersonalizationUtils.getSex(getContext());
        // During binding, a stored 0 was highlighted as male by the else branch. This clears both
        // sides so that no choice appears picked.
        if (selectedSex == 0) {
            maleImg.setSelected(false);
            maleIcon.setSelected(false);
            femaleImg.setSelected(false);
            femaleIcon.setSelected(false);

            maleName.setTextColor(normalColor);
            femaleName.setTextColor(normalColor);
        }
    }


    /**
     * The steps run in this order: store the sex, post the optional sticky event and navigate
     * (only after onShow), set the local flags, send analytics, update the server, track the
     * confirm, then dismiss.
     */
    private void confirmSelection() {
        PersonalizationUtils.setSex(getContext(), selectedSex);

        if (isShown) {
            // The event is posted unless the stored launch-frequency value is exactly 1. A missing
            // value reads as 0, so the event is still posted.
            if (prefs.getInt("app_launch_frequency", 0) != 1) {
                EventBus.getDefault().postSticky(new ActivityEvent(15));
            }
        }

        // Navigation needs all three: the dialog has been shown, the account is logged in, and
        // UserManager holds a non-empty route URL.
        if (isShown && accountService.isLogin(getContext()) && !TextUtils.isEmpty(UserManager.getInstance().getZeroRoutUrl())) {
            UrlRouter.navigate(UserManager.getInstance().getZeroRoutUrl(), getContext());
        }

        FunctionStatusHelper.setMaleSelected(selectedSex == PersonalizationUtils.SEX_MALE);
        prefs.putBoolean("has_select_sex_by_authorize_process", true);
        prefs.apply();

        if (selectedSex == PersonalizationUtils.SEX_FEMALE) {
            MobclickAgent.onEvent(appContext, isUpgrade ? "upgrade_choose_sex_new_female" : "choose_sex_dialog_female");
        } else {
            MobclickAgent.onEvent(appContext, isUpgrade ? "upgrade_choose_sex_new_male" : "choose_sex_dialog_male");
        }

        // The server update runs only when the account reports user info. Any value other than
        // SEX_MALE is sent as SEX_FEMALE, and a failure is only printed, so the dialog still
        // closes.
        if (accountService.getUserInfo() != null) {
            try {
                accountService.updateSex(userInfo.getHeadImgUrl(), userInfo.getNickName(), selectedSex == PersonalizationUtils.SEX_MALE ? PersonalizationUtils.SEX_MALE : PersonalizationUtils.SEX_FEMALE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The confirm event carries the chosen value as a string, for example "1" if SEX_MALE is
        // 1, under the current mode's category.
        EventTracker.getInstance(appContext).track("click", isUpgrade ? "app_upgrade" : "common_switch", "confirm_choose", String.valueOf(selectedSex));
        dismiss();
    }
}
