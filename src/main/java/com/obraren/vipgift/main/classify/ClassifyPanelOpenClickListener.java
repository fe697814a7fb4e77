/*
 * Click handler that shows the all-categories panel and fades its alpha up to 1 over 300 ms. It is
 * the counterpart of the close and dismiss listeners, which leave the panel at alpha 0 and
 * INVISIBLE. The click is reported to the analytics aspect in a finally block.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the all-categories panel.
 */
class ClassifyPanelOpenClickListener implements View.OnClickListener {
	/**
	 * This is the static description of onClick(View). It is filled in once when the class loads
	 * and is reused for every click.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyPanelOpenClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyPanelOpenClickListener", "android.view.View", "v", "",
			"void"), 412);
	}

	final ClassifyFragment fragment;

	ClassifyPanelOpenClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			// makeJP ties the shared static part to this listener and the clicked view for this
			// one click.
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// The panel must be visible before the fade-in starts. Its alpha begins wherever
				// the last fade-out left it.
				fragment.allClassifyLayout.setVisibility(View.VISIBLE);
				fragment.allClassifyLayout.animate().alpha(1.0F).setDuration(300L).start();
			} finally {
				// This runs even if showing the panel throws, so the click is still reported.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * This throws the caught Throwable again through an unchecked generic cast, so checked
	 * exceptions leave onClick without being wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
