/*
 * An activity form of the sex picker, opened by route path and using the same layout as the
 * dialog. Route parameters set the title, whether closing is blocked (isForceChoose), and whether
 * closing announces a ChooseSexEvent. onCreate binds the views through ButterKnife, applies the
 * parameters, then wires the clicks and highlights the stored sex. Here, tapping a side only moves
 * the highlight. The background tap and the back key both end in the overridden finish, which
 * posts the event when requested and fades out.
 */
package com.obraren.vipgift.main.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.event.ChooseSexEvent;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.main.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 性别选择窗口
 */
@Route(path = "/main/personal/ChooseSexDialogActivity")
public class ChooseSexDialogActivity extends BaseActivity {

    private AccountService accountService;
    private UserInfoBean userInfo;

    @BindView(R.id.layout_bg)
    View mLayoutBg;

    @BindView(R.id.iv_choose_male)
    ImageView mChooseMaleImg;

    @BindView(R.id.iv_choose_female)
    ImageView mChooseFemaleImg;

    @BindView(R.id.iv_icon_male)
    ImageView mIconMale;

    @BindView(R.id.iv_icon_female)
    ImageView mIconFemale;

    @BindView(R.id.close_iv)
    ImageView mTvClose;

    @BindView(R.id.tv_name_male)
    TextView mTvNameMale;

    @BindView(R.id.tv_name_female)
    TextView mTvNameFemale;

    @BindView(R.id.choose_sex_title)
    TextView mChooseSexTitle;

    private final int highlightColor = 0xffff4338;
    private final int normalColor = 0xff606060;
    private int selectedSex = -1;
    /**
     * Holds this activity: set in onCreate, cleared in onDestroy, and passed to the tracking
     * calls.
     */
    Context context;

    /**
     * 标题
     */
    @Autowired(name = "title")
    protected String title;

    /**
     * When true, finish posts ChooseSexEvent(1) on the default EventBus.
     */
    @Autowired(name = "isSelectAfterRefreshClassify")
    protected boolean isSelectAfterRefreshClassify;

    /**
     * true: 强制选择 cancel后弹窗将无法消失
     * false: 正常情况
     * 默认为false
     */
    @Autowired(name = "isForceChoose")
    protected boolean isForceChoose;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.layout_choose_sex);
        // This must follow setContentView so that the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        userInfo = accountService.getUserInfo(context);

        // An empty or absent title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            mChooseSexTitle.setText(title);
        }
        // In forced mode the close icon is hidden but keeps its space, and the show analytics are
        // tagged as upgrade.
        mTvClose.setVisibility(isForceChoose ? View.INVISIBLE : View.VISIBLE);
        MobclickAgent.onEvent(context, isForceChoose ? "upgrade_choose_sex_new_show" : "choose_sex_dialog_show");

        EventTracker.getInstance(context).track("show", isForceChoose ? "app_upgrade" : "common_switch", "", "");
        bindClickListeners();

    }

    private void bindClickListeners() {
        findViewById(R.id.layout_choose_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(PersonalizationUtils.SEX_FEMALE);
            }
        });
        findViewById(R.id.layout_choose_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSex(PersonalizationUtils.SEX_MALE);
            }
        });

        // A background tap cancels unless the choice is forced. It finishes first, then tracks the
        // stored sex.
        mLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isForceChoose) {
                    finish();
                    EventTracker.getInstance(context).track("click", "common_switch", "cancel", String.valueOf(PersonalizationUtils.getSex(v.getContext())));
                }
            }
        });

        // selectedSex starts at -1, so any stored value other than -1 is highlighted. Any value
        // that is not female shows as male.
        int sex = PersonalizationUtils.getSex(this);
        selectSex(sex);
    }

    @Override
    public void onBackPressed() {
        // In forced mode back does nothing, so neither the back key nor a background tap closes
        // the screen.
        if (!isForceChoose) {
            super.onBackPressed();
            EventTracker.getInstance(context).track("click", "common_switch", "cancel", String.valueOf(PersonalizationUtils.getSex(context)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    public void finish() {
    	// This is posted before super.finish. It is not sticky, so only subscribers registered at
    	// that moment receive it.
    	if(isSelectAfterRefreshClassify){
    		EventBus.getDefault().post(new ChooseSexEvent(1));
    	}
    	super.finish();
    	// Replaces the default close transition with a fade.
    	overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Only updates the highlight, and a repeat of the current value is ignored. SEX_FEMALE
     * highlights female, and every other value highlights male.
     */
    public void selectSex(int sex) {
        if (selectedSex == sex) {
            return;
        }
        selectedSex = sex;

        if (sex == PersonalizationUtils.SEX_FEMALE) {
            mChooseMaleImg.setSelected(false);
            mIconMale.setSelected(false);
            mChooseFemaleImg.setSelected(true);
            mIconFemale.setSelected(true);
            mTvNameMale.setTextColor(normalColor);
            mTvNameFemale.setTextColor(highlightColor);

        } else {
            mChooseMaleImg.setSelected(true);
            mIconMale.setSelected(true);
            mChooseFemaleImg.setSelected(false);
            mIconFemale.setSelected(false);
            mTvNameMale.setTextColor(highlightColor);
            mTvNameFemale.setTextColor(normalColor);
        }
    }
}
