package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** An Activity that hosts a Flutter engine: it gets the engine, then lets the subclass configure it. */
public abstract class FlutterHostActivity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The engine is made after super.onCreate, so the Activity is set up before the subclass
      // configures the engine.
      configureFlutterEngine(createFlutterEngine(this));
   }

   public abstract FlutterEngine createFlutterEngine(FlutterHostActivity activity);

   public void configureFlutterEngine(FlutterEngine flutterEngine) {
      // No plugins to register here.
   }
}
