/*
 * Tests built from DelegatingWrapper instances, each made from a target and a number, which check
 * what reaches the measurement prefs, the logs, listeners or a bound service. Work that has to run
 * on the measurement worker goes through onWorker, which posts it and then drains that looper.
 * Results are read back from ShadowLog through log. Each test gets its own MeasurementScion.
 * FlagRegistry and the glue's features array are static, so any test that changes them puts them
 * back before it finishes.
 */
package app.wrapper;

import static org.chromium.support_lib_glue.SupportLibReflectionUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.net.Uri;
import android.os.*;
import android.util.Log;

import adflags.FlagRegistry;
import adload.AdLoadTask;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.internal.ads.*;
import inject.InstanceProvider;
import measurement.*;
import messaging.*;
import overlay.OverlayEventHandler;
import scheduling.*;
import service.*;
import sink.EventSink;
import standin.RemoteService;
import tasks.TaskResult;
import time.Clock;
import transport.Priority;
import webkit.*;

import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * JUnit makes a fresh test object for every test method, so each test starts with new prefs
     * and a new worker looper.
     */
    private final MeasurementScion scion = new MeasurementScion(RuntimeEnvironment.getApplication(), "app");

    /**
     * Idling the worker's looper runs the posted work before this method returns, so a test can
     * assert its effects straight after the call.
     */
    private void onWorker(Runnable work) {
        scion.worker.post(work);
        shadowOf(scion.worker.getLooper()).idle();
    }

    /**
     * Joins every message logged under tag, oldest first, one per line. The regex assertions
     * depend on that order and on the newline separator, and the log grows over the whole test.
     */
    private static String log(String tag) {
        return getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void sessionsStartWhenTheLastOneExpired() {
        DelegatingWrapper sessions = new DelegatingWrapper(new SessionComponent(scion), 24);
        MeasurementPrefs prefs = scion.prefs;
        prefs.firstReferrer.set("ref");
        prefs.sessionId.set(1L);
        // While measurement is disabled, a timeout only ends the session: startNewSession is set,
        // sessionId is cleared and the activity time is still recorded.
        prefs.enabled.set(false);
        onWorker(() -> sessions.handleSessionTimeout(12_345_678L, true));
        assertTrue(prefs.startNewSession.get() && prefs.sessionId.get() == null);
        assertEquals(12_345_678L, (long) prefs.lastActivityTime.get());
        prefs.enabled.set(true);
        // One millisecond later and with measurement enabled, a session does start. Its id 12_345
        // matches 12_345_679 ms counted in whole seconds.
        onWorker(() -> sessions.handleSessionTimeout(12_345_679L, true));
        // sessionId is a boxed Long, and comparing it with a long literal unboxes it, so a null id
        // fails here with a NullPointerException rather than with false.
        assertTrue(!prefs.startNewSession.get() && prefs.sessionId.get() == 12_345L);
        // (?s) lets .* cross line breaks, so the session line, the _s event and the _ssr event,
        // which carries the first referrer as _ffr, only need to appear in this order among other
        // lines.
        assertTrue(log("Measurement").matches("(?s).*_sid = 12345 at 12345679.*_s Bundle\\[\\{_sid=12345}].*_ssr Bundle\\[\\{_ffr=ref}].*"));
        onWorker(sessions::checkAppForeground);
        assertTrue(prefs.lastActivityTime.get() > 12_345_679L);
        // Called from the test thread rather than through onWorker, the same check throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, sessions::checkAppForeground);
    }

    @Test
    public void eventsNeedAnAppId() {
        DelegatingWrapper events = new DelegatingWrapper(new EventDispatcher(scion), 25);
        // The empty app id only produces the AppId warning. The regex has no (?s) and must match
        // the whole log, so no other line about tap may appear.
        events.onEvent("", "tap", new Bundle());
        events.onEvent("app", "open", new Bundle());
        // Drains anything the events posted to the worker before the log is read.
        shadowOf(scion.worker.getLooper()).idle();
        assertTrue(log("Measurement").matches("AppId not known when logging event: tap\nLogging event \\(app\\): open Bundle\\[\\{}] at \\d+"));
    }

    @Test
    public void debugLoggingNeedsAnEmptyAppIdAndDebugLevel() {
        DelegatingWrapper debug = new DelegatingWrapper(scion);
        ShadowLog.setLoggable("Measurement", Log.DEBUG);
        // Being loggable at DEBUG is not enough while appId is unchanged.
        assertFalse(debug.isDebugLoggable());
        scion.appId = "";
        assertTrue(debug.isDebugLoggable());
        // INFO is above DEBUG, so debug logging goes off again even though appId is still empty.
        ShadowLog.setLoggable("Measurement", Log.INFO);
        assertFalse(debug.isDebugLoggable());
        // With no logger the check throws instead of returning false.
        scion.logger = null;
        assertThrows(IllegalStateException.class, debug::isDebugLoggable);
    }

    @Test
    public void schedulerConfigCoversEveryPriority() {
        // An anonymous Clock with no overrides; only its identity is checked afterwards.
        Clock clock = new Clock() {};
        // get() builds a SchedulerConfig around the clock that the provider supplies.
        SchedulerConfig config = (SchedulerConfig) new DelegatingWrapper((InstanceProvider) () -> clock, 26).get();
        assertSame(clock, config.clock);
        ConfigValue normal = (ConfigValue) config.values.get(Priority.DEFAULT);
        ConfigValue low = (ConfigValue) config.values.get(Priority.VERY_LOW);
        // DEFAULT waits 30_000 ms (30 s) and allows at most 86_400_000 ms (24 h) of delay.
        // VERY_LOW's delta is the full 24 h and it also requires DEVICE_IDLE. HIGHEST waits only 1
        // s.
        assertTrue(normal.delta == 30_000L && normal.maxAllowedDelay == 86_400_000L && low.delta == 86_400_000L);
        assertEquals(1_000L, ((ConfigValue) config.values.get(Priority.HIGHEST)).delta);
        assertEquals(Collections.singleton(Flag.DEVICE_IDLE), low.flags);
        // A provider that returns null makes get() fail at once with NullPointerException, not
        // later when the config is used.
        assertEquals("missing required property: clock", assertThrows(NullPointerException.class,
                () -> new DelegatingWrapper((InstanceProvider) () -> null, 26).get()).getMessage());
        // The cast picks the MeasurementHost constructor, which rejects a null target right away.
        assertThrows(NullPointerException.class, () -> new DelegatingWrapper((MeasurementHost) null));
    }

    @Test
    public void overlayEventsReachTheAd() {
        OverlayEventHandler handler = new OverlayEventHandler(new EventSink());
        DelegatingWrapper overlay = new DelegatingWrapper(handler, 9);
        // 8152, 8153 and 8155 produce the opened, clicked and close events. 8160 to 8162 each
        // produce a failed-to-open event carrying that code. 8000 produces nothing, since seven
        // codes yield six expected lines.
        for (int code : new int[] {8152, 8153, 8155, 8160, 8161, 8162, 8000}) overlay.zza(new zzftm(code, null));
        // The prefix plus "0}", "1}" or "2}" gives error=8160, error=8161 and error=8162.
        String failed = "onLMDOverlayFailedToOpen {error=816";
        assertEquals(String.join("\n", "onLMDOverlayOpened {}", "onLMDOverlayClicked {}", "onLMDOverlayClose {}",
                failed + "0}", failed + "1}", failed + "2}"), log("EventSink"));
        overlay.zza(new zzftm(1, "first"));
        // While zzkC is on, a code-1 event does not replace the stored token, so "first" survives.
        FlagRegistry.INSTANCE.flags.setValue(zzbbw.zzkC, true);
        overlay.zza(new zzftm(1, "second"));
        FlagRegistry.INSTANCE.flags.setValue(zzbbw.zzkC, false);
        assertEquals("first", handler.token);
        handler.active = true;
        // Code 8157 arrives while the handler is active and clears both the token and the active
        // flag.
        overlay.zza(new zzftm(8157, "third"));
        assertTrue(handler.token == null && !handler.active);
    }

    @Test
    public void loadTimingIsReported() {
        DelegatingWrapper timing = new DelegatingWrapper(new AdLoadTask(), 13);
        // The load started 60 s ago, so each reported duration is 60_000 ms plus the test's own
        // run time; 6\d{4} accepts 60000 to 69999.
        long resumedAt = System.currentTimeMillis() - 60_000;
        timing.onLoadSucceeded(3, resumedAt);
        timing.onLoadFailed(4, resumedAt, "no fill");
        assertTrue(log("AdLoad").matches("Load 3 succeeded in 6\\d{4} ms\nLoad 4 failed in 6\\d{4} ms: no fill"));
    }

    @Test
    public void postedMessagesReachTheAppListener() {
        List<Object> heard = new ArrayList<>();
        // Each delivery appends the message and the reply the app receives. heard therefore holds
        // pairs: messages at even indexes and replies at odd indexes.
        PostMessageListener app = (view, message, origin, mainFrame, reply) -> heard.addAll(Arrays.asList(message, reply));
        DelegatingWrapper listener = new DelegatingWrapper(app, 14);
        // One reply proxy is shared by every call. It creates its peer on first use and returns
        // the same peer after that, which is why the adapter at index 1 is the same object as the
        // one at index 3.
        InvocationHandler reply = createReplyProxy();
        Uri origin = Uri.parse("https://example.com");
        listener.onPostMessage(null, createWebMessage("hi"), origin, true, reply);
        listener.onPostMessage(null, createWebMessage(new byte[] {1}), origin, true, reply);
        // An Integer payload, which createWebMessage marks as type 2.
        listener.onPostMessage(null, createWebMessage(3), origin, true, reply);
        assertEquals("hi", ((PostedMessage) heard.get(0)).data);
        assertArrayEquals(new byte[] {1}, ((PostedMessage) heard.get(2)).arrayBuffer);
        assertTrue(heard.get(1) instanceof ReplyProxyAdapter);
        assertSame(heard.get(1), heard.get(3));
        // With the provider's feature list emptied, a plain String message must still arrive at
        // index 4.
        String[] supported = features;
        features = new String[0];
        listener.onPostMessage(null, createWebMessage("old"), origin, true, reply);
        features = supported;
        // the type-2 message was dropped
        assertEquals("old", ((PostedMessage) heard.get(4)).data);
    }

    @Test
    public void providerFactoryHandsOnToTheProvider() {
        ProviderFactory factory = FeatureCheck.provider();
        assertTrue(factory.createWebView(null) != null && factory.getStatics() != null);
        // assertArrayEquals compares contents, so it does not matter which array instance the
        // factory hands back.
        assertArrayEquals(features, factory.getWebViewFeatures());
    }

    @Test
    public void requestGoesOneWayToTheService() {
        RemoteService service = new RemoteService(ServiceProxy.DESCRIPTOR);
        TaskResult result = new TaskResult();
        // The request travels through the client to the service, which records each payload it
        // receives; result is then marked complete.
        new DelegatingWrapper(new ServiceRequest("sync"), 17).execute(new ServiceClient(service), result);
        assertEquals("sync", service.received.get(0));
        assertTrue(result.complete);
        // A null request still makes a call, and the service records null for it.
        new DelegatingWrapper(null, 17).execute(new ServiceClient(service), new TaskResult());
        assertNull(service.received.get(1));
        // Every transaction on this Binder throws, and execute passes the RemoteException on to
        // its caller instead of completing.
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("down");
            }
        };
        assertThrows(RemoteException.class,
                () -> new DelegatingWrapper(new ServiceRequest("x"), 17).execute(new ServiceClient(failing), new TaskResult()));
    }
}
