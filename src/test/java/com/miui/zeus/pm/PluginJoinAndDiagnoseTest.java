/*
 * Checks, under Robolectric, that the plugin helper loads a plugin class loader, that
 * JoinerRegistry builds a remote joiner and a proxy named after the interface, and that the init,
 * request and update diagnosis trackers put their reports into Actions.tracked. setUp clears that
 * shared list before each test, so lastAction, the emptiness check and the size check see only the
 * current test's reports.
 */
package com.miui.zeus.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miui.zeus.pm.joiner.JoinerRegistry;
import com.miui.zeus.pm.manager.diagnose.PluginInitTracker;
import com.miui.zeus.pm.manager.diagnose.PluginRequestTracker;
import com.miui.zeus.pm.manager.diagnose.PluginUpdateTracker;
import com.miui.zeus.utils.AppHelper;
import com.xiaomi.ad.api.IMediaManagerProxy;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginJoinAndDiagnoseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Actions.tracked.clear();
    }

    /**
     * Reads the newest entry of Actions.tracked, asserts that its first element is the diagnosis
     * log event name, and returns the second element as the Action. It fails with an index error
     * when nothing was tracked, so call it only after a report that sends.
     */
    private static Action lastAction() {
        Object[] last = Actions.tracked.get(Actions.tracked.size() - 1);
        assertEquals("systemadsolution_sdkdiagnosislog", last[0]);
        return (Action) last[1];
    }

    @Test
    public void registryCreatesAJoinerThroughThePluginLoaderAndAProxyByItsName() throws Exception {
        // init runs first, because the class loader handed to the registry comes from the loaded
        // plugin.
        PluginHelper.getInstance().init(app);
        assertTrue(PluginHelper.getInstance().isLoadSucceeded());
        ClassLoader loader = PluginHelper.getInstance().getPluginClassLoaderBlocked();
        Object joiner = JoinerRegistry.createRemoteJoiner(loader, IMediaManagerProxy.class);
        Object proxy = JoinerRegistry.createProxy(loader, IMediaManagerProxy.class, joiner);
        assertEquals(IMediaManagerProxy.class.getName() + "$Joiner$Proxy", proxy.getClass().getName());
        // The proxy answers false for play on the name "nothing-loaded".
        assertFalse(((IMediaManagerProxy) proxy).play("nothing-loaded"));
        // A null joiner gives a null proxy rather than an exception.
        assertEquals(null, JoinerRegistry.createProxy(loader, IMediaManagerProxy.class, null));
        try {
            // Only registered names can make a joiner. An unknown name throws
            // IllegalAccessException, and reaching the next line fails the test.
            JoinerRegistry.getInstance().newJoiner("not.registered");
            throw new AssertionError("an unregistered name is refused");
        } catch (IllegalAccessException expected) {
        }
    }

    @Test
    public void initTrackerReportsItsResultAndCommonFields() {
        // setExisting(true) with a message gives the result "fail_existent". The action also
        // carries the biz type, the package name and AppHelper's trace id.
        new PluginInitTracker(app).setExisting(true).setMessage("no file").setVersion("1.0").setBizType("ad").report();
        Action action = lastAction();
        assertEquals("PLUGIN_INIT", action.params.get("e"));
        assertEquals("fail_existent", action.params.get("r"));
        assertEquals("ad", action.params.get("biz"));
        assertEquals(app.getPackageName(), action.params.get("pn"));
        assertEquals(AppHelper.getTraceId(), action.params.get("traceId"));

        // A tracker with nothing set reports "success".
        new PluginInitTracker(app).report();
        assertEquals("success", lastAction().params.get("r"));
    }

    @Test
    public void requestTrackerSendsOnlyFailures() {
        // markStart then report with no message sends nothing: only failures reach
        // Actions.tracked.
        PluginRequestTracker ok = new PluginRequestTracker(app);
        ok.markStart();
        ok.report();
        assertTrue(Actions.tracked.isEmpty());

        PluginRequestTracker failed = new PluginRequestTracker(app).setUrl("http://127.0.0.1/plugin");
        failed.markStart();
        // The message "SocketTimeout" becomes the result "request_timeout". The action also
        // carries the url and a non-null "as" value.
        failed.setMessage("SocketTimeout");
        failed.report();
        Action action = lastAction();
        assertEquals("request_timeout", action.params.get("r"));
        assertEquals("http://127.0.0.1/plugin", action.params.get("url"));
        assertNotNull(action.params.get("as"));
    }

    @Test
    public void updateTrackerLabelsDownloads() {
        // The file size and latency come back as the longs 2048L and 30L under "fs" and "lat".
        PluginUpdateTracker tracker = new PluginUpdateTracker(app).setFileSize(2048).setLatency(30);
        tracker.markStart();
        // The message "pluginAlreadyExist" is labelled "existed".
        tracker.setMessage("pluginAlreadyExist");
        tracker.report();
        assertEquals("existed", lastAction().params.get("r"));
        assertEquals(2048L, lastAction().params.get("fs"));
        assertEquals(30L, lastAction().params.get("lat"));

        // With reporting off, report adds nothing, so the list keeps only the first tracker's
        // single entry.
        PluginUpdateTracker silent = new PluginUpdateTracker(app).setReportEnabled(false);
        silent.report();
        assertEquals(1, Actions.tracked.size());
    }
}
