/*
 * Moves the classify pager to its first page when clicked. As with ClassifyCartsClickListener, the
 * work runs inside a try whose finally passes a join point for this onClick to
 * ViewOnClickListenerAspectj, whether or not the page change throws.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the fixed first tab.
 */
class ClassifyFirstTabClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyFirstTabClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyFirstTabClickListener", "android.view.View", "v", "",
			"void"), 377);
	}

	final ClassifyFragment fragment;

	ClassifyFirstTabClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			// Built before the page change so the finally block always has it.
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// Page 0 is the first tab, which sits outside the sliding strip.
				fragment.viewPager.setCurrentItem(0);
			} finally {
				// Reached after the page change in every case, including when setCurrentItem
				// throws.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			// Any Throwable is rethrown unchanged through rethrow's unchecked cast.
			throw rethrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
