/*
 * Keeps a process-wide singleton that maps names to Joiner classes and builds instances through
 * their no-argument constructors. Classes must be registered with registerJoiner or registerAll
 * before newJoiner is asked for them. newJoiner throws for an empty name or an unregistered one.
 * The static helpers work across class loaders. createRemoteJoiner reaches, by reflection, the
 * copy of this class that a given loader loads, keyed by the joiner type's canonical name.
 * createProxy wraps a result in that loader's matching proxy class.
 */
package com.miui.zeus.pm.joiner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class JoinerRegistry{

    /**
     * Created eagerly at class initialization; each class loader that loads this class gets its
     * own instance and map.
     */
    private static JoinerRegistry instance = new JoinerRegistry();

    /**
     * A later registration under the same name replaces the earlier class; createRemoteJoiner
     * looks classes up by canonical name, so entries meant for it need that key.
     */
    private Map<String, Class<? extends Joiner>> joinerClasses = new HashMap<String, Class<? extends Joiner>>();

    private JoinerRegistry() {
    }

    public static JoinerRegistry getInstance() {
        return instance;
    }

    public void registerJoiner(String name, Class<? extends Joiner> joinerClass) {
        // Null or empty names and null classes are ignored without an exception.
        if (name == null || name.length() < 1 || joinerClass == null) {
            return;
        }

        joinerClasses.put(name, joinerClass);
    }

    public void registerAll(Map<String, Class<? extends Joiner>> joinerClasses) {
        // A null map is ignored; entries replace any existing class under the same name.
        if (joinerClasses != null) {
            this.joinerClasses.putAll(joinerClasses);
        }
    }

    public Object newJoiner(String joinerClassName) throws Exception {
        if (joinerClassName == null || joinerClassName.length() < 1) {
            throw new IllegalArgumentException("Empty JoinerClassName");
        }
        if (joinerClasses == null) {
            throw new IllegalStateException("NOT init with NON-NULL JoinerClassMap");
        }

        Class<? extends Joiner> joinerClass = joinerClasses.get(joinerClassName);
        if (joinerClass == null) {
            // A name that was never registered ends here with IllegalAccessException.
            throw new IllegalAccessException("NO JoinerClass for " + joinerClassName);
        }

        // Only a declared no-argument constructor is used; a class without one makes
        // getDeclaredConstructor throw NoSuchMethodException, and setAccessible lets a private one
        // be called.
        Constructor<? extends Joiner> constructor = joinerClass.getDeclaredConstructor();
        if (!constructor.isAccessible()) {
            constructor.setAccessible(true);
        }

        // A constructor that throws surfaces as InvocationTargetException.
        return constructor.newInstance();
    }

    // Creates the joiner through the registry as loaded by the given class loader
    public static Object createRemoteJoiner(ClassLoader classLoader, Class<? extends Joiner> joinerClass) throws Exception{
        // Loads JoinerRegistry by name through the given loader; if that loader defines its own
        // copy, the registry reached is that copy's singleton, not this one.
        Class<?> remoteRegistryClass = classLoader.loadClass(JoinerRegistry.class.getCanonicalName());
        Method getInstanceMethod = remoteRegistryClass.getDeclaredMethod("getInstance");
        // getInstance is static, so invoke takes a null receiver.
        Object registry = getInstanceMethod.invoke(null);
        Method newJoinerMethod = remoteRegistryClass.getDeclaredMethod("newJoiner", String.class);
        // Example: for PluginEntry the remote registry is asked for
        // "com.miui.zeus.pm.loader.PluginEntry" and must hold a class under that exact name.
        return newJoinerMethod.invoke(registry, joinerClass.getCanonicalName());
    }

    public static Object createProxy(ClassLoader classLoader, Class<? extends Joiner> cls, Object joiner) throws Exception {
        // A null joiner gives null rather than an exception.
        if (joiner == null) {
            return null;
        }
        // Example: for PluginEntry the loader is asked for
        // "com.miui.zeus.pm.loader.PluginEntry$Joiner$Proxy".
        Class<?> proxyClass = classLoader.loadClass(cls.getCanonicalName() + "$Joiner$Proxy");
        // The proxy class must declare a constructor taking a single Object, which receives the
        // joiner.
        Constructor<?> constructor = proxyClass.getDeclaredConstructor(Object.class);
        constructor.setAccessible(true);
        return constructor.newInstance(joiner);
    }
}
