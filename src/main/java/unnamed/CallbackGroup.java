/*
 * Answers method-channel calls for a target chosen by kind. Kind 25 treats the target as a
 * MainActivity and serves its app-settings, isMiui and call keep-alive methods. Every other kind
 * answers notImplemented, and so does any unknown method name. Handled methods report success with
 * null, except isMiui, which returns its boolean.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import in.syvilix.syvilix.CallKeepAliveService;
import in.syvilix.syvilix.MainActivity;

import java.util.Map;

public final class CallbackGroup implements PlatformMethodChannel.MethodCallHandler {
   public final Object target;
   public final int kind;

   public CallbackGroup(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override // unnamed.PlatformMethodChannel.MethodCallHandler
   public void onMethodCall(String method, Object arguments, PlatformMethodChannel.Result result) {
      switch (this.kind) {
         case 25:
            onPermissionsCall((MainActivity) this.target, method, arguments, result);
            return;
         default:
            result.notImplemented();
      }
   }

   /** MainActivity's "sk/permissions" channel. */
   private static void onPermissionsCall(MainActivity activity, String method, Object arguments, PlatformMethodChannel.Result result) {
      switch (method) {
         case "openAppSettings":
            activity.openAppSettings();
            result.success(null);
            return;
         case "isMiui":
            result.success(MainActivity.isMiui());
            return;
         case "startCallKeepAlive":
            // Arguments arrive as a map; caller and phone are read as Strings, and an absent key
            // leaves a null extra.
            Map args = (Map) arguments;
            // Set before the service starts. MainActivityTest shows that back presses are held
            // back while this flag is true.
            activity.inCall = true;
            Intent service = new Intent(activity, CallKeepAliveService.class);
            service.putExtra("caller", (String) args.get("caller"));
            service.putExtra("phone", (String) args.get("phone"));
            // Dart sends an int, which arrives as an Integer or a Long; the service reads a long.
            Number since = (Number) args.get("since");
            // A missing since becomes 0L; an Integer 5 becomes 5L.
            service.putExtra("since", since == null ? 0L : since.longValue());
            // From API 26 a service that promotes itself to the foreground is started as one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               activity.startForegroundService(service);
            } else {
               activity.startService(service);
            }
            result.success(null);
            return;
         case "stopCallKeepAlive":
            activity.inCall = false;
            activity.stopService(new Intent(activity, CallKeepAliveService.class));
            result.success(null);
            return;
         default:
            result.notImplemented();
      }
   }
}
