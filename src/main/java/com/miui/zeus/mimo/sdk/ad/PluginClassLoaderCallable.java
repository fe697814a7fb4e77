/*
 * Blocks until PluginHelper hands out the plugin class loader; PlasterVideoAdImpl runs it in a
 * FutureTask on its own thread to cap the wait.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.xiaomi.ad.common.PluginHelper;

import java.util.concurrent.Callable;

class PluginClassLoaderCallable implements Callable {
	final PlasterVideoAdImpl owner;
    PluginClassLoaderCallable(PlasterVideoAdImpl owner) {
    	this.owner = owner;
    }
	@Override
	public Object call() throws Exception {
		return loadPluginClassLoader();
	}
	
	public ClassLoader loadPluginClassLoader() throws Exception {
		ClassLoader cl = PluginHelper.getInstance().getPluginClassLoaderBlocked();
		return cl;
	}
}
