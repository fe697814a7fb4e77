/*
 * Click handler that opens the task center, using the path AppConfig builds for argument 1, with
 * ARouter. It then queues a ClassifySensorsTrackTask on a background thread. The click's AspectJ
 * join point is passed to the analytics hook in a finally block, and exceptions are rethrown
 * without wrapping.
 */
package com.obraren.vipgift.main.classify;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.config.AppConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the task center.
 */
class ClassifyTaskCenterClickListener implements View.OnClickListener {
	/**
	 * Set once in the static initializer and shared by every instance.
	 */
	private static JoinPoint.StaticPart joinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyFragment.java", ClassifyTaskCenterClickListener.class);
		// The signature describes onClick(View) of this class, and each click combines it with the
		// listener and view.
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren" +
			".vipgift.main.classify.ClassifyTaskCenterClickListener", "android.view.View", "v", "",
			"void"), 480);
	}

	final ClassifyFragment fragment;

	ClassifyTaskCenterClickListener(ClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
			try {
				// The path is built when the button is clicked.
				ARouter.getInstance().build(Uri.parse(AppConfig.getTaskCenterPath(1))).navigation();
				// Tracking runs on a worker thread after navigation has started, so it cannot
				// delay the jump.
				ThreadHelper.runInBackground(new ClassifySensorsTrackTask(this));
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
			}
		} catch (Throwable undeclared) {
			// rethrow uses an unchecked generic cast, so checked exceptions pass through onClick
			// as they are.
			throw rethrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
