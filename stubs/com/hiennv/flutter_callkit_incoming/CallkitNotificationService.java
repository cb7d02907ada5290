/*
 * onBind returns null, so clients cannot bind; Companion stops the service.
 */
package com.hiennv.flutter_callkit_incoming;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the callkit plugin's notification service, which no registry serves. */
public class CallkitNotificationService extends Service {
    public static final Companion Companion = new Companion();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        public void stopService(Context context) {
            context.stopService(new Intent(context, CallkitNotificationService.class));
        }
    }
}
