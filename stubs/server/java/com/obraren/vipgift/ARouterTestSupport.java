package com.obraren.vipgift;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Enumeration;
import java.util.List;

/**
 * Under Robolectric ARouter.init finds no route tables: it scans the APK's dex files
 * (dalvik.system.DexFile), and there are none. The arouter-register Gradle plugin would instead
 * have put LogisticsCenter.register("...ARouter$$Root$$x") calls into LogisticsCenter.loadRouterMap.
 * This does the same by reflection, before ARouter.init, for every generated table on the class
 * path (ours from RouteProcessor and arouter-api's own ARouter$$Root$$arouterapi / Providers).
 */
public final class ARouterTestSupport {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    public static List<String> routeTables() throws Exception {
        TreeSet<String> names = new TreeSet<>();  // the sandbox loader may list a directory twice
        Enumeration<URL> dirs = ARouterTestSupport.class.getClassLoader().getResources(PKG);
        while (dirs.hasMoreElements()) {
            URL u = dirs.nextElement();
            if (!"file".equals(u.getProtocol())) continue;  // route tables sit in target/classes
            String[] files = new File(u.toURI()).list();
            if (files == null) continue;
            for (String f : files) {
                if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                    names.add(PKG.replace('/', '.') + "." + f.substring(0, f.length() - 6));
                }
            }
        }
        return new ArrayList<>(names);
    }

    public static void registerRouteTables() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : routeTables()) {
            register.invoke(null, name);
        }
    }

    /**
     * The app's own ARouter.init ran before the route tables were registered: starts the router
     * again with them (openDebug first, as destroy only works in debug mode).
     */
    public static void restartRouter(Application app) throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        registerRouteTables();
        ARouter.init(app);
    }

    private ARouterTestSupport() {}
}
