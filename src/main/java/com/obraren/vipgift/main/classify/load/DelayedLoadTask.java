/*
 * Turns on auto loading through the loader's callback when run, but does nothing once the loader
 * is destroyed.
 */
package com.obraren.vipgift.main.classify.load;

class DelayedLoadTask implements Runnable {

    final ClassifyLoader loader;

    DelayedLoadTask(ClassifyLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.destroyed) {
            loader.callback.onAutoLoadEnabled();
        }
    }
}
