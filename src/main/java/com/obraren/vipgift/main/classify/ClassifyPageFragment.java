/*
 * Shows one category of the classify tab in a two-column staggered grid: leaf categories and
 * banners on top, sort tabs, then products loaded page by page. onCreate reads the arguments and
 * registers for EventBus. onCreateView passes through FragmentAspectj to inflateFragmentView,
 * which inflates the view once and runs initViews. initViews wires the views and adapter, loads
 * the category list when the arguments lack it, and requests product page 1. loadPage shares
 * nextPage, tabs and sortId with selectTab and handleClassifyTabEvent: page 1 replaces the list,
 * later pages are appended, and a short page ends loading.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.adapter.ClassifyPageAdapter;
import com.obraren.vipgift.main.classify.bean.ClassifyBean;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;
import com.obraren.vipgift.main.classify.callback.ClassifyDataCallback;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;
import com.obraren.vipgift.main.classify.load.ClassifyLoader;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.view.ClassifyTabLayout;
import com.obraren.vipgift.main.view.CommonFlowNumView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the classify tab: its leaf categories and banners on top, its sort tabs, and
 * its products page by page from the server. A page without the category lists in its
 * arguments loads them and takes the leaves of its own category.
 */
public class ClassifyPageFragment extends ClassifyBaseFragment implements ClassifyDataCallback {
	CommonErrorView errorView;
	RecyclerView recyclerView;
	StaggeredGridLayoutManager layoutManager;
	ClassifyTabLayout tabLayout;
	CommonFlowNumView flowNumView;
	private View loadingView;
	private View emptyView;
	ClassifyPageAdapter presenter;
	ClassifyLoader loader;

	/**
	 * Taken from the classifyId argument; it is the category whose products are requested, and it
	 * is stamped on every appended product.
	 */
	int tabId;
	int tabPosition;
	int categoryId = -1;
	int categoryLeafId = -1;
	/**
	 * Together with tabId it forms the key that a ClassifyTabEvent must match to reach this page.
	 */
	int sourcePageTabId;
	String pageTitle;
	String sourcePath;
	boolean multipleLevel;
	/**
	 * Set to page + 1 after each answer and reset to 1 by loadFirstPage; an appended page shorter
	 * than PAGE_SIZE sets it to -1.
	 */
	int nextPage = 1;
	int scrollY;
	int screenHeight;
	float flowNum = 1.0F;
	/**
	 * Starts at 1 and is replaced by the chosen tab's id in selectTab, so a reload keeps the last
	 * sort.
	 */
	private int sortId = 1;
	/**
	 * Replaced by the tabs of every answer, so selectTab checks positions against the most recent
	 * list.
	 */
	private List<ClassifyTabBean> tabs = new ArrayList<>();
	/**
	 * Null when the arguments lack it; initViews then asks the loader for the category list
	 * instead.
	 */
	private ArrayList<ClassifyBean> classifyList;
	private ArrayList<HomeItemBean> bannerList;
	/**
	 * Kept after the first inflation, so a new onCreateView returns the same view and state rather
	 * than inflating and loading again.
	 */
	private View rootView;

	private static JoinPoint.StaticPart joinPointInflate;

