/*
 * Shows the user's login state and keeps it current from EventBus login events. Creating the view
 * goes through an analytics aspect: onCreateView builds a join point from the static part prepared
 * at class load, and the aspect's closure runs onCreateViewBody. That body inflates the layout,
 * sets up the views and subscribes the fragment. A matching event refreshes the status text and
 * switches which of the login and logout buttons is visible. The subscription stays until
 * onDestroy.
 */
package com.obraren.vipgift.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.fragment.BaseLoadingFragment;
import com.obraren.vipgift.main.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseLoadingFragment {
    // join point for the analytics aspect woven around onCreateView
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

    /**
     * Assigned in onCreateViewBody before initViews runs.
     */
    private View rootView;
    // 用户信息
    private UserInfoBean userInfo;

    /**
     * The two buttons are shown one at a time: login when no user info exists, logout otherwise.
     */
    private Button loginButton;
    private Button logoutButton;
    private EditText inputText;
    private TextView statusText;
    private AccountService accountManager;

    static {
        // Must run before any onCreateView call, because that method reads onCreateViewJoinPoint.
        initJoinPoints();
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point carries the three original arguments for the aspect.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // Order matches onCreateViewBody's parameters: the fragment first and the join point
            // last.
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            // the closure calls onCreateViewBody when the aspect proceeds
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, so checked exceptions from the aspect need no
            // declaration.
            throw sneakyThrow(throwable);
        }
    }

    static final View onCreateViewBody(MineFragment mineFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint) {
        // Inflating with a null parent means layout params from the container are not applied to
        // the root view.
        View inflate = layoutInflater.inflate(R.layout.main_fragment_mine, null);
        mineFragment.rootView = inflate;
        mineFragment.initViews();
        // Registration lasts until onDestroy, not until the view is destroyed. A recreated view
        // would register again, and EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(mineFragment)) {
            EventBus.getDefault().register(mineFragment);
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewBody.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 刷新登录状态
     */
    private void refreshLoginStatus() {
        // A null result is treated as logged out.
        userInfo = accountManager.getUserInfo(getContext());
        if (userInfo == null) {
            statusText.setText("当前登录状态：还没登录");
            loginButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
        } else {
            statusText.setText("当前登录状态：已登录\n"
                    + "邀请码：" + userInfo.getInviteCode() + ""
                    + userInfo.getBalance() + ""
                    + userInfo.getIntegralBalance());
            loginButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN delivery means the view updates in refreshLoginStatus run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent accountEvent) {
        switch (accountEvent.getWhat()) {
            // Codes 3 and 6 both refresh the status. Every other code is ignored.
            case 3:
                refreshLoginStatus();
                break;
            case 6:
                refreshLoginStatus();
                break;
            default:
                break;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        // The signature describes the public onCreateView with its three parameter types and
        // names, returning View.
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.obraren.vipgift.main.mine.MineFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable escapes without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
