package com.miui.zeus.utils.task;

import com.miui.zeus.log.AdLogger;

/**
 * A task that logs what it throws under its tag, with its error tip, instead of passing it on.
 */
public abstract class NamedTask implements Runnable {
    private final String logTag;
    private final String errorTip;

    protected NamedTask(String logTag, String errorTip) {
        this.logTag = logTag;
        this.errorTip = errorTip;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            AdLogger.error(logTag, errorTip, e);
        }
    }

    protected abstract void execute() throws Exception;
}
