/*
 * Click handler on the error view's refresh action: it puts the view into its loading state and
 * asks the fragment's loader to fetch the same category again. The analytics aspect records the
 * click in a finally block, so it fires even if loading throws. It reads the fragment's fields
 * directly, so it assumes onInitData has already created the presenter.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassifyRetryClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyRetryClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyRetryClickListener", "android.view.View", "v", "",
			"void"), 514);
	}

	final ClassifyFragment fragment;

	ClassifyRetryClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				fragment.errorView.showLoading();
				fragment.presenter.loadClassifyData(fragment.categoryId);
			} finally {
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
