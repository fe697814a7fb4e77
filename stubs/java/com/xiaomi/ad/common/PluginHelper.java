/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.common;

import android.content.Context;

import com.miui.zeus.pm.joiner.JoinerRegistry;
import com.miui.zeus.pm.loader.PluginEntry;
import com.xiaomi.ad.api.IMediaManagerProxy;
import com.xiaomi.ad.api.IPluginMimoNativeAd;

public final class PluginHelper {
    private static final PluginHelper INSTANCE = new PluginHelper();
    volatile boolean loaded;
    Context context;

    private PluginHelper() {
    }

    public static PluginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the plugin. Its classes stand beside the host's here, so its class loader is the
     * host's: it registers its joiners, then the host starts it through its PluginEntry.
     */
    public void init(Context context) throws Exception {
        this.context = context.getApplicationContext();
        JoinerRegistry.getInstance().registerJoiner(PluginEntry.class.getCanonicalName(), Entry.class);
        JoinerRegistry.getInstance().registerJoiner(IMediaManagerProxy.class.getCanonicalName(), PluginNativeAd.Media.class);
        PluginEntry.ProxyFactory.create(PluginHelper.class.getClassLoader())
                .onCreate(this.context, this.context.getFilesDir().getPath());
    }

    public boolean isLoadSucceeded() {
        return loaded;
    }

    public IPluginMimoNativeAd createPluginMimoNativeAdProxyBlocked() {
        return loaded ? new PluginNativeAd(context) : null;
    }

    /** The loaded ad of a position, null when none is. */
    public IPluginMimoNativeAd getLoadedAd(String positionId) {
        return PluginNativeAd.LOADED.get(positionId);
    }

    public ClassLoader getPluginClassLoaderBlocked() {
        return loaded ? PluginHelper.class.getClassLoader() : null;
    }

    /** The plugin's entry point, as the plugin registers it. */
    public static final class Entry implements PluginEntry {
        @Override
        public void onCreate(Context context, String plugDir) {
            INSTANCE.loaded = true;
        }
    }
}
