/*
 * A dialog-style screen for a three-day new-user point task. Two JSON strings arrive as route
 * parameters: the user's sign info and the task settings. onCreate applies a fade transition,
 * inflates the layout and creates the network controller. It then finds the views and calls
 * bindData, which parses both strings to pick the button state, the lit day icons and the reward
 * texts. The get-task button hands off to GetPointTaskClickListener, which uses netRequest and
 * reports back through fetchTaskData. onDestroy releases the controller.
 */
package com.obraren.vipgift.main.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.net.NewUserTaskNetController;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.bean.SettingBean;
import com.obraren.vipgift.main.mall.bean.UserSignInfoBean;

/**
 * 新用户积分任务领取弹窗
 */
@Route(path = "/mall/NewUserPointTaskDialogActivity")
public class NewUserPointTaskDialogActivity extends BaseActivity {

    /**
     * JSON of a UserSignInfoBean; when it is non-empty and parses to a non-null bean, the user is
     * treated as already having joined the task.
     */
    @Autowired
    protected String userSignInfo;

    /**
     * JSON of a SettingBean giving the browsing rule and the reward shown for each of the three
     * days.
     */
    @Autowired
    protected String settingStr;

    /** 任务进度，第一天、第二天、 第三天*/
    private final int dayOne = 1, dayTwo = 2, dayThree = 3;

    private TextView descTv;
    /**
     * Each day has a highlighted icon and a normal icon; showDayProgress makes one of each pair
     * visible and hides the other.
     */
    private ImageView firstDayIcon;
    private ImageView firstDayIconNormal;
    private TextView firstDayMoney;
    private ImageView secondDayIcon;
    private ImageView secondDayIconNormal;
    private TextView secondDayMoney;
    private ImageView thirdDayIcon;
    private ImageView thirdDayIconNormal;
    private TextView thirdDayMoney;
    TextView getTaskBtn;
    TextView bottomDescTv;
    /**
     * Created in onCreate and read by GetPointTaskClickListener when the button is tapped;
     * destroyed and set to null in onDestroy.
     */
    NewUserTaskNetController netRequest;

    private PreferenceHelper utilsHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fade pair makes the screen appear like a dialog; finish() applies the same pair on
        // exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_new_user_point_task_dialog);

        // Created before the views are wired, so it already exists when the get-task button can be
        // tapped.
        netRequest = new NewUserTaskNetController(this);

