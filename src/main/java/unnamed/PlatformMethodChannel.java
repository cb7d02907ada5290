package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

/** A named method channel between Java and the Dart side, over the engine's messenger. */
public final class PlatformMethodChannel {
   public final FlutterEngine.Messenger messenger;
   public final String name;

   public PlatformMethodChannel(FlutterEngine.Messenger messenger, String name) {
      this.messenger = messenger;
      this.name = name;
   }

   public void setMethodCallHandler(MethodCallHandler handler) {
      // There is one handler per channel name; setting another replaces it, as happens when an
      // Activity is recreated.
      this.messenger.handlers.put(this.name, handler);
   }

   public void invokeMethod(String method, Object arguments, Result result) {
      // The Dart side answers through result, if any; null means no answer is wanted.
      this.messenger.sent.add(new Object[]{this.name, method, arguments, result});
   }

   /**
    * Called with the Dart method name and its arguments; the answer goes through result.
    */
   public interface MethodCallHandler {
      void onMethodCall(String method, Object arguments, Result result);
   }

   public interface Result {
      void success(Object result);

      void error(String code, String message, Object details);

      void notImplemented();
   }
}
