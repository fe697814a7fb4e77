/*
 * Shows one ranking category as a paged product list in a RecyclerView and reports page exposure
 * and pull-to-refresh events to analytics. onCreate reads the category arguments and registers on
 * EventBus; onCreateView inflates or reuses the root view, binds views and measures the content
 * area. initAfterCreate wires the listeners, builds the list and requests page 1. Each response
 * goes to showClassifyList, which reads the shared pageIndex field to choose between replacing and
 * appending, then advances pageIndex or sets it to -1 after the last page. The scroll listener
 * keeps scale current for exposure events, and a CategoryRankingEvent can scroll the list back to
 * the top.
 */
package com.obraren.vipgift.main.categoryRanking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.categoryRanking.adapter.CategoryRankingListAdapter;
import com.obraren.vipgift.main.categoryRanking.event.CategoryRankingEvent;
import com.obraren.vipgift.main.classify.ClassifyBaseFragment;
import com.obraren.vipgift.main.classify.bean.BaseBean;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosData;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.view.CommonFlowNumView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRankingPageFragment extends ClassifyBaseFragment implements OnRefreshListener {
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecycleView;
	@BindView(R.id.errorView)
	CommonErrorView mErrorView;
	@BindView(R.id.loading_layout)
	View mLoadingLayout;
	@BindView(R.id.tv_flow_num)
	CommonFlowNumView mFlowNumView;
	@BindView(R.id.ptr_layout)
	SwipeToLoadLayout mRefreshLayout;
	@BindView(R.id.animationView)
	View mProgressView;

	/** 一页展示的数据量 */
	private int pageSize = 30;
	/** 当前顶部展示的分类的位置 */
	private int currentPosition;
	/**
	 * Passed to the adapter together with nextCategoryName so the footer can show the following
	 * category.
	 */
	private int nextCategoryIndex;
	/** 下一个分类具体标题  */
	private String nextCategoryName;
	/** 是否已被选中 */
	private boolean visibleLoaded;
	/**传入用的id*/
	int topicId;
	/** 分类 名称 */
	String categoryName;
	String  pageTitle;
	private String pathId;
	int refreshState = 0;
	/** 列表的滚动比率 */
	float scale = 1.0F;
	/**
	 * Height of the area the list can use, set in onCreateView. It is the divisor when scale is
	 * computed.
	 */
	float contentHeight = 0;

	LinearLayoutManager layoutManager;
	CategoryRankingListAdapter adapter;
	/** 网络请求器  */
	private MallDataRequester dataLoader;
	/**
	 * Next page to request. 1 means the response replaces the adapter's data, and -1 means the
	 * last page has been loaded.
	 */
	int pageIndex = 1;
	/**
	 * Cached so that a fragment whose view is recreated reuses the same inflated tree.
	 */
	private View rootView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_leaderboard_page, container, false);
		}
		// A view can have only one parent, so the cached root is detached from its old container
		// before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		ButterKnife.bind(this, rootView);

		//初始化内容区域相关尺寸
		contentHeight = DensityUtils.getScreenHeight() - getContext().getResources().getDimension(
				R.dimen.supper_action_bar_height) - DensityUtils.dp2px(40) - AppInfoUtils.getStatusBarHeight(getContext());

		tryInit();
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the ints stay 0 and the strings stay null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			topicId = bundle.getInt("topicId");
			currentPosition = bundle.getInt("currentPosition");
			nextCategoryIndex = bundle.getInt("nextCategoryIndex");
			nextCategoryName = bundle.getString("nextCategoryName");
			categoryName = bundle.getString("categoryName");
			pageTitle = bundle.getString("pageTitle");
			pathId = bundle.getString("pathId");
		}

		// Paired with the unregister call in onDestroy, so handleCategoryRankingEvent only
		// receives events while the fragment is alive.
		EventBus.getDefault().register(this);
	}

	@Override
	public void initAfterCreate() {
		bindListeners();
		initRecyclerView();
	}

	private void bindListeners() {
		mRefreshLayout.setOnRefreshListener(this);
		//错误视图
		mErrorView.setRefreshListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 重试
				mErrorView.hide();
				showLoading();
				// Resetting pageIndex makes showClassifyList replace the list instead of appending
				// to it.
				pageIndex = 1;
				loadData(1);
			}
		});

		// Scrolling back to the top recomputes the counter as if the list were idle (state 0).
		mFlowNumView.setScrollToTopListener(() -> updateFlowNum(0));

		//设置加载动画
		mProgressView.setAnimation(AnimationUtils.loadAnimation(getContext(),
				com.obraren.vipgift.business.R.anim.business_loading_dialog_anim));
		mProgressView.getAnimation().start();
	}

	private void initRecyclerView() {
		// Created here and destroyed in onDestroy.
		dataLoader = new MallDataRequester(getContext());
		adapter = new CategoryRankingListAdapter();
		adapter.setPathId(pathId);
		adapter.setTopicId(topicId);
		//底部展示下一个分类信息
		adapter.setNextCategory(nextCategoryName, nextCategoryIndex);
		layoutManager = new LinearLayoutManager(getContext());
		mRecycleView.setLayoutManager(layoutManager);
		mRecycleView.setAdapter(adapter);
		mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// 更新滚动状态
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				// Example: the first item is 600 px tall and contentHeight is 1584, so scale is
				// about 0.38. bottom - top is the item's full height, not its visible part. A
				// ratio above 1 is ignored and the previous scale is kept. Once the first item has
				// scrolled off, scale is 1.
				if (firstVisibleItem == 0) {
					// 首个条目可见时进行滚动计算
					View childAt = layoutManager.getChildAt(0);
					if (childAt != null) {
						int top = childAt.getTop();
						int bottom = childAt.getBottom();
						float v = (bottom - top) / contentHeight;
						if (v >= 0 && v <= 1) {
							scale = v;
						}
					}
				} else {
					scale = 1;
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// 流曝光条刷新
				updateFlowNum(newState);
			}
		});

		//第一次加载加载data数据
		showLoading();
		loadData(1);

		//数据初始化后再页面发现上报
		if (currentPosition == 0) {
			trackCategoryEvent(0);
		}
	}

	/**
	 * 设置加载流曝光条位置
	 */
	private void updateFlowNum(int newState) {
		//newState 小于 0 时隐藏流曝光条
		if (newState < 0) {
			mFlowNumView.hide();
		} else {
			// Example: 30 items and the last visible position is 5, so the counter reads 8 of 30.
			// If the last visible position is 28, then 31 is clamped to 30. With 3 or fewer items,
			// the extra 3 is not added.
			int itemCount = adapter.getDataCount();
			int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			if (itemCount > 3) {
				//多计 3 条
				lastVisibleItem = lastVisibleItem + 3;
			}
			lastVisibleItem = Math.min(lastVisibleItem, itemCount);

			mFlowNumView.setNum(lastVisibleItem, itemCount);
		}
	}

	/**
	 * 当分类显示可视时
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// visibleLoaded is set only for non-first tabs, so each such tab is reported once, the
		// first time it becomes visible.
		if (isVisibleToUser && !visibleLoaded) {
			//切换到第一个以外的榜单触发对应事件上报
			if (currentPosition != 0) {
				visibleLoaded = true;
				trackCategoryEvent(0);
			}

		}
		if (isVisibleToUser) {
			// Runs on the UI thread 300 ms after the tab becomes visible, and refreshes the
			// counter on every visit.
			ThreadHelper.runOnUiThreadDelayed(new Runnable() {
				@Override
				public void run() {
					// 流曝光条刷新
					updateFlowNum(0);
				}
			}, 300);
		}
	}

	final void retryLoad() {
		//重新加载当前页
		adapter.setLoadState(2);
		loadData(pageIndex);
	}

	/**
	 * The parameter hides the field. Whether a response replaces or appends rows depends on the
	 * field pageIndex, not on the page requested here.
	 */
	final void loadData(int pageIndex) {
		try {
			dataLoader.requestCategoryRanking(pageIndex, pageSize, topicId, new MallDataRequester.DataRequestListener() {
				@Override
				public void success(BaseBean baseObj) {
					// The listener assumes the requester returns a ClassifyInfosData for this
					// request.
					ClassifyInfosData data = (ClassifyInfosData) baseObj;
					showClassifyList(data.getClassifyInfos());
				}

				@Override
				public void fail(int status) {
					stopRefresh();
					// A failure shows the error view only when the adapter holds no rows, so a
					// failed later page keeps the rows already shown.
					showErrorIfEmpty();
				}
			}, new MallDataRequester.StartAndEndListener() {
				@Override
				public void start() {
				}

				@Override
				public void end() {
					// 处理加载完成后逻辑
					stopRefresh();
				}
			});

		} catch(Exception e) {
			e.printStackTrace();
			// An exception thrown while the request is being sent skips both listeners, so the
			// refresh indicator is stopped here on the UI thread.
			ThreadHelper.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stopRefresh();
				}
			});
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		//判断网络是否可用，如无网络则不启动刷新
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			// The field is reset before loading, so page 1 replaces the current list.
			pageIndex = 1;
			loadData(1);
			//上报下拉刷新事件
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put(TrackKeys.CATEGORY_ID, topicId);
				jsonObject.put(TrackKeys.CATEGORY_NAME, categoryName);
				jsonObject.put(TrackKeys.PAGE_TITLE, pageTitle);
				jsonObject.put(TrackKeys.PATH_ID, pathId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SensorsDataAPI.sharedInstance().track(TrackEvents.CATEGORY_REFRESH, jsonObject);
		} else {
			// Without a network no request is sent, and the pull indicator is dismissed at once.
			stopRefresh();
			ToastUtils.showToast(getContext(), "");
		}
	}

	public void stopRefresh() {
		if (mRefreshLayout.isRefreshing()) {
			mRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * 显示数据
	 */
	public void showClassifyList(List<ClassifyInfosBean> lists) {
		stopRefresh();
		hideLoading();
		// A null list leaves pageIndex unchanged and sets load state 1, so the next load asks for
		// the same page again.
		if (lists != null) {
			mErrorView.hide();
			if (lists.size() > 0) {
				//为上送埋点服务
				for (int i = 0; i < lists.size(); i++) {
					ClassifyInfosBean bean = lists.get(i);
					bean.setPageTitle(pageTitle);
					bean.setSourcePath(topicId + "");
					bean.setPosition(i + 1);
				}

				//加载数据
				if (pageIndex == 1) {
					adapter.setData(lists);
				} else {
					adapter.addData(lists);
				}
				if (mFlowNumView.getVisibility() == View.VISIBLE) {
					updateFlowNum(1);
				}

				//判断是否能加载下一页
				if (lists.size() < pageSize) {
					//加载到最后一页
					adapter.setLoadState(3);
					pageIndex = -1;
				} else {
					//可以加载下一页
					adapter.setLoadState(1);
					pageIndex++;
				}
			} else {
				//加载到最后一页
				adapter.setLoadState(3);
				pageIndex = -1;
			}
		} else {
			//加载数据异常，等待重新加载
			adapter.setLoadState(1);
		}
	}

	public void showErrorIfEmpty() {
		if (mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE) {
			hideLoading();
		}
		// The error view appears only when nothing has been loaded; rows already on screen are
		// left visible.
		if (mErrorView != null && adapter.getDataCount() == 0) {
			mErrorView.show();
		}
	}

	private void showLoading() {
		mLoadingLayout.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		mLoadingLayout.setVisibility(View.GONE);
		mLoadingLayout.setBackgroundColor(0xffffff);
	}

	public boolean isAutoLoadEnabled() {
		return false;
	}


	/**
	 * 滚动到顶部
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleCategoryRankingEvent (CategoryRankingEvent event){
		// Code 1 scrolls to the top only when the event's data, which must be an Integer, equals
		// this fragment's currentPosition. Other fragments ignore it, and other codes do nothing.
		if (event != null && !isDestroyed()) {
			switch (event.getWhat()) {
				case 1:
					if (currentPosition == (int) event.getData()) {
						mRecycleView.scrollToPosition(0);
					}
					break;
				default:
			}
		}
	}

	final void trackPageView () {
		// Sends exposure type 1, while the first-visibility reports in this class send type 0.
		trackCategoryEvent(1);
	}

	/**
	 * Sends one exposure event with the category identifiers, the current scale and the given
	 * exposure type.
	 */
	private void trackCategoryEvent ( int type) {
		//页面发现事件上报
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(TrackKeys.CATEGORY_ID, topicId);
			jsonObject.put(TrackKeys.CATEGORY_NAME, categoryName);
			jsonObject.put(TrackKeys.PAGE_TITLE, pageTitle);
			jsonObject.put(TrackKeys.PATH_ID, pathId);
			jsonObject.put(TrackKeys.SCROLL_RATIO, String.format("", scale));
			jsonObject.put(TrackKeys.EXPOSURE_TYPE, type);
			jsonObject.put(TrackKeys.EXPOSURE_EXTRA, "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SensorsDataAPI.sharedInstance().track(TrackEvents.CATEGORY_EXPOSURE, jsonObject);
	}

	@Override
	public void onDestroy () {
		// The fragment stops receiving events before the requester is destroyed and dropped.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		dataLoader.destroy();
		dataLoader = null;
	}
}
