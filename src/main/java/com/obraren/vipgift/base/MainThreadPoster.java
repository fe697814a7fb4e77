package com.obraren.vipgift.base;

/**
 * Holds the other name of {@link com.obraren.vipgift.base.thread.ThreadHelper}, which does the work.
 */
public class MainThreadPoster {

    public static class ThreadHelper extends com.obraren.vipgift.base.thread.ThreadHelper {
    }
}
