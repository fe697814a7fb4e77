/*
 * Hosts the category page: a tab strip over a ViewPager of category fragments, a pull-down grid of
 * all categories, a search bar, a cart button, a task-centre countdown and promotional cover
 * layers. After ButterKnife binds the layout, onInitData builds the views and then a
 * ClassifyLoader, which calls back through ClassifyDataCallback and ClassifyPageCallback; those
 * results are handed to the UI thread through small task and listener classes. EventBus events,
 * registered in onCreate and unregistered in onDestroy, switch tabs, reload data, update login
 * state and restart the countdown. Lifecycle methods are routed through analytics aspects via
 * precomputed join points.
 */
package com.obraren.vipgift.main.classify;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.base.view.PagerSlidingTabStrip;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.account.LoginEvent;
import com.obraren.vipgift.business.event.MallEvent;
import com.obraren.vipgift.business.fragment.BaseLoadingFragment;
import com.obraren.vipgift.business.layer.CommonCoverLayerDialog;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.layer.bean.LayerItemBean;
import com.obraren.vipgift.business.utils.PersonalizationEvent;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.business.view.CommonIconView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.adapter.ClassifyGridAdapter;
import com.obraren.vipgift.main.classify.adapter.ClassifyPagerAdapter;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.callback.ClassifyDataCallback;
import com.obraren.vipgift.main.classify.callback.ClassifyPageCallback;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.classify.load.ClassifyLoader;
import com.obraren.vipgift.main.classify.view.ClassifyRelativeLayout;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.event.ActivityEvent;
import com.obraren.vipgift.main.personal.ChooseSexDialog;
import com.obraren.vipgift.business.event.TaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ClassifyFragment extends BaseLoadingFragment
	implements ClassifyDataCallback, ClassifyPageCallback {
	@BindView(R.id.classify_root_layout)
	ClassifyRelativeLayout mRootLayout;
	@BindView(R.id.iv_top_layout_app_title)
	View mIvTopLayoutAppTitle;
	@BindView(R.id.tv_search_hint)
	TextView mTvSearchHint;
	@BindView(R.id.iv_my_carts_has_coupon)
	ImageView mIvMyCartsHasCoupon;
	@BindView(R.id.layout_top_bg_img)
	View mLayoutTopBgImg;

	/**
	 * Not read anywhere in this class.
	 */
	public static final String TITLE_TODAY_RECOMMEND = "今日推荐";
	PagerSlidingTabStrip pagerTabStrip;
	List<ClassifyBaseFragment> classifyFragments;

	private RecyclerView allClassifyGrid;
	ViewPager viewPager;
	ClassifyPagerAdapter pagerAdapter;
	ClassifyLoader presenter;
	@BindView(R.id.layout_assist_save_money)
	View mLayoutAssistSaveMoney;
	@BindView(R.id.layout_save_money_guide)
	View mLayoutSaveMoneyGuide;
	@BindView(R.id.search_layout)
	View mSearchLayout;
	@BindView(R.id.iv_all_classify_layer_icon)
	ImageView mAllClassifyLayerIcon;
	private LinearLayout closeLayout;
	View firstTabBottomLine;
	TextView firstTabText;
	RelativeLayout firstTabLayout;
	View tabStripLayout;
	private TextView myCartsText;
	private TextView taskCenterText;
	RelativeLayout allClassifyLayout;
	private ImageView messageCenterIcon;
	private GifImageView taskCenterIcon;
	private GifImageView taskCenterTmpIcon;
	StaggeredGridLayoutManager gridLayoutManager;
	ClassifyGridAdapter gridAdapter;
	private View rootView;
	GifImageView loginButton;
	CommonErrorView errorView;

	private PreferenceHelper userPrefs;
	final int defaultTab = 1;
	/**
	 * 当前列表的值，tab会用到
	 */
	int tabValue = 1999;
	int categoryId;
	/**
	 * Cleared in onCreate for multi-level pages and set again only by onAutoLoadEnabled.
	 */
	boolean autoLoad = true;
	int pendingDelay = 1000;
	private boolean pageVisible = true;
	/**
	 * Set when the sticky launch event arrives before the cover-layer dialog exists, so that
	 * onResume asks for the cover layer instead.
	 */
	private boolean refreshAfterLaunch = false;
	boolean needSelectSex;
	boolean multipleLevel;
	String title;
	private String searchBarBgImg;
	private ViewStub commonIconViewStub;
	private CommonIconView commonIconView;
	private CommonCoverLayerDialog coverLayerDialog;

	GifDrawable countdownDrawable;

	private AccountService accountService;
	private ObjectAnimator bounceAnimator;
	private ObjectAnimator rotateAnimator;
	private ObjectAnimator scaleXAnimator;
	private ObjectAnimator scaleYAnimator;
	private AnimatorSet animatorSet;

	/**
	 * Remaining countdown, split into whole minutes and seconds; tickCountdown decrements it once
	 * per tick.
	 */
	private int minutes = 0;
	private int seconds = 0;
	private int userId;
	private boolean searchGuideShown;
	private boolean homeLoaded;
	private boolean homeTabVisible;
	boolean userChanged;
	boolean searchPending = false;

	/**
	 * Carries message 1, which paces the countdown; every path that starts a tick removes pending
	 * copies first, so at most one is queued.
	 */
	Handler handler = new ClassifyHandler(this);

	static {
		// This block runs before the static fields declared below it, but those fields have no
		// initializers, so the values assigned here are kept.
		createJoinPoints();
	}

	private static JoinPoint.StaticPart joinPointInflate;
	private static JoinPoint.StaticPart joinPointVisibleHint;

	// Join points for the analytics aspects around the fragment lifecycle
	private static void createJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyFragment.class);
		joinPointInflate = factory
			.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView",
				"com.obraren.vipgift.main.classify.ClassifyFragment",
				"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
				"inflater:container:savedInstanceState", "",
				"android.view.View"), 209);
		joinPointVisibleHint = factory
			.makeSJP("method-execution", factory.makeMethodSig("1", "setUserVisibleHint",
				"com.obraren.vipgift.main.classify.ClassifyFragment",
				"boolean",
				"isVisibleToUser",
				"",
				"void"), 306);
	}

	private static JoinPoint.StaticPart joinPointResume;

	static {
		createJoinPoints1();
	}

	private static void createJoinPoints1() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyFragment.class);
		joinPointResume = factory
			.makeSJP("method-execution", factory.makeMethodSig("1", "onResume",
				"com.obraren.vipgift.main.classify.ClassifyFragment",
				"", "", "", "void"), 217);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the field defaults stay: tab value 1999, category 0, no title or
		// background image, single level.
		if (getArguments() != null) {
			tabValue = getArguments().getInt("key_tab_value");
			categoryId = getArguments().getInt("categoryId", -1);
			title = getArguments().getString("title");
			searchBarBgImg = getArguments().getString("key_search_bar_bg_img");
			multipleLevel = getArguments().getBoolean("isMultipleLevel", false);
			// Multi-level pages start with auto-load off until the loader reports
			// onAutoLoadEnabled.
			if (multipleLevel) {
				autoLoad = false;
			}
		}
		accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
		// Kept so handlePersonalEvent can tell whether a later personalization event belongs to a
		// different user.
		userId = PersonalizationUtils.getUserId(getContext());
		// Registering this early means the sticky ActivityEvent can be delivered before any view
		// or presenter exists; handleHomeEvent copes with that by checking coverLayerDialog.
		EventBus.getDefault().register(this);
	}

	// Body of onCreateView, run through the analytics around-advice closure
	static final View onCreateViewBody(ClassifyFragment fragment, LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState, JoinPoint joinPoint) {
		fragment.rootView = inflater.inflate(R.layout.fragment_classify, container, false);
		ButterKnife.bind(fragment, fragment.rootView);
		fragment.tryLoadData();
		return fragment.rootView;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
		savedInstanceState) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointInflate, this, this,
				new Object[]{inflater, container, savedInstanceState});
			FragmentAspectj aspectj = FragmentAspectj.aspectOf();
			Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
			// The analytics aspect runs the closure that wraps onCreateViewBody and returns its
			// inflated root view.
			return (View) aspectj.fragmentOnCreateViewMethod(new ClassifyFragmentCallWrapper(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			// Passes any checked exception from the aspect on unchanged instead of wrapping it.
			throw rethrow(undeclared);
		}
	}

	@Override
	public void onResume() {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointResume, this, this);
			try {
				super.onResume();
				// Depends on userPrefs from onInitData. A cover layer deferred by the launch event
				// is requested here, unless this is the first launch (frequency 1).
				if (refreshAfterLaunch && userPrefs.getInt("app_launch_frequency", 0) != 1) {
					presenter.requestCoverLayer(tabValue);
				}
				updateCountdown();

				// The dialog is shown once per event: the flag is cleared first, and it is skipped
				// if the sex was already chosen during authorization.
				if (needSelectSex && !userPrefs.getBoolean("has_select_sex_by_authorize_process", false)) {
					needSelectSex = false;

					final ChooseSexDialog chooseSexDialog = new ChooseSexDialog(getContext());
					chooseSexDialog.setUpgradeMode(true);
					chooseSexDialog.onShow();
					chooseSexDialog.show();
				}
				// A hint that arrived while paused is applied now.
				if (searchPending) {
					setSearchHint(presenter.getSearchHint());
					searchPending = false;
				}
			} finally {
				// In a finally block so the analytics aspect records the resume even when the body
				// throws.
				FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private void updateCountdown() {
		// Drops any pending tick so that repeated calls from onResume, onPageShown and TaskEvent
		// never run two timers.
		handler.removeMessages(1);
		if (!accountService.isCountdownFinished()) {
			if (TextUtils.isEmpty(searchBarBgImg)) {
				taskCenterIcon.setImageResource(R.drawable.homepage_ic_task_center_sign_in);
			} else {
				taskCenterIcon.setImageResource(R.drawable.homepage_ic_top_get_gold);
			}
			long timerangeLeft = accountService.getCountdownEndTime() - ServerTimeStore.getInstance().getServerTime();
			// Integer division truncates the leftover milliseconds, so the display can lag by up
			// to a second.
			timerangeLeft = timerangeLeft / 1000;
			minutes = (int) (timerangeLeft / 60);
			seconds = (int) (timerangeLeft % 60);
			StringBuffer sb = new StringBuffer();
			if (minutes < 10) {
				sb.append("0");
			}
			sb.append(minutes).append(":");
			if (seconds < 10) {
				sb.append("0");
			}
			sb.append(seconds);
			taskCenterText.setText(sb);
			handler.sendEmptyMessageDelayed(1, 1000);
			taskCenterTmpIcon.setVisibility(View.INVISIBLE);
			taskCenterIcon.setVisibility(View.VISIBLE);
			taskCenterText.setVisibility(View.VISIBLE);

		} else {
			taskCenterTmpIcon.setVisibility(View.VISIBLE);
			taskCenterIcon.setVisibility(View.INVISIBLE);
			taskCenterText.setVisibility(View.INVISIBLE);
			// Requires the temporary icon to hold a GifDrawable; any other drawable would make
			// this cast throw.
			countdownDrawable = (GifDrawable) taskCenterTmpIcon.getDrawable();
			countdownDrawable.setLoopCount(65535);
			countdownDrawable.start();
		}
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointVisibleHint, this, this,
				Conversions.booleanObject(isVisibleToUser));
			try {
				super.setUserVisibleHint(isVisibleToUser);
				if (isVisibleToUser) {
					// The visibility work is delayed 300 ms and runs only when the fragment
					// becomes visible, never when it is hidden.
					ThreadHelper.runOnUiThreadDelayed(new ClassifyVisibleTask(this), 300L);
				}
			} finally {
				FragmentAspectj.aspectOf().setUserVisibleHintMethod(joinPoint);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public void onInitData() {
		// The order matters: onResume and the event handlers read userPrefs, and
		// initPagerAndPresenter needs the pager and tab strip found by initViews.
		userPrefs = PreferenceHelper.getInstance(getContext());
		initViews();
		initPagerAndPresenter();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// -1 means no page was requested, so the current page stays.
			int classifyIndex = intent.getIntExtra("classify_index", -1);
			if (classifyIndex != -1) {
				viewPager.setCurrentItem(classifyIndex);
			}
			if (classifyFragments != null && classifyFragments.size() > 0) {
				// The scroll request is forwarded to every child fragment, not only the visible
				// one.
				if (intent.getBooleanExtra("is_scroll_to_flow_list_home_page", false)) {
					for (ClassifyBaseFragment baseFragment : classifyFragments) {
						baseFragment.onNewIntent(intent);
					}
				}
			}
		}
	}

	public void initViews() {
		pagerTabStrip = rootView.findViewById(R.id.tabStrip);
		viewPager = rootView.findViewById(R.id.view_pager);
		allClassifyGrid = rootView.findViewById(R.id.all_classify_grid_recycler_view);
		closeLayout = rootView.findViewById(R.id.close_layout);
		allClassifyLayout = rootView.findViewById(R.id.all_classify_layout);
		messageCenterIcon = rootView.findViewById(R.id.ic_message_center);
		taskCenterIcon = rootView.findViewById(R.id.ic_task_center);
		taskCenterTmpIcon = rootView.findViewById(R.id.ic_task_center_tmp);
		myCartsText = rootView.findViewById(R.id.tv_my_carts);
		taskCenterText = rootView.findViewById(R.id.tv_task_center);
		firstTabBottomLine = rootView.findViewById(R.id.first_tab_bottom_line);
		firstTabText = rootView.findViewById(R.id.first_tab_tx);
		FontUtils.setBold(firstTabText);
		firstTabLayout = rootView.findViewById(R.id.first_tab_layout);
		firstTabLayout.setOnClickListener(new ClassifyFirstTabClickListener(this));
		// Must follow the lookups above because updateTopStyle recolours the tab text, icons and
		// labels found here.
		updateTopStyle();

		// Four columns, vertical, for the all-categories panel.
		gridLayoutManager = new StaggeredGridLayoutManager(
			4, StaggeredGridLayoutManager.VERTICAL);
		allClassifyGrid.setLayoutManager(gridLayoutManager);
		pagerTabStrip.setIndicatorWidth(DensityUtils.dp2px(32.0F));

		pagerTabStrip.setSelectedTextBold(true);
		pagerTabStrip.setShouldExpand(true);
		pagerTabStrip.setScaleSelectedText(true);
		pagerTabStrip.setSmoothIndicator(true);
		closeLayout.setOnClickListener(new ClassifyPanelCloseClickListener(this));
		mAllClassifyLayerIcon.setOnClickListener(new ClassifyPanelOpenClickListener(this));
		allClassifyLayout.setOnClickListener(new ClassifyPanelDismissClickListener(this));
		rootView.findViewById(R.id.search_layout).setOnClickListener(new ClassifySearchClickListener(this));
		rootView.findViewById(R.id.btn_mycarst_center).setOnClickListener(new ClassifyCartsClickListener(this));
		rootView.findViewById(R.id.btn_task_center).setOnClickListener(new ClassifyTaskCenterClickListener(this));
		mLayoutAssistSaveMoney.setOnClickListener(new ClassifySaveMoneyClickListener(this));
		errorView = rootView.findViewById(R.id.error_view);
		errorView.setRefreshListener(new ClassifyRetryClickListener(this));
		commonIconViewStub = rootView.findViewById(R.id.commonIconViewStub);
		coverLayerDialog = new CommonCoverLayerDialog(getContext());
		coverLayerDialog.setLayerType(tabValue);
		coverLayerDialog.setPageSource(title);
		// The dialog is given its layer type and page title here, once, so tabValue and title must
		// already be read in onCreate.
		coverLayerDialog.setConsumeOnShow(true);
		//改动顶部
		if (!multipleLevel) {
			// Only top-level pages pad both title bars by the status bar height; multi-level pages
			// hide the top background instead.
			rootView.findViewById(R.id.home_title_bar_space).getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());
			rootView.findViewById(R.id.home_title_bar_space1).getLayoutParams().height = AppInfoUtils.getStatusBarHeight(getContext());
		} else {
			mLayoutTopBgImg.setVisibility(View.INVISIBLE);
		}
		loginButton = rootView.findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new ClassifyZeroBuyLoginClickListener(this));
	}

	private void updateTopStyle() {
		if (!multipleLevel) {
			// Only top-level pages hand the collapsing header views and a 117dp offset to the root
			// layout; multi-level pages hide the save-money views.
			mRootLayout.bindViews(mLayoutAssistSaveMoney, mLayoutSaveMoneyGuide, mSearchLayout, mTvSearchHint,
				mIvTopLayoutAppTitle, getResources().getDimensionPixelSize(R.dimen.cpt_117dp));
		} else {
			mLayoutAssistSaveMoney.setVisibility(View.GONE);
			mLayoutSaveMoneyGuide.setVisibility(View.GONE);
		}
		tabStripLayout = rootView.findViewById(R.id.tab_strip_layout);
		if (TextUtils.isEmpty(searchBarBgImg)) {
			messageCenterIcon.setImageResource(R.drawable.homepage_ic_my_carts);
			taskCenterIcon.setImageResource(R.drawable.homepage_ic_task_center);
			myCartsText.setTextColor(0xff434343);
			taskCenterText.setTextColor(0xff434343);
			firstTabText.setTextColor(0xff333333);
			pagerTabStrip.setSelectedTextColor(0xff333333);
			pagerTabStrip.setTextColor(0xff666666);
			StatusBarUtils.setStatusBarMode(getActivity(), false);
		} else {
			StatusBarUtils.setStatusBarMode(getActivity(), true);
			messageCenterIcon.setImageResource(R.drawable.homepage_ic_my_carts_white);
			taskCenterIcon.setImageResource(R.drawable.homepage_ic_task_center_white);
			myCartsText.setTextColor(0xffffffff);
			taskCenterText.setTextColor(0xffffffff);
			firstTabText.setTextColor(0xffff4c4c);
			pagerTabStrip.setSelectedTextColor(0xffff4c4c);
			pagerTabStrip.setTextColor(0xff333333);
			// IMMEDIATE priority asks Glide to load the header image ahead of other queued
			// requests.
			Glide.with(getContext())
				.load(searchBarBgImg)
				.priority(Priority.IMMEDIATE)
				.into(new TopBackgroundTarget(this));
		}
	}

	private void initPagerAndPresenter() {
		presenter = new ClassifyLoader(getContext(), this, this);
		presenter.setMultipleLevel(multipleLevel);
		pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager(), pagerTabStrip);
		viewPager.setAdapter(pagerAdapter);
		pagerTabStrip.setViewPager(viewPager);

		viewPager.addOnPageChangeListener(new ClassifyPageChangeListener(this));

		gridAdapter = new ClassifyGridAdapter();
		allClassifyGrid.setAdapter(gridAdapter);

		presenter.loadClassifyData(categoryId);
		presenter.requestZeroBuyConfig();
		presenter.requestSearchHint();
		loadCoverLayer();
	}

	/**
	 * Ignored after destruction; otherwise the tab and grid update is handed to the UI thread
	 * through ClassifyTabsUpdater.
	 */
	@Override
	public void onClassifyDataLoaded(List<ClassifyBean> classifyList, ArrayList<ClassifyBean> twoLevelClassifyList,
									 ArrayList<HomeItemBean> twoLevelList) {
		if (destroyed) {
			return;
		}
		ThreadHelper.runOnUiThread(new ClassifyTabsUpdater(this, classifyList, twoLevelClassifyList, twoLevelList));
	}

	@Override
	public void setSearchHint(String hintText) {
		// An empty or null hint leaves the current hint text in place.
		if (!TextUtils.isEmpty(hintText)) {
			mTvSearchHint.setText(hintText);
		}
	}

	@Override
	public void onDataRefresh() {
		if (destroyed) {
			return;
		}
		ThreadHelper.runOnUiThread(new ClassifyRefreshTask(this));
	}

	@Override
	public void onAutoLoadEnabled() {
		if (destroyed) {
			return;
		}
		autoLoad = true;
	}

	/**
	 * Not guarded by destroyed, unlike the other loader callbacks.
	 */
	@Override
	public void onUserStateChanged() {
		ThreadHelper.runOnUiThread(new ZeroBuyIconLoader(this));
	}

	@Override
	public void onTabSelected(int classifyValue) {
	}

	@Override
	public void hideCoverLayer() {
		coverLayerDialog.tryShow(false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleClassifyTabEvent(ClassifyTabEvent event) {
		// Only event code 3 is handled: it jumps to the page index carried in the event and hides
		// the all-categories panel.
		if (event == null || destroyed) {
			return;
		}
		switch (event.getWhat()) {
			case 3: {
				viewPager.setCurrentItem((Integer) event.getData());
				allClassifyLayout.setVisibility(View.INVISIBLE);
				break;
			}
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handlePersonalEvent(PersonalizationEvent event) {
		if (event == null || destroyed) {
			return;
		}
		// A different user id marks userChanged, but the category data is reloaded for any
		// personalization event.
		if (event.userId != userId) {
			userChanged = true;
		}
		presenter.reloadClassifyData(categoryId, false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleMallEvent(MallEvent event) {
	}

	/**
	 * Sticky, so the last ActivityEvent posted before registration is delivered as soon as
	 * onCreate registers.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void handleHomeEvent(ActivityEvent event) {
		if (event == null || destroyed) {
			return;
		}
		switch (event.getWhat()) {
			case 15: {
				// A null dialog means the views are not built yet, so the request is deferred to
				// onResume through refreshAfterLaunch.
				if (coverLayerDialog != null) {
					presenter.requestCoverLayer(tabValue);
				} else {
					refreshAfterLaunch = true;
				}
				break;
			}
			// Cases 17 and 18 each set their own flag and check the other, so whichever arrives
			// second marks the search guide as shown, and only while the page is visible and the
			// preference allows it.
			case 17: {
				homeTabVisible = true;
				if (pageVisible && !searchGuideShown && homeLoaded) {
					if (userPrefs.getBoolean("search_guide_dialog_is_show_classify", true)) {
						searchGuideShown = true;
					}
				}
				break;
			}
			case 18: {
				homeLoaded = true;
				if (pageVisible && !searchGuideShown && homeTabVisible) {
					if (userPrefs.getBoolean("search_guide_dialog_is_show_classify", true)) {
						searchGuideShown = true;
					}
				}
				break;
			}
			case 19:
				needSelectSex = true;
				break;
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleAccountEvent(LoginEvent event) {
		if (event == null || destroyed) {
			return;
		}
		switch (event.getWhat()) {
			case 3: {
				loginButton.setVisibility(View.GONE);
				break;
			}
			case 4:
				// The zero-buy icon is reloaded only when the loader already has an icon URL.
				if (!TextUtils.isEmpty(presenter.getZeroBuyIconUrl())) {
					onUserStateChanged();
				}
				break;
			case 15: {
				presenter.requestZeroBuyConfig();
				break;
			}
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleTaskEvent(TaskEvent event) {
		if (event == null || destroyed) {
			return;
		}
		switch (event.getWhat()) {
			case 3:
				updateCountdown();
				break;
			default:
				break;
		}
	}

	/**
	 * Asks the layer manager for this page's layers; results come back through LayerDataListener.
	 */
	private void loadCoverLayer() {
		LayerManager.getInstance(getContext()).loadLayers(tabValue, new LayerDataListener(this));
	}

	/**
	 * Inflates the ViewStub on first use only, since a ViewStub can be inflated once. Icon type 0
	 * fills the left slot, 1 fills the right, and any other type is ignored.
	 */
	void showLayerIcons(List<LayerItemBean> iconBeans) {
		if (commonIconView == null) {
			commonIconView = (CommonIconView) commonIconViewStub.inflate();
			commonIconView.setIconPosition(tabValue);
		}
		for (LayerItemBean itemBean : iconBeans) {
			if (itemBean.getIconType().intValue() == 0) {
				commonIconView.setLeftIcon(itemBean);
			} else if (itemBean.getIconType().intValue() == 1) {
				commonIconView.setRightIcon(itemBean);
			}
		}
	}

	@Override
	public void onPageShown() {
		super.onPageShown();
		pageVisible = true;

		// Reapplies the status-bar mode each time the page is shown, since another page may have
		// changed it.
		if (TextUtils.isEmpty(searchBarBgImg)) {
			StatusBarUtils.setStatusBarMode(getActivity(), false);
		} else {
			StatusBarUtils.setStatusBarMode(getActivity(), true);
		}

		if (coverLayerDialog != null) {
			// This reduces to: request a cover layer unless the user is new and this is the first
			// launch (frequency 1).
			if (!UserManager.getInstance().isNewUser() ||
				(UserManager.getInstance().isNewUser() && userPrefs.getInt("app_launch_frequency", 0) != 1)) {
				presenter.requestCoverLayer(tabValue);
			}
		}
		updateCountdown();
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		pageVisible = false;
	}

	@Override
	public boolean onBackPressed() {
		boolean processed = false;
		// Back first returns to page 0; it returns true only when it actually moved, so the host
		// handles back on page 0 itself.
		if (viewPager != null) {
			if (viewPager.getCurrentItem() != 0) {
				viewPager.setCurrentItem(0);
				processed = true;
			}
		}

		return processed;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistration pairs with the register call in onCreate; removing message 1 stops
		// further ticks once the views are gone.
		EventBus.getDefault().unregister(this);
		errorView.destroy();
		presenter.destroy();
		presenter = null;
		handler.removeMessages(1);
		if (countdownDrawable != null) {
			countdownDrawable.stop();
			countdownDrawable = null;
		}
	}

	@Override
	public void onPageStop() {
		super.onPageStop();
		// Posts ClassifyTabEvent code 9 every time the page stops.
		EventBus.getDefault().post(new ClassifyTabEvent(9));
	}

	final void tickCountdown() {
		seconds = seconds - 1;
		if (seconds < 0) {
			minutes = minutes - 1;
			seconds = 59;
		}
		if (minutes < 0 || (seconds == 0 && minutes == 0)) {
			handler.removeMessages(1);

			taskCenterTmpIcon.setVisibility(View.VISIBLE);
			taskCenterIcon.setVisibility(View.INVISIBLE);
			taskCenterText.setVisibility(View.INVISIBLE);
			countdownDrawable = (GifDrawable) taskCenterTmpIcon.getDrawable();
			// When the timer ends, the placeholder GIF plays once at normal speed instead of
			// looping.
			countdownDrawable.setLoopCount(1);
			countdownDrawable.setSpeed(1.0F);
			countdownDrawable.start();
		} else {
			StringBuffer sb = new StringBuffer();
			if (minutes < 10) {
				sb.append("0");
			}
			sb.append(minutes).append(":");
			if (seconds < 10) {
				sb.append("0");
			}
			sb.append(seconds);
			taskCenterText.setText(sb);
			handler.sendEmptyMessageDelayed(1, 1000);
		}
	}

	/**
	 * Throws any Throwable as unchecked: the cast to T is erased at runtime, so checked exceptions
	 * pass through without wrapping.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
