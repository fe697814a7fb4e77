/*
 * Hosts the app's main tab screen: a ViewPager of fragments driven by a MainTabBar, whose tabs are
 * built only after a MainTabEvent carries tab data from the network. onCreate wires the views,
 * broadcast receivers and EventBus, then spreads startup work over delayed tasks at 1, 2 and 3
 * seconds. EventBus handlers on the main thread update red points, the cart count, the error view
 * and the tabs. Once tabsLoaded is true, tabValue picks the tab to select. Several preference
 * flags decide whether the authorization dialog shows, and back presses pass through dialogs
 * before a double-press exit check. onDestroy undoes the registrations and may write
 * pendingClipboardText to the clipboard.
 */
package com.obraren.vipgift.main.main;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.obraren.vipgift.base.MainThreadPoster.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInstallUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.activity.BaseLoadingActivity;
import com.obraren.vipgift.business.ad.AdManager;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.fragment.BaseFragment;
import com.obraren.vipgift.business.mall.AnalysisCartsManager;
import com.obraren.vipgift.business.net.NetWorkChangeBroadcastReceiver;
import com.obraren.vipgift.business.push.PushProviderService;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.ShopPageStateManager;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.brand.BrandBuyFragment;
import com.obraren.vipgift.main.category.CategoryFragment;
import com.obraren.vipgift.main.classify.ClassifyFragment;
import com.obraren.vipgift.main.collectCenter.CollectCenterFragment;
import com.obraren.vipgift.main.event.ClassifyInfosEvent;
import com.obraren.vipgift.main.financing.DefaultFragment;
import com.obraren.vipgift.main.home.HomeFragment;
import com.obraren.vipgift.main.home.event.ActivityEvent;
import com.obraren.vipgift.main.legendary.LegendaryCouponFragment;
import com.obraren.vipgift.main.main.data.MainTabBean;
import com.obraren.vipgift.main.main.data.MainTabDataBean;
import com.obraren.vipgift.main.main.event.MainTabEvent;
import com.obraren.vipgift.main.main.startup.MainPresenter;
import com.obraren.vipgift.main.main.tabdata.TabDataLoader;
import com.obraren.vipgift.main.main.view.ExitSignInTipDialog;
import com.obraren.vipgift.main.main.view.MainAuthoDialog;
import com.obraren.vipgift.main.main.view.MainGuideChooseSexView;
import com.obraren.vipgift.main.main.view.MainTabBar;
import com.obraren.vipgift.main.main.view.SplashScreen;
import com.obraren.vipgift.main.main.view.TestModeDialog;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.mine.NewestMineFragment;
import com.obraren.vipgift.main.mine.event.MineRefreshEvent;
import com.obraren.vipgift.main.personal.ChooseSexDialog;
import com.obraren.vipgift.main.search.SearchFragment;
import com.obraren.vipgift.main.shop.ShopFragment;
import com.obraren.vipgift.main.task.manager.TaskManager;
import com.obraren.vipgift.main.upgrade.UpgradeChecker;
import com.obraren.vipgift.main.zero.dialog.ExitZeroTipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/main/MainActivity")
@SensorsDataIgnoreTrackAppViewScreen
public class MainActivity extends BaseLoadingActivity {

    /**
     * Window in milliseconds within which a second back press exits; see onBackPressed.
     */
    private static final int BACK_EXIT_INTERVAL_MS = 1500;

    /**
     * Target of the ARouter injector for the tabValue extra; selectTabByValue matches it against
     * each fragment's key_tab_value to choose the page.
     */
    @Autowired(name = "tabValue")
    protected int tabValue;
    /**
     * Forwarded to every fragment as the classify_index extra in onNewIntent.
     */
    @Autowired(name = "classifyIndex")
    protected int classifyIndex;

    /**
     * Forwarded as is_scroll_to_flow_list_home_page in onNewIntent; with no name on the
     * annotation, the field name is the extra key.
     */
    @Autowired
    protected boolean isScrollToFlowListByHomePage;

