/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.api;

import com.miui.zeus.pm.joiner.JoinerRegistry;

import java.lang.reflect.Method;

public interface IMediaManagerProxy extends com.miui.zeus.pm.joiner.Joiner {
    boolean play(String positionId) throws Exception;

    boolean pause(String positionId) throws Exception;

    /** Joins the host to the media manager that the plugin's class loader holds. */
    final class Joiner {
        private Joiner() {
        }

        public static IMediaManagerProxy join(ClassLoader loader) throws Exception {
            Object joiner = JoinerRegistry.createRemoteJoiner(loader, IMediaManagerProxy.class);
            return (IMediaManagerProxy) JoinerRegistry.createProxy(loader, IMediaManagerProxy.class, joiner);
        }

        /** Calls the plugin-side object by name, as it may come from another class loader. */
        static final class Proxy implements IMediaManagerProxy {
            private final Object target;

            Proxy(Object target) {
                this.target = target;
            }

            private boolean call(String name, String positionId) throws Exception {
                Method m = target.getClass().getMethod(name, String.class);
                m.setAccessible(true);
                return (Boolean) m.invoke(target, positionId);
            }

            @Override
            public boolean play(String positionId) throws Exception {
                return call("play", positionId);
            }

            @Override
            public boolean pause(String positionId) throws Exception {
                return call("pause", positionId);
            }
        }
    }
}
