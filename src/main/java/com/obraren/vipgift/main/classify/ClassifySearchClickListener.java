/*
 * Click handler for the search box: it reads the hint text currently shown, sends an enter_search
 * analytics event with it, and opens the search activity with the hint and a path id built from
 * the fragment's tabValue. It then logs a click through EventTracker, sets the fragment's
 * searchPending flag and hands the hint to the presenter. The steps run in that order, and the
 * AspectJ click hook runs afterwards in a finally block whatever happens.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackKeys;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens search, passing the hint currently shown.
 */
class ClassifySearchClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifySearchClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifySearchClickListener", "android.view.View", "v", "",
			"void"), 434);
	}

	final ClassifyFragment fragment;

	ClassifySearchClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// The same string is used for the tracking property, the search page extra and the
				// presenter, so all three see the same value.
				String searchHint;
				// A null hint text is sent as an empty string, both to tracking and to the search
				// page.
				if (fragment.mTvSearchHint.getText() != null) {
					searchHint = fragment.mTvSearchHint.getText().toString();
				} else {
					searchHint = "";
				}
				// The properties object is built fresh on each click, so values from an earlier
				// click are never carried over.
				JSONObject properties = new JSONObject();
				// A JSONException only skips this tracking call; navigation below still happens.
				try {
					properties.put("enter_search_keyword", searchHint);
					// The entrance label is the same literal passed as searchEntrance to the
					// search page below.
					properties.put(TrackKeys.SEARCH_ENTRANCE, "首页搜索");
					SensorsDataAPI.sharedInstance().track("enter_search", properties);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// pathId is "T" followed by tabValue; for example, a tabValue of 3 gives "T3".
				ARouter.getInstance().build("/search/SearchActivity")
					.withString("pathId", "T" + fragment.tabValue)
					.withString("searchEntrance", "首页搜索")
					.withString("hint", searchHint)
					.navigation();
				// The context comes from the clicked view, so this logging needs no fragment
				// lifecycle state.
				EventTracker.getInstance(view.getContext())
					.track("click", "search_entrance_home", "", "", "");
				// The flag makes onResume refresh the hint from the presenter when the user
				// returns.
				fragment.searchPending = true;
				// The presenter receives the same hint text that was sent to the search page.
				fragment.presenter.recordSearchHint(searchHint);
			} finally {
				// The click is reported even when navigation or tracking throws.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