        initViews();
        // Must follow initViews, because bindData sets text and visibility on the views found
        // there.
        bindData();
    }

    private void initViews() {
        descTv = findViewById(R.id.desc_tv);
        firstDayIcon = findViewById(R.id.first_day_iv);
        firstDayIconNormal = findViewById(R.id.first_day_iv_normal);
        firstDayMoney = findViewById(R.id.first_day_money);

        secondDayIcon = findViewById(R.id.second_day_iv);
        secondDayIconNormal = findViewById(R.id.second_day_iv_normal);
        secondDayMoney = findViewById(R.id.second_day_money);

        thirdDayIcon = findViewById(R.id.third_day_iv);
        thirdDayIconNormal =  findViewById(R.id.third_day_iv_normal);
        thirdDayMoney = findViewById(R.id.third_day_money);

        getTaskBtn = findViewById(R.id.get_task_btn);
        bottomDescTv = findViewById(R.id.bottom_desc_tv);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getTaskBtn.setOnClickListener(new GetPointTaskClickListener(this));
    }


    /**
     * Both branches post to the UI thread through ThreadHelper. Progress 1 selects the success
     * runnable; any other value, such as the 0 sent after a failed request, selects the failure
     * runnable.
     */
    final void fetchTaskData(final int progress) {
        if(progress == dayOne){
            // 选择开启任务
            ThreadHelper.runOnUiThread(new NewUserPointTaskSuccessRunnable(this));
        }else{
            // 错误处理
            ThreadHelper.runOnUiThread(new NewUserPointTaskFailRunnable(this));
        }
    }


    /**
     * Decides the button state from userSignInfo and fills the rule and reward texts from
     * settingStr; each string is handled on its own, so either may be empty.
     */
    private void bindData() {
        LogUtils2.log("userSignInfo=" + userSignInfo);
        LogUtils2.log("settingStr=" + settingStr);

        // Visible by default; it is hidden only when the sign info parses to a non-null bean.
        getTaskBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userSignInfo)) {
            // 判断已触发
            UserSignInfoBean userSignInfoBean = JSON.parseObject(userSignInfo, UserSignInfoBean.class);
            // A null parse result falls through to the same not-joined state as an empty string:
            // button visible, bottom text hidden, no-participate event logged.
            if (userSignInfoBean != null) {

                // totalCount picks how many day icons are lit; values other than 1, 2 or 3 leave
                // the icons as the layout set them.
                showDayProgress(userSignInfoBean.getTotalCount());

                // INVISIBLE rather than GONE keeps the button's space, so the bottom text appears
                // without shifting the layout.
                getTaskBtn.setVisibility(View.INVISIBLE);
                bottomDescTv.setVisibility(View.VISIBLE);
                // 埋点note 展示赚钱任务弹窗，已参加
                EventTracker.getInstance(this).track("show", "dialog_show_by_participate", "", "", "");
            } else {
                // 判断未触发 或 接口错误
                getTaskBtn.setVisibility(View.VISIBLE);
                bottomDescTv.setVisibility(View.INVISIBLE);
                EventTracker.getInstance(this).track("show", "dialog_show_by_no_participate","","","");
            }

        } else {
            // 判断未触发 或 接口错误
            getTaskBtn.setVisibility(View.VISIBLE);
            bottomDescTv.setVisibility(View.INVISIBLE);
            EventTracker.getInstance(this).track("show", "dialog_show_by_no_participate","","","");
        }

        // With empty settings or a null parse, the description and reward texts keep their layout
        // defaults.
        if (!TextUtils.isEmpty(settingStr)) {
            SettingBean settingBean = JSON.parseObject(settingStr, SettingBean.class);
            if (settingBean != null) {
                // viewTime is divided by 1000 for display in seconds, so a value of 15000 shows as
                // 15.
                descTv.setText("每天浏览不少于" + settingBean.getProductNum() + "件商品，每件浏览" + (settingBean.getViewTime() / 1000) + "秒以上");
                firstDayMoney.setText(settingBean.getMoneyFirstDay()+"元");
                secondDayMoney.setText(settingBean.getMoneySecondDay()+"元");
                thirdDayMoney.setText(settingBean.getMoneyThirdDay()+"元");
            }
        }

    }


    /**
     * 按已完成的天数点亮进度图标
     */
    public void showDayProgress(int day) {
        // Day 2, for example, lights the first two highlighted icons, hides their normal icons,
        // and leaves day three on its normal icon.
        switch (day) {
            case dayOne:
                firstDayIcon.setVisibility(View.VISIBLE);
                firstDayIconNormal.setVisibility(View.INVISIBLE);
                secondDayIcon.setVisibility(View.INVISIBLE);
                secondDayIconNormal.setVisibility(View.VISIBLE);
                thirdDayIcon.setVisibility(View.INVISIBLE);
                thirdDayIconNormal.setVisibility(View.VISIBLE);

                break;

            case dayTwo:
                firstDayIcon.setVisibility(View.VISIBLE);
                firstDayIconNormal.setVisibility(View.INVISIBLE);
                secondDayIcon.setVisibility(View.VISIBLE);
                secondDayIconNormal.setVisibility(View.INVISIBLE);
                thirdDayIcon.setVisibility(View.INVISIBLE);
                thirdDayIconNormal.setVisibility(View.VISIBLE);
                break;

            case dayThree:
                firstDayIcon.setVisibility(View.VISIBLE);
                firstDayIconNormal.setVisibility(View.INVISIBLE);
                secondDayIcon.setVisibility(View.VISIBLE);
                secondDayIconNormal.setVisibility(View.INVISIBLE);
                thirdDayIcon.setVisibility(View.VISIBLE);
                thirdDayIconNormal.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so the exit uses the fade pair instead of the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        netRequest.destroy();
        // Cleared after destroy so the released controller is no longer referenced.
        netRequest = null;
    }
}
