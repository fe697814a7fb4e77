/*
 * Click handler that navigates with ARouter to the save-money assistant page, whose path is read
 * from AppConfig and parsed as a Uri. As in the other classify listeners, the click is wrapped in
 * an AspectJ join point that is always passed to the analytics hook, and any exception is rethrown
 * unchanged. The fragment reference is stored but not used by this handler.
 */
package com.obraren.vipgift.main.classify;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.business.config.AppConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the save-money assistant page.
 */
class ClassifySaveMoneyClickListener implements View.OnClickListener {
	/**
	 * This is the static join point part for onClick(View). It is set up once by initJoinPoints
	 * from the static initializer.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifySaveMoneyClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifySaveMoneyClickListener", "android.view.View", "v", "",
			"void"), 505);
	}

	final ClassifyFragment fragment;

	ClassifySaveMoneyClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			// The join point is built before navigation, so the finally block below always has it.
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// The path comes from AppConfig at click time, not when the fragment is created.
				ARouter.getInstance().build(Uri.parse(AppConfig.getSaveMoneyAssistPath())).navigation();
			} finally {
				// Runs after navigation whether it succeeded or threw.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * This uses an unchecked cast to T, so the caller sees the original exception type and not a
	 * wrapper.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
