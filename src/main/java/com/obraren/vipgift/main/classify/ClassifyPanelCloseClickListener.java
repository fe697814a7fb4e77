/*
 * Click handler that fades the fragment's all-classify panel to alpha 0 over 300 ms and, through a
 * posted ClassifyPanelCloseHideTask, sets it INVISIBLE once the fade is over. Each click pairs the
 * class-wide static join point with this listener and the clicked view, and always hands that join
 * point to the analytics click hook in a finally block.
 */
package com.obraren.vipgift.main.classify;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button of the all-categories panel.
 */
class ClassifyPanelCloseClickListener implements View.OnClickListener {
	/**
	 * Built once when the class loads and shared by every instance; it describes onClick(View),
	 * and makeJP only adds the per-click target and argument.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyPanelCloseClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyPanelCloseClickListener", "android.view.View", "v", "",
			"void"), 399);
	}

	final ClassifyFragment fragment;

	ClassifyPanelCloseClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			// The join point is created before the panel work, so it is available to the finally
			// block even if the animation calls throw.
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// The 300 ms fade and the posted task share one delay, so the task runs once the
				// fade has finished.
				fragment.allClassifyLayout.animate().alpha(0.0F).setDuration(300L).start();
				fragment.allClassifyLayout.postDelayed(new ClassifyPanelCloseHideTask(this), 300L);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			// Any Throwable, checked or not, is passed through rethrow, which throws it again
			// without wrapping it.
			throw rethrow(undeclared);
		}
	}

	/**
	 * The cast to the type parameter T is unchecked, so the original exception object reaches the
	 * caller as it was; the RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
