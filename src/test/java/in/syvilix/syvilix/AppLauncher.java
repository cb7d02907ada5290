/*
 * Launches the app under Robolectric the way a launcher would. It prints the started activity, the
 * engine cached under sk.main and the handler registered for the activity's method channel.
 */
package in.syvilix.syvilix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EngineCache;

/** Starts the app as the host does (its launch intent), under Robolectric: mvn test -Dtest=AppLauncher */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the activity class named in the launch intent, so the run follows whatever the
        // manifest declares.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume; the cast requires the launch
        // activity to be a MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(cls, launch).setup().get();
        FlutterEngine engine = (FlutterEngine) EngineCache.instance.engines.get("sk.main");
        System.out.println("Started " + activity.getClass().getName() + " with engine \"sk.main\" " + engine
                + "; channel \"" + activity.methodChannel.name + "\" handled by "
                + engine.dartExecutor.binaryMessenger.handlers.get(activity.methodChannel.name));
    }
}
