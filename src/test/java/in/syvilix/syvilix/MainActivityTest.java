/*
 * Drives MainActivity under Robolectric through its sk/permissions channel. Each test launches a
 * fresh activity, reaches the handler stored on the cached sk.main engine's messenger and calls it
 * directly, as the Dart side would. The tests cover engine reuse across recreation, the keep-alive
 * service and the back-press hold it sets up, the settings and isMiui answers, and unknown
 * methods.
 */
package in.syvilix.syvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.CallbackGroup;
import unnamed.EngineCache;
import unnamed.PlatformMethodChannel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Plays the Dart side's answer slot: what the handler answered. */
    static final class Answer implements PlatformMethodChannel.Result {
        /**
         * "none" tells a missing answer apart from success(null), which sets null.
         */
        Object value = "none";

        public void success(Object result) { value = result; }

        public void error(String code, String message, Object details) { value = "error " + code; }

        public void notImplemented() { value = "notImplemented"; }
    }

    MainActivity activity;

    @Before
    public void launch() {
        // Clears the static cache so each test starts without an engine left over from an earlier
        // one.
        EngineCache.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    FlutterEngine.Messenger messenger() {
        return ((FlutterEngine) EngineCache.instance.engines.get("sk.main")).dartExecutor.binaryMessenger;
    }

    /** Calls "sk/permissions" as the Dart side does. */
    Object call(String method, Object arguments) {
        Answer answer = new Answer();
        ((PlatformMethodChannel.MethodCallHandler) messenger().handlers.get("sk/permissions"))
                .onMethodCall(method, arguments, answer);
        return answer.value;
    }

    @Test
    public void startRegistersHandlerAndRecreationReusesEngine() {
        Object first = messenger().handlers.get("sk/permissions");
        assertTrue(first instanceof CallbackGroup);
        FlutterEngine engine = (FlutterEngine) EngineCache.instance.engines.get("sk.main");

        // A second activity acts as a recreation. It must find the same engine, build its channel
        // on the same messenger and register a new handler in place of the first.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(engine, EngineCache.instance.engines.get("sk.main"));
        assertSame(engine.dartExecutor.binaryMessenger, recreated.methodChannel.messenger);
        assertNotSame(first, messenger().handlers.get("sk/permissions"));
    }

    @Test
    public void keepAliveStartsServiceAndHoldsBackUntilStopped() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // since is passed as a Long, the way a Dart int too large for an Integer arrives.
        assertEquals(null, call("startCallKeepAlive",
                Map.of("caller", "Ann", "phone", "+15550100", "since", 1700000000000L)));
        Intent started = app.getNextStartedService();
        assertEquals(CallKeepAliveService.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann", started.getStringExtra("caller"));
        assertEquals("+15550100", started.getStringExtra("phone"));
        assertEquals(1700000000000L, started.getLongExtra("since", 0L));

        // With a call active, back does not finish the activity; it sends backDuringCall on the
        // same channel instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // sent records each outgoing call as channel name, method, arguments and result; the last
        // entry comes from the back press.
        Object[] sent = (Object[]) messenger().sent.get(messenger().sent.size() - 1);
        assertEquals("sk/permissions", sent[0]);
        assertEquals("backDuringCall", sent[1]);

        // After stopping, the service shows up as stopped and back finishes the activity as usual.
        assertEquals(null, call("stopCallKeepAlive", null));
        assertEquals(CallKeepAliveService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsMiuiAndUnknownMethods() {
        assertEquals(null, call("openAppSettings", null));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings open on this app's details page, addressed by a package: URI.
        assertEquals("package:in.syvilix.syvilix", settings.getDataString());

        assertEquals(false, call("isMiui", null));
        // Overriding the version property flips isMiui's answer to true.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        assertEquals(true, call("isMiui", null));

        // A name the handler does not know answers notImplemented, not an error.
        assertEquals("notImplemented", call("vibrate", null));
    }
}
