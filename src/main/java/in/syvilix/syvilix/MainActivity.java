package in.syvilix.syvilix;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;

import unnamed.CallbackGroup;
import unnamed.EngineCache;
import unnamed.FlutterHostActivity;
import unnamed.PlatformMethodChannel;
import unnamed.StringUtil;

public final class MainActivity extends FlutterHostActivity {

    public final String CHANNEL;

    /**
     * Set while a call is running. Consumed in onBackPressed to either
     * disable back (while in-call) or allow normal nav (while idle).
     */
    public boolean inCall;

    /** Channel handle kept so back presses during a call can be forwarded to Flutter. */
    public PlatformMethodChannel methodChannel;

    public MainActivity() {
        CHANNEL = "sk/permissions";
    }

    /** True on MIUI, detected through the ro.miui.ui.version.name system property. */
    public static boolean isMiui() {
        String version = null;
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            if (value instanceof String) {
                version = (String) value;
            }
        } catch (Exception ignored) {}
        // True only for a non-blank property value; any reflection failure counts as not MIUI.
        return !(version == null || StringUtil.isBlank(version));
    }

   @Override
   public final FlutterEngine createFlutterEngine(FlutterHostActivity activity) {
       // Reuse the engine cached under "sk.main" so it survives Activity
       // recreation; create and cache it on first use.
       if (EngineCache.instance == null) {
           // The cache is created lazily and without locking, so this is meant to be called on the
           // main thread.
           EngineCache.instance = new EngineCache(1);
       }
       EngineCache cache = EngineCache.instance;
       HashMap engines = cache.engines;
       FlutterEngine engine = (FlutterEngine) engines.get("sk.main");
       if (engine != null) return engine;
       engine = new FlutterEngine(activity.getApplicationContext(), null);
       // Cached under the same key it is looked up by, so later Activity instances get this engine
       // back.
       engines.put("sk.main", engine);
       return engine;
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        methodChannel = new PlatformMethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            CHANNEL);

        // The handler is rebuilt every time the engine is configured, replacing the one from a
        // previous Activity.
        methodChannel.setMethodCallHandler(new CallbackGroup(this, 25));
    }

    @Override
    public final void onBackPressed() {
        if (inCall) {
            // In-call: let Flutter handle back instead of popping the route.
            if (methodChannel != null) methodChannel.invokeMethod("backDuringCall", null, null);
            return; // swallow the back press — whether handled or not
        }
        super.onBackPressed();
    }

    /** Opens this app's App Info page in the system settings. */
    public final void openAppSettings() {
        // Returns nothing; if no settings screen can handle the intent, the failure is swallowed.
        startActivitySafely(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:" + getPackageName())));
    }

    /**
     * Safe startActivity wrapper: returns false instead of throwing when the
     * intent can't be started (some OEMs throw on unknown / disabled intents).
     */
    public final boolean startActivitySafely(Intent intent) {
        try {
            // NEW_TASK lets this also be called with a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