	static {
		Factory factory = new Factory("ClassifyPageFragment.java", ClassifyPageFragment.class);
		joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView",
			"com.obraren.vipgift.main.classify.ClassifyPageFragment",
			"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
			"inflater:container:savedInstanceState", "", "android.view.View"), 1);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			classifyList = arguments.getParcelableArrayList("classifyList");
			bannerList = (ArrayList) arguments.getParcelableArrayList("bannerList");
			multipleLevel = arguments.getBoolean("isMultipleLevel", false);
			sourcePageTabId = arguments.getInt("sourcePageTabId");
			tabId = arguments.getInt("classifyId");
			pageTitle = arguments.getString("pageTitle");
			// For source tab "Home" and page title "Shoes" this gives "Home+Shoes"; a missing name
			// or title shows up as "null" in the string.
			sourcePath = arguments.getString("sourcePageTabName") + "+" + pageTitle;
		}
		screenHeight = DensityUtils.getScreenHeight();
		// Registered for the fragment's whole life, and unregistered in onDestroy, so tab events
		// can arrive even while the view is gone.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(joinPointInflate, this, this, new Object[]{inflater, container, savedInstanceState});
		// args holds the same values, in the same order, that inflateFragmentView takes.
		Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
		try {
			return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(
				new ClassifyPageFragmentCallWrapper(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final View inflateFragmentView(ClassifyPageFragment fragment, LayoutInflater inflater, ViewGroup container,
										  Bundle savedInstanceState, JoinPoint joinPoint) {
		// Inflation and initViews, with its first load, happen only on the first call for this
		// fragment.
		if (fragment.rootView == null) {
			fragment.rootView = inflater.inflate(R.layout.fragment_classify_page, container, false);
			fragment.initViews();
		}
		return fragment.rootView;
	}

	private void initViews() {
		errorView = (CommonErrorView) rootView.findViewById(R.id.error_view);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		tabLayout = (ClassifyTabLayout) rootView.findViewById(R.id.tab_layout);
		flowNumView = (CommonFlowNumView) rootView.findViewById(R.id.tv_flow_num);
		loadingView = rootView.findViewById(R.id.loading_layout);
		emptyView = rootView.findViewById(R.id.empty_view);
		flowNumView.setScrollToTopListener(new FlowNumResetListener(this));
		errorView.setRefreshListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorView.hide();
				loadFirstPage();
			}
		});
		// Two columns, so findLastVisibleItemPositions returns one position per column.
		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		presenter = new ClassifyPageAdapter(tabId, sourcePageTabId);
		recyclerView.setAdapter(presenter);
		recyclerView.addOnScrollListener(new ClassifyPageScrollListener(this));
		loader = new ClassifyLoader(getContext(), this, null);
		// The category list comes either from the arguments or, later, from the loader through
		// onClassifyDataLoaded.
		if (classifyList != null) {
			presenter.setClassifyList(classifyList);
		} else {
			loader.loadClassifyData(-1);
		}
		if (bannerList != null) {
			presenter.setBannerList(bannerList);
		}
		// The product page is requested at once, independently of the category-list request, so
		// either answer may arrive first.
		loadFirstPage();
	}

	/**
	 * Resets nextPage before the request, so a retry or a new sort starts paging over.
	 */
	private void loadFirstPage() {
		nextPage = 1;
		loadPage(1);
	}

	final void loadNextPage() {
		loadPage(nextPage);
	}

	private void loadPage(final int page) {
		// Every outcome turns loading off again: a response, an error, or a JSONException while
		// building the request.
		presenter.setLoading(true);
		try {
			loader.requestClassifyInfos(tabId, sortId, page, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					presenter.setLoading(false);
					// Loading is turned off before this check, but an answer that arrives after
					// destruction touches nothing else.
					if (destroyed) {
						return;
					}
					com.alibaba.fastjson.JSONObject data = JSON.parseObject(response.toString());
					List<ClassifyInfosBean> infos = data.getJSONArray("infos").toJavaList(ClassifyInfosBean.class);
					tabs = data.getJSONArray("tabs").toJavaList(ClassifyTabBean.class);
					// Set before the list is updated, so a scroll that asks for more during the
					// update already gets the next page.
					nextPage = page + 1;
					// Page 1 replaces the list through ClassifyPageDataTask, and the empty view
					// shows only when that first page has no products.
					if (page == 1) {
						new ClassifyPageDataTask(ClassifyPageFragment.this, infos, tabs).run();
						emptyView.setVisibility(infos.isEmpty() ? View.VISIBLE : View.GONE);
					} else {
						appendInfos(infos);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					presenter.setLoading(false);
					// A failed page changes the screen only while no products are shown; with
					// products already listed, a failed later page leaves them as they are.
					if (!destroyed && presenter.getInfoCount() == 0) {
						new ClassifyPageLoadingHideTask(ClassifyPageFragment.this).run();
					}
				}
			});
		} catch (JSONException e) {
			presenter.setLoading(false);
		}
	}

	/**
	 * Stamps each new product with this page's data before adding it: with 20 products shown and 3
	 * new ones, the positions become 21, 22 and 23.
	 */
	private void appendInfos(List<ClassifyInfosBean> infos) {
		int start = presenter.getInfoCount();
		for (int index = 0; index < infos.size(); index++) {
			ClassifyInfosBean bean = infos.get(index);
			bean.setTabId(tabId);
			bean.setCategoryId(-1);
			bean.setCategoryLeafId(-1);
			bean.setPageTitle(pageTitle);
			bean.setSourcePath(sourcePath);
			bean.setPosition(start + index + 1);
		}
		presenter.addInfos(infos);
		// This end test runs only for appended pages; a short page sets nextPage to -1 and the
		// footer to state 3.
		if (infos.size() < com.obraren.vipgift.main.classify.load.ClassifyConstants.PAGE_SIZE) {
			nextPage = -1;
			presenter.setFooterState(3);
		}
	}

	/** The list replaces the loading view. */
	final void showContent() {
		loadingView.setVisibility(View.GONE);
	}

	final void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	/** Shows the products of the sort tab at that position, from their first page. */
	final void selectTab(int position) {
		// Positions outside the latest tabs list are ignored, including any position before the
		// first answer arrives, while tabs is still empty.
		if (position < 0 || position >= tabs.size()) {
			return;
		}
		tabPosition = position;
		sortId = tabs.get(position).getId();
		// Resets the footer because an earlier sort may have reached the end with state 3.
		presenter.setFooterState(1);
		loadFirstPage();
	}

	/** A sort tab chosen in the list (ClassifyTabEvent 1, "position-" + category id + source id). */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleClassifyTabEvent(ClassifyTabEvent event) {
		if (event.getWhat() == 1 && event.getData() != null) {
			// Data "2-125" splits into "2" and "125" and matches a page with tabId 12 and
			// sourcePageTabId 5, which then selects sort tab 2; a non-numeric first part makes
			// parseInt throw.
			String[] parts = String.valueOf(event.getData()).split("-", 2);
			if (parts.length == 2 && parts[1].equals("" + tabId + sourcePageTabId)) {
				tabLayout.setSelectedPosition(Integer.parseInt(parts[0]));
				selectTab(Integer.parseInt(parts[0]));
			}
		}
	}

	final boolean isPageHidden() {
		return !getUserVisibleHint();
	}

	final void onScrollIdle() {
		// Only the first column's last visible position is passed on, or 0 if the array is empty.
		int[] last = layoutManager.findLastVisibleItemPositions(null);
		ThreadHelper.runInBackground(new ClassifyPageTrackTask(this, last.length > 0 ? last[0] : 0));
	}

	/** Shows how far into the products the list has come. */
	final void updateFlowNum(int dy) {
		int[] last = layoutManager.findLastVisibleItemPositions(null);
		// With 30 products and the last column's last visible position at 11, this shows 10 of 30;
		// the result never goes below 0 or above the product count.
		int seen = Math.min(presenter.getInfoCount(), Math.max(0, last[last.length - 1] - 1));
		flowNumView.setNum(seen, presenter.getInfoCount());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// super runs first, so the base class's onTabSelected happens before the exposure task is
		// queued.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Queued on every switch to visible, not only the first one.
			ThreadHelper.runInBackground(new ClassifyPageExposureTask(this));
		}
	}

	@Override
	public void onClassifyDataLoaded(List<ClassifyBean> classifyList, ArrayList<ClassifyBean> twoLevelClassifyList,
									 ArrayList<HomeItemBean> twoLevelList) {
		// A category list that arrives after destruction is dropped.
		if (!destroyed) {
			new ClassifyPageUpdateTask(this, twoLevelClassifyList, classifyList, twoLevelList).run();
		}
	}

	/**
	 * Left empty, unlike in CategoryRankingActivity, so a failed category-list load shows no error
	 * view here; product errors are handled in loadPage.
	 */
	@Override
	public void onDataRefresh() {
	}

	@Override
	public void onAutoLoadEnabled() {
	}

	@Override
	public void setSearchHint(String hintText) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the EventBus registration made in onCreate.
		EventBus.getDefault().unregister(this);
		// The loader exists only if initViews ran, which is not the case when no view was ever
		// created.
		if (loader != null) {
			loader.destroy();
		}
	}

	/**
	 * Passes any Throwable from the aspect call through unchanged, via an unchecked cast.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
