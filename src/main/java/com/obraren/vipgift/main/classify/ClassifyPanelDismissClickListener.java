/*
 * Click handler for a tap on the all-categories panel: it sets the panel INVISIBLE at once, starts
 * a 300 ms fade of its alpha to 0, and posts a ClassifyPanelDismissHideTask that sets INVISIBLE
 * again after the same delay. Analytics gets the click's AspectJ join point in a finally block,
 * and failures are rethrown unwrapped.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the all-categories panel itself.
 */
class ClassifyPanelDismissClickListener implements View.OnClickListener {
	/**
	 * Shared by all instances and set up in the static initializer; each click combines it with
	 * the current listener and view.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyPanelDismissClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyPanelDismissClickListener", "android.view.View", "v", "",
			"void"), 420);
	}

	final ClassifyFragment fragment;

	ClassifyPanelDismissClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// Because visibility changes first, the panel disappears on the tap itself; the
				// fade still leaves alpha at 0, and the open listener's fade-in starts from that
				// value.
				fragment.allClassifyLayout.setVisibility(View.INVISIBLE);
				fragment.allClassifyLayout.animate().alpha(0.0F).setDuration(300L).start();
				// The posted task uses the same 300 ms as the fade, so it runs after the fade-out
				// ends.
				fragment.allClassifyLayout.postDelayed(new ClassifyPanelDismissHideTask(this), 300L);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			// rethrow throws the caught Throwable again as it is, checked exceptions included.
			throw rethrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
