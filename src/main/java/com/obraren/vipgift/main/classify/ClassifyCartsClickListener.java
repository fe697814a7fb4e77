/*
 * Opens the carts page when clicked and tracks that click. The click's work runs inside a try
 * whose finally hands a join point for this onClick to ViewOnClickListenerAspectj. The aspect
 * therefore sees every click, even when navigation or tracking throws.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the carts page from the search bar.
 */
class ClassifyCartsClickListener implements View.OnClickListener {
	/**
	 * Describes this onClick method once per class and is shared by every instance; it is set in
	 * the static block before any click can happen.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyCartsClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyCartsClickListener", "android.view.View", "v", "",
			"void"), 457);
	}

	final ClassifyFragment fragment;

	ClassifyCartsClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			// The join point carries this listener and the clicked view, and is built before the
			// work so the finally block always has it.
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// sourceType 1 is passed to the carts page as the entry source.
				ARouter.getInstance().build("/mycarts/MyCartsActivity")
					.withInt("sourceType", 1)
					.navigation();
				JSONObject properties = new JSONObject();
				// If put fails, the event below is still tracked, just with an empty properties
				// object.
				try {
					properties.put("mycar_in_entrance_source", "首页搜索栏右边入口");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SensorsDataAPI.sharedInstance().track("click_mycar_in_entrance", properties);
			} finally {
				// Runs after navigation and tracking in every case, including when either one
				// throws.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			// Anything thrown, checked or not, leaves onClick as it was, neither wrapped nor
			// swallowed.
			throw rethrow(undeclared);
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable pass through a method that declares none;
	 * the declared RuntimeException return is never actually produced.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