    ViewPager viewPager;
    MainTabBar tabBar;
    @BindView(R.id.iv_main_tab_bar_bg)
    ImageView mIvMainTabBarBg;
    CommonErrorView errorView;

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long lastBackPressTime;
    MainGuideChooseSexView guideChooseSexView;
    AccountService accountService;
    /**
     * Index into fragments that getCurrentFragment returns; starts at 0.
     */
    int currentTabIndex = 0;

    /**
     * Runs first-launch checks and background data loading; set to null in onDestroy.
     */
    MainPresenter mainPresenter;

    private PushProviderService pushService;

    /**
     * Rebuilt each time the tabs are rebuilt and null until then, which selectTabByValue checks
     * before it scans.
     */
    private MainPagerAdapter fragmentAdapter;
    ArrayList<BaseFragment> fragments;
    private HomeReceiver homeKeyReceiver;
    /**
     * Stamped in onCreate; onResume refreshes the home config once more than four hours have
     * passed since it. -1 means not yet set.
     */
    private long lastLaunchTime = -1;
    /**
     * -1 means no fetch yet; refreshCartData skips its work while less than five minutes have
     * passed since this time.
     */
    private long lastFetchTime = -1;

    /**
     * Computed once in onCreate; read by shouldShowAuthoDialog and by onBackPressed, which closes
     * the dialog only when it is true.
     */
    private boolean isTaobaoAuthorized;
    private MainAuthoDialog authoDialog;
    /**
     * Becomes true only after network tabs are applied; until then selectTabByValue does nothing.
     */
    private boolean tabsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the push service is set up ahead of the base activity's
        // own setup.
        initPushService();
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, true);
        
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        setContentView(R.layout.main_activity_main);
        
        // ButterKnife binds only mIvMainTabBarBg; the other views are found by id in bindViews,
        // and both need the layout to be set first.
        ButterKnife.bind(this);
        
        // Paired with the unregister call in onDestroy; from here on the @Subscribe handlers below
        // receive events.
        EventBus.getDefault().register(this);

        // Listens for connectivity changes until onDestroy unregisters it.
        networkReceiver = new NetWorkChangeBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        // Looked up by route path and cast; many methods below call accountService directly, so it
        // must be set before they run.
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        mainPresenter = new MainPresenter(this);
        
        // bindViews assigns viewPager and tabBar, and setupViewPager reads both, so this order is
        // required.
        bindViews();
        setupViewPager();
        
        
        tabBar.initTabs();
        
        
        // Returns at once here because tabsLoaded is still false; the real selection happens when
        // tab data arrives in applyTabEvent.
        selectTabByValue();
        
        
        isTaobaoAuthorized = AppInstallUtils.isAppInstalled(this, "");
        mainPresenter.checkFirstLaunch();
        
        // Startup work is staggered: one UI task at 1 s, a background task at 2 s and a UI task at
        // 3 s. lastLaunchTime is stamped here for the four-hour check in onResume.
        ThreadHelper.runOnUiThreadDelayed(new InitDelayTask(this), 1000);
        lastLaunchTime = System.currentTimeMillis();
        ThreadHelper.runOnUiThreadDelayed(new LaunchDelayTask(this), 3000);
        ThreadHelper.runInBackgroundDelayed(new LoadDelayTask(this), 2000);
        
        // The test-mode button appears only in debug builds.
        setupTestMode();
        
        // Raises a stored counter on every creation of this activity.
        recordAdvDialogLaunch(this);
        
        
        // Created before registration, because registerHomeReceiver passes this field to
        // registerReceiver.
        homeKeyReceiver = new HomeReceiver();
        registerHomeReceiver(this);
        
        
        Log.i("","");

    }
    
    /**
     * Reads, increments and writes back a counter; for example, a stored 2 becomes 3, and a
     * missing value becomes 1.
     */
    private void recordAdvDialogLaunch(Context context) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        int launchCount = prefs.getInt("is_first_login_by_adv_dialog", 0);
        launchCount++;
        prefs.putInt("is_first_login_by_adv_dialog", launchCount);
        prefs.apply();
    }
    
    /**
     * Builds a fresh checker on each call; initLaunchState invokes it.
     */
    private void checkForUpgrade() {
        UpgradeChecker upgradeChecker = new UpgradeChecker(this);
        upgradeChecker.check();
    }
    
    
    /**
     * Reacts to the Home key. Android sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", and
     * the receiver may then copy pendingClipboardText to the clipboard.
     */
    public class HomeReceiver extends BroadcastReceiver {  
        /** 
         * 广播中关闭原因的键 
         */  
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";  
  
        /** 
         * 对应 SYSTEM_DIALOG_REASON_KEY 键的各种内容 
         */  
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY_VALUE     = "homekey";  
  
        @Override  
        public void onReceive(Context context, Intent intent) {
              // Does nothing while the activity's isPause flag is set or the intent has no action.
              if (!isPause && null != intent.getAction()) {  
                 if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {  
                   String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                   if (SYSTEM_DIALOG_REASON_HOME_KEY_VALUE.equals(reason)) {
                          ClipboardManager cmb = (ClipboardManager) context.getSystemService( 
                                  Context.CLIPBOARD_SERVICE); 
                          CharSequence oriCode = cmb.getText(); 
                          
                          // 剪贴板已是自己的邀请码时不覆盖
                          if (oriCode != null && oriCode.toString().trim().length() > 0 && accountService.isLogin(context.getApplicationContext())) {
                              String localCode = accountService.getUserInfo(context).getInviteCode(); 
                              
                              if (localCode != null && localCode.equals(oriCode)) {
                                  return;
                              }
                          }
                          
                          // Otherwise the pending text overwrites the clipboard and a
                          // paste_clipboard event is tracked; with no pending text, nothing
                          // changes.
                          if (!TextUtils.isEmpty(pendingClipboardText)) {
                              cmb.setText(pendingClipboardText);
                              EventTracker.getInstance(context).track("other", "main_page", "paste_clipboard", "", "", "");
                          }
                          
                     } 
                 }  
              } 
        }
    }  

    /**
     * Any exception from building or sending the request is printed and swallowed; the reply goes
     * to ConfigResponseListener or ConfigErrorListener.
     */
    final void fetchAppConfig() {
        MallDataRequester requester = new MallDataRequester(this);
        String testCode = "";
        
        try {
            requester.requestData(1034, testCode, new ConfigResponseListener(this), new ConfigErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the shared TabDataLoader for data with PopupDataListener as the handler and no error
     * listener; exceptions are only printed.
     */
    private void loadPopupAd() {
        TabDataLoader loader = TabDataLoader.getInstance(this);
        try {
            loader.requestTabData(this, new PopupDataListener(this), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Checks for an upgrade and counts launches. On the first run it marks the main guide as shown
     * and sets main_autho_agree_fail instead of loading the popup ad; on later runs it loads the
     * popup ad.
     */
    final void initLaunchState() {
        checkForUpgrade();

        // 本地保存的启动信息
        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        int launchFrequency = prefs.getInt("app_launch_frequency", 0);
        launchFrequency++;
        prefs.putInt("app_launch_frequency", launchFrequency);
        prefs.commit();
        
        
        // show_guide_main defaults to true, so the first run takes this branch;
        // main_autho_agree_fail, set here, is one of the inputs that can make
        // shouldShowAuthoDialog return true.
        if (prefs.getBoolean("show_guide_main", true)) {
            prefs.putBoolean("show_guide_main", false);
            prefs.putBoolean("main_autho_agree_fail", true);
            prefs.commit();
        } else {
            loadPopupAd();
        }

        // When the authorization dialog will not show, a sticky ActivityEvent(15) is posted so
        // later subscribers still get it, and the dialog controller is enabled; ActivityEvent(17)
        // goes out in every case.
        if (!shouldShowAuthoDialog()) {
            EventBus.getDefault().postSticky(new ActivityEvent(15));
            AppFacade.getInstance().getDialogController().setShowEnabled(true);
        }
        EventBus.getDefault().post(new ActivityEvent(17));
    }

    /**
     * Re-selects the tab for the current tabValue, then passes the intent to every fragment with
     * two extras added.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabByValue();
        
        if (fragments != null) {
            int index = 0;
            for (int size = fragments.size(); index < size; index++) {
                BaseFragment fragment = fragments.get(index);
                // The same intent gets the same extras on each pass, so every fragment sees
                // identical values.
                intent.putExtra("classify_index",classifyIndex);
                intent.putExtra("is_scroll_to_flow_list_home_page",isScrollToFlowListByHomePage);
                fragment.onNewIntent(intent);
            }
        }
    }

    /**
     * 初始化推送服务
     */
    private void initPushService() {
        bindPushService();
    }

    /**
     * The provider is looked up by route path and init is called at once, so the lookup must
     * succeed.
     */
    private void bindPushService() {
        pushService = (PushProviderService) ARouter.getInstance()
                .build("/push/provider/PushProviderService")
                .navigation();
        pushService.init();
    }

    private void bindViews() {
        authoDialog = (MainAuthoDialog) findViewById(R.id.dialog_autho_taobao);
        viewPager = (ViewPager) findViewById(R.id.main_fragment_container);
        tabBar = (MainTabBar) findViewById(R.id.main_tablayout);

        // Dismissal of the splash screen is reported to SplashDismissListener, and a default_page
        // show event is tracked as it appears.
        splashScreen = (SplashScreen) findViewById(R.id.layout_startup);
        splashScreen.setOnDismissListener(new SplashDismissListener(this));
        EventTracker.getInstance(this).track("show", "default_page", "", "", "");
        PreferenceHelper prefs = PreferenceHelper.getInstance(this);

        // The mine guide flag is applied only when it was saved before, so on a fresh install the
        // tab bar keeps its own default.
        if (prefs.contains("show_guide_mine")) {
            boolean hasShowGuide = prefs.getBoolean("show_guide_mine", false);
            tabBar.setShowMineGuide(hasShowGuide);
        }
        errorView = (CommonErrorView) findViewById(R.id.layout_error);
        // Retry on the error view first resends device activation if an earlier upload failed,
        // clearing the flag so it is sent once. It then shows loading and reloads the background
        // data.
        errorView.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHelper prefs = PreferenceHelper.getInstance(view.getContext());
                if (prefs.getBoolean("upload_device_activate_fail", false)) {
                    prefs.putBoolean("upload_device_activate_fail", false);
                    prefs.apply();
                    accountService.uploadDeviceActivate();
                }
                
                errorView.showLoading();
                mainPresenter.initBackgroundData();
            }
        });
    }

    private void setupViewPager() {
        if (viewPager != null) {
            // Starts empty; createTabFragments replaces it with the real list.
            fragments = new ArrayList<>();
            viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
            tabBar.setViewPager(viewPager);
        }
    }

    /**
     * Set when loading the tabs fails (MainTabEvent code 3); the next onResume reloads the
     * background data and clears it.
     */
    private boolean pendingRefresh = false;
    
    
    /**
     * Code 1 shows the mine tab's red point and code 2 hides it; other codes, and any event after
     * destruction, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMinePageHotPointEvent(MineRefreshEvent event) {
        if (event == null || destroyed) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                tabBar.setShowMineRedPoint(true);
                tabBar.refreshRedPoint();
                break;

            case 2:
                tabBar.setShowMineRedPoint(false);
                tabBar.refreshRedPoint();
                break;
        }
    }

    /**
     * Only code 3 is handled. For a logged-in new user it enables and saves the mine guide red
     * point; then, if the user info says a phone is bound, it records that phone binding is no
     * longer needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        switch (event.getWhat()) {
            case 3:
                if (accountService.isLogin(this) && accountService.getUserInfo(this).isNewUser()) {
                    //首次登录设置个人中心小红点可显示
                    tabBar.setShowMineGuide(true);
                    PreferenceHelper prefs = PreferenceHelper.getInstance(this);
                    prefs.putBoolean("show_guide_mine", true);
                    prefs.apply();
                    tabBar.refreshRedPoint();
                    
                }
                
                UserInfoBean loginInfo = (UserInfoBean)(event.getData());
                if (loginInfo.hasBindPhone()) {
                    // Written to a separate preference file, version_upgrade_file, opened with
                    // mode 0.
                    PreferenceHelper prefs = PreferenceHelper.getInstance(getApplicationContext(), "version_upgrade_file", 0);
                    prefs.putBoolean("is_need_to_bind_phone_by_five", false);
                    prefs.apply();
                }
                
                
                break;
        }
    }

    /**
     * Code 2 sets up the cart analysis web view; other codes and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGlobalEvent(ClassifyInfosEvent event) {
        if (event != null) {
            switch (event.getWhat()) {
                case 2:
                    AnalysisCartsManager.getInstance(this).initWebView(this, false);
                    break;
            }
        }
    }

    /**
     * Code 2 carries tab data, so the error view is hidden and the tabs are rebuilt. Code 3 means
     * loading failed, so the error view shows and a reload is queued for the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainTabEvent event) {
        if (event == null || destroyed) {
            return;
        }

        switch (event.getWhat()) {
            case 2:
                errorView.hide();
                applyTabEvent(event);
                break;
                
            case 3:
                pendingRefresh = true;
                errorView.show();
                break;
        }
    }

    /**
     * Code 3 carries the cart count as an Integer for the tab bar badge; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMallEvent(MallEvent event) {
        if (event == null || destroyed) {
            return;
        }

        switch (event.getWhat()) {
            case 3:
                int count = (Integer)event.getData();
                tabBar.setCartCount(count);
                break;

            default:

                break;
        }
    }

    /**
     * Acts only when the data is a MainTabDataBean. It may show the authorization dialog, loads
     * the tab bar background sized to screen width by tab height, rebuilds the tabs, and then
     * selects a tab.
     */
    private void applyTabEvent(MainTabEvent event) {
        if (event != null) {
            Object obj = event.getData();

            if (obj != null && obj instanceof MainTabDataBean) {
                if (shouldShowAuthoDialog()) {
                     authoDialog.show();
                }

                final MainTabDataBean value = (MainTabDataBean) obj;
                if (!TextUtils.isEmpty(value.getTabThemeBgImg())) {
                    Glide.with(this).load(value.getTabThemeBgImg()).override(DensityUtils.getScreenWidth(), getResources().getDimensionPixelSize(R.dimen.main_tab_height)).into(mIvMainTabBarBg);
                }
                updateTabs(value.getTabList());
                tabBar.setTabsFromNet(true);
                // Must be set before selectTabByValue, which returns early while it is false.
                tabsLoaded = true;
                selectTabByValue();
            }
        }
    }

    /**
     * A null or empty list leaves the current tabs in place; otherwise the pager views and tabs
     * are cleared before the new fragments are built.
     */
    private void updateTabs(ArrayList<MainTabBean> tabList) {
        
        Log.i("","");
        if (tabList != null && !tabList.isEmpty()) {
            viewPager.removeAllViews();
            tabBar.removeAllTabs();
            createTabFragments(tabList);

            tabBar.setTabList(tabList);

            UserManager.getInstance().setTabCount(tabList.size());
            
            String loginStatus = accountService.isLogin(this) ? "logined" : "unlogin";
            
            // Each rebuild tracks a main_tab event with the value 1000, tagged with the login
            // state.
            EventTracker.getInstance(this).track("main_tab", String.valueOf(1000), loginStatus);
            MobclickAgent.onEvent(getApplicationContext(), "main_tab_home_click");
        }
    }

    /**
     * Maps each tab bean to a fragment. A fixed set of ids picks a dedicated fragment, then
     * getIsCategoryTab 3, then tab types 4 and 2, and anything else falls back to
     * LegendaryCouponFragment. Example: id 2011 at index 2 makes a CollectCenterFragment and
     * stores a collect tab position of 3.
     */
    private void createTabFragments(ArrayList<MainTabBean> list) {
        ArrayList<BaseFragment> tmpFragments = new ArrayList<>();
        
        for (int i=0; i<list.size(); ++i) {
            BaseFragment fragment = null;
            MainTabBean tabBean = list.get(i);
            
            // Ids are checked before the category and type fields, so a tab with id 1001 becomes a
            // ShopFragment whatever its type.
            if (tabBean.getId() == 1000) {
                fragment = new HomeFragment();
            } else if (tabBean.getId() == 1001) {
                fragment = new ShopFragment();
            } else if (tabBean.getId() == 1002) {
                fragment = new NewestMineFragment();
            } else if (tabBean.getId() == 1007) {
                fragment = new SearchFragment();
            } else if (tabBean.getId() == 2011) {
                fragment = new CollectCenterFragment();
                UserManager.getInstance().setCollectTabPosition(i + 1);
            }  else if (tabBean.getId() == 2000) {
                fragment = new DefaultFragment();
            } else if (tabBean.getId() == 2010){
                fragment = new CategoryFragment();
            }  else if (tabBean.getIsCategoryTab() == 3) {
                fragment = new BrandBuyFragment();
            }
            else if (tabBean.getTabType() == 4) {
                fragment = new ClassifyFragment();
            }
            else if (tabBean.getTabType() == 2) {
                fragment = new DefaultFragment();
            } else {
                fragment = new LegendaryCouponFragment();
            }
            
            if (fragment != null) {
                // Each fragment gets its tab id under key_tab_value, which selectTabByValue
                // matches against tabValue, plus its url, search bar image and title.
                Bundle tabData = new Bundle();
                tabData.putInt("key_tab_value", tabBean.getId());
                tabData.putBoolean("key_tab_net", true);
                tabData.putString("url", tabBean.getRedirectUrl());
                tabData.putString("key_search_bar_bg_img", tabBean.getSearchBarBgImg());
                tabData.putString("title", tabBean.getTabName());
                fragment.setArguments(tabData);
                
                tmpFragments.add(fragment);
            }
        }
        
        // The new list replaces the old one, and a fresh adapter built over it is set on both the
        // tab bar and the pager.
        fragments = tmpFragments;
        fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager());
        fragmentAdapter.setFragments(fragments);
        
        // Any tab select listener is cleared before the adapter is swapped.
        tabBar.setOnTabSelectListener((OnTabSelectListener) null);
        tabBar.setAdapter(fragmentAdapter);

        viewPager.setAdapter(fragmentAdapter);
        fragmentAdapter.notifyDataSetChanged();

        // The limit equals the tab count, so every tab page stays alive and switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public BaseFragment getCurrentFragment() {
        
        return getFragment(currentTabIndex);
    }

    /**
     * Returns null when no fragments exist yet; otherwise position must be a valid index into the
     * list.
     */
    private BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }

        return null;
    }

    /**
     * Scans the adapter for the first fragment whose key_tab_value equals tabValue and moves to it
     * with smooth scrolling; with no match, the current page stays. For example, tabs with ids
     * 1000, 1001 and 1002 and a tabValue of 1002 select page 2.
     */
    private void selectTabByValue() {
        
        if (viewPager == null || !tabsLoaded || fragmentAdapter == null) {
            return;
        }
        
        int numTabs = fragmentAdapter.getCount();
        int j = 0;
        while (j < numTabs) {
            Fragment fragment = fragmentAdapter.getItem(j);
            if (fragment.getArguments().getInt("key_tab_value") == tabValue) {
                viewPager.setCurrentItem(j, true);
                return;
            }

            j++;
        }
    }
    
    /**
     * An open authorization dialog takes the press first. Otherwise, when there is no guide view
     * or it is fading, the current fragment may consume the press, then the zero-buy and sign-in
     * exit dialogs take precedence, and only after them the double-press exit check runs.
     */
    @Override
    public void onBackPressed() {
        if (authoDialog.isShown()) {
            // When isTaobaoAuthorized is false, the press is swallowed and the dialog stays open.
            if (isTaobaoAuthorized) {
                authoDialog.hide();
                PreferenceHelper prefs = PreferenceHelper.getInstance(this);
                // Saving main_has_close_autho_dialog keeps shouldShowAuthoDialog from returning
                // true again.
                prefs.putBoolean("main_has_close_autho_dialog", true);
                prefs.putBoolean("main_autho_agree_fail", false);
                prefs.commit();

                try {
                    JSONObject extras = new JSONObject();
                    extras.put(TrackKeys.POP_TITLE, "前置授权弹窗");
                    extras.put(TrackKeys.POP_BUTTON, "");
                    extras.put(TrackKeys.POP_URL, "");
                    SensorsDataAPI.sharedInstance().track(TrackEvents.POP_CLICK, extras);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // After the dialog closes, the sex-choice dialog opens and a sticky
                // ActivityEvent(20) is posted.
                ChooseSexDialog dialog = new ChooseSexDialog(this);
                dialog.setUpgradeMode(false);
                dialog.onShow();
                dialog.show();
                EventBus.getDefault().postSticky(new ActivityEvent(20));
            }
            
        }
        else if (guideChooseSexView == null || guideAnimating) {
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof DefaultFragment || fragment instanceof ClassifyFragment) {
                if (fragment.onBackPressed()) {
                    return;
                }
            }
            // Shows the zero-buy exit tip while hasShownZeroTip returns false, and consumes the
            // back press.
            if (UserManager.getInstance().isZeroBuy(this) && !UserManager.getInstance().hasShownZeroTip(this)) {
                ExitZeroTipDialog exitZeroTipDialog = new ExitZeroTipDialog(this);
                exitZeroTipDialog.show();
                return;
            }

            if (accountService.needShowSignInTip()) {
                ExitSignInTipDialog dialog = new ExitSignInTipDialog(this);
                dialog.show();
                return;
            }

            // Exit needs two presses within 1500 ms: presses at 10000 and 11200 exit, while
            // presses at 10000 and 11600 only show the toast again and restart the window.
            long now = System.currentTimeMillis();
            if (lastBackPressTime != 0 && now - this.lastBackPressTime <= BACK_EXIT_INTERVAL_MS) {
                super.onBackPressed();
            } else {
                lastBackPressTime = now;
                Toast.makeText(this, R.string.main_exit_backpress_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Undoes onCreate's registrations, releases the adapter's fragments and drops view references;
     * errorView and splashScreen are expected to have been set by bindViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterHomeReceiver(this);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);

        if (fragmentAdapter != null) {
            fragmentAdapter.releaseFragments();
            fragmentAdapter = null;
        }

        errorView.destroy();
        splashScreen.destroy();
        
        
        tabBar = null;
        fragments = null;
        viewPager = null;


        AdManager.getInstance(this).release();
        
        // Applies the same invite-code guard as HomeReceiver, but uses a flag instead of
        // returning, because the cleanup below must still run.
        if (!TextUtils.isEmpty(pendingClipboardText)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence oriCode = cmb.getText(); 
            
            boolean shouldWrite = true;
            
            // 剪贴板已是自己的邀请码时不覆盖
            if (oriCode != null && oriCode.toString().trim().length() > 0 && accountService.isLogin(getApplicationContext())) {
                String localCode = accountService.getUserInfo(this).getInviteCode(); 
                
                if (localCode != null && localCode.equals(oriCode)) {
                    shouldWrite = false;
                }
            }
            
            if (shouldWrite) {
                cmb.setText(pendingClipboardText);
                EventTracker.getInstance(this).track("other", "main_page", "paste_clipboard", "", "", "");
            }
        }
        
        
        
        // Shared singletons are cleared; mainPresenter is nulled after its own onDestroy, so
        // nothing may use it afterwards.
        AppInfoProvider.getInstance().clear();
        
        mainPresenter.onDestroy();
        mainPresenter = null;
        
        AnalysisCartsManager.getInstance(this).clean(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so that its share flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    
    private NetWorkChangeBroadcastReceiver networkReceiver;
    /**
     * Text to place on the clipboard on a Home press or on destroy; when it is null or empty,
     * nothing is written.
     */
    String pendingClipboardText;
    private SplashScreen splashScreen;

    @Override
    protected boolean isMainPage() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // A reload queued by a failed tab load runs here once, and then the flag is cleared.
        if (pendingRefresh) {
            mainPresenter.initBackgroundData();
            pendingRefresh = false;
        }
        
        ShopPageStateManager.getInstance(this).reset();
        
        // pendingRefresh is always false by this point, so the tab bar resume runs whenever tabBar
        // exists.
        if (!pendingRefresh && tabBar != null) {
            tabBar.onPageResume();    
        }
        
        long curtime = System.currentTimeMillis();
        // 4 * 3600 * 1000 is 14,400,000 ms, or four hours, which fits in an int; the time is
        // measured from the stamp taken in onCreate.
        if (lastLaunchTime != -1 && curtime - lastLaunchTime > 4 * 3600 * 1000) {
            refreshHomeConfig();
        }
        
        refreshCartData();
        
        mainPresenter.onResume();
        
        RedpacketDialogManager.getInstance().showIfNeeded(this);
    }
    
    /**
     * True while the guide view fades out; onBackPressed then handles the press as if no guide
     * were shown.
     */
    boolean guideAnimating = false;
    /**
     * Fades the guide view from opaque to transparent over 1200 ms; GuideFadeOutListener receives
     * the animation callbacks.
     */
    private void hideGuideView() {
        if (guideChooseSexView != null) {
            guideAnimating = true;
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(1200);
            anim.setAnimationListener(new GuideFadeOutListener(this));
            guideChooseSexView.startAnimation(anim);
        }
    }
    
    private void setupTestMode() {
        if (AppConfig.isDebug()) {
            View testModeBtn = findViewById(R.id.test_mode_switch);
            testModeBtn.setVisibility(View.VISIBLE);
            testModeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TestModeDialog dialog = new TestModeDialog(MainActivity.this);
                    dialog.show();
                }
            });
        }
    }
    
    /**
     * Requests the home config with the debug flag passed through; exceptions are printed and
     * ignored.
     */
    final void refreshHomeConfig() {
        try {
            MallDataRequester requester = new MallDataRequester(this);
            requester.requestHomeConfig(new HomeConfigListener(this), AppConfig.isDebug());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
    
    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, including on a Home
     * press, which is the case HomeReceiver looks for.
     */
    private void registerHomeReceiver(Context context) {  
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);  
        context.registerReceiver(homeKeyReceiver, homeFilter);  
   }  
    
   /**
    * Checks for null first; homeKeyReceiver is set in onCreate before registration.
    */
   private void unregisterHomeReceiver(Context context) {  
       if (null != homeKeyReceiver) {  
           context.unregisterReceiver(homeKeyReceiver);  
       }  
   }
   
   /**
    * Skips the work when a fetch happened less than five minutes (300,000 ms) ago; otherwise it
    * refreshes tasks, and only for a logged-in user.
    */
   private void refreshCartData() {
       if (lastFetchTime != -1 && System.currentTimeMillis() - lastFetchTime < 300 * 1000) {
           return;
       }
       
       if (accountService.isLogin(getApplicationContext())) {
           TaskManager.getInstance(this).refreshTasks();
       }
   }
   
   /**
    * Returns true only when the feature switch is on, the user is authorized or has never clicked
    * the authorization dialog, the first-run guide or failed-agree flag is set, and the dialog has
    * not been closed. Example: switch on, not authorized, never clicked, main_autho_agree_fail
    * true and never closed gives true.
    */
   private boolean shouldShowAuthoDialog() {
       if (!UserManager.getInstance().isTaobaoAuthorizeOpen()) {
          return false;
       } else {
           PreferenceHelper prefs = PreferenceHelper.getInstance(this);
           
           boolean showGuideMain = prefs.getBoolean("show_guide_main", true);
           boolean mainAuthoAgreeFail = prefs.getBoolean("main_autho_agree_fail", false);
           boolean hasCloseAuthoDialog = prefs.getBoolean("main_has_close_autho_dialog", false);
           boolean hasClickTaobaoAuthorize = prefs.getBoolean("has_click_taobao_authorize_dialog", false);
           
           if (isTaobaoAuthorized || !hasClickTaobaoAuthorize) {
               if ((showGuideMain || mainAuthoAgreeFail) && !hasCloseAuthoDialog) {
                   return true;
               }
           }
           
           return false;
       }
   }
}
