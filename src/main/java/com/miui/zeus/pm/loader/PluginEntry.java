/*
 * Defines the entry point a loaded plugin exposes: onCreate receives the host Context and the
 * plugin's directory. ProxyFactory.create gets the plugin's implementation through the
 * JoinerRegistry copy that the given class loader loads. It then wraps that object in ProxyPlugin,
 * which implements PluginEntry on this side and forwards onCreate by reflection. As a result, the
 * plugin object is never cast, and it need not implement this loader's PluginEntry type.
 */
package com.miui.zeus.pm.loader;

import android.content.Context;

import com.miui.zeus.pm.joiner.Joiner;
import com.miui.zeus.pm.joiner.JoinerRegistry;

import java.lang.reflect.Method;

public interface PluginEntry extends Joiner {

    void onCreate(final Context context, String plugDir) throws Exception;


    final class ProxyFactory {

        /**
         * Throws the registry's exceptions when the loader's registry has no class under
         * PluginEntry's canonical name, or when that class cannot be built.
         */
        public static PluginEntry create(ClassLoader loader) throws Exception {
            return new ProxyPlugin(createJoiner(loader));
        }

        private static Object createJoiner(ClassLoader classLoader) throws Exception {
            return JoinerRegistry.createRemoteJoiner(classLoader, PluginEntry.class);
        }

        private static Object createProxy(ClassLoader classLoader, Class<? extends Joiner> cls, Joiner joiner) throws Exception {
            return JoinerRegistry.createProxy(classLoader, cls, joiner);
        }

        // Forwards calls to the plugin-side joiner instance via reflection
        private static class ProxyPlugin implements PluginEntry {

            private ClassLoader loader;
            private Object instance;

            /**
             * Runtime class of the plugin object; onCreate is looked up on it.
             */
            private Class targetClass;

            private ProxyPlugin(Object instance) {
                this.instance = instance;
                // A null instance throws NullPointerException here.
                this.targetClass = instance.getClass();
                this.loader = targetClass.getClassLoader();
            }

            @Override
            public void onCreate(final Context context, String plugDir) throws Exception {
                // getDeclaredMethod sees only methods that the runtime class itself declares, so
                // an onCreate inherited from a superclass is not found and NoSuchMethodException
                // results.
                Method mid = targetClass.getDeclaredMethod("onCreate", Context.class, String.class);
                // Exceptions thrown by the plugin's onCreate arrive wrapped in
                // InvocationTargetException.
                mid.invoke(instance, context, plugDir);
            }

        }
    }
}
