package in.syvilix.syvilix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.hiennv.flutter_callkit_incoming.CallkitNotificationService;

import unnamed.NotificationBuilder;
import unnamed.StringUtil;

/**
 * Promotes the app to a foreground service while a WhatsApp call is running, so
 * the process (and the live call inside it) is kept alive when the user
 * backgrounds the app. The service owns a small "ongoing call · tap to return"
 * notification; tapping it brings the app back to the front.
 */
public final class CallKeepAliveService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent (as on a system restart of the service) is treated like one with no
        // extras, so every field below ends up non-null.
        String contact = intent != null ? intent.getStringExtra("caller") : null;
        String number = intent != null ? intent.getStringExtra("phone") : null;
        if (contact == null) contact = "";
        if (number == null) number = "";
        // Zero means the call start time is unknown; the chronometer is only shown for a positive
        // value.
        long since = intent != null ? intent.getLongExtra("since", 0L) : 0L;

        createChannelIfNeeded();

        // Tapping the notification reopens the app through its launch intent.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The launch intent may be absent; an empty intent keeps the PendingIntent valid, so
        // tapping simply opens nothing. FLAG_IMMUTABLE is required for PendingIntents on API 31+.
        PendingIntent pi = PendingIntent.getActivity(this, 0, launch == null ? new Intent() : launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Title falls back from the contact name to the number, then to a generic label.
        if (StringUtil.isBlank(contact)) {
            // Empty name and empty number both stay blank, so the generic title below applies.
            contact = number;
        }
        String title = StringUtil.isBlank(contact) ? "WhatsApp call" : contact;

        // Build a tiny "ongoing call" notification and promote to foreground.
        NotificationBuilder b = new NotificationBuilder(this, "ongoing_call");
        Notification base = b.notification;
        base.icon = R.drawable.ic_call_notification;
        b.contentTitle = NotificationBuilder.limitLength(title);
        b.contentText = NotificationBuilder.limitLength("Tap to return to the call");
        b.category = "call";
        b.priority = Notification.PRIORITY_LOW;
        b.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        b.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        b.showWhen = false;
        b.contentIntent = pi;

        // Live call timer counting up from when the call began, when that is known.
        if (since > 0L) {
            // The chronometer counts up from the notification's when timestamp, so it must be the
            // call start in epoch milliseconds.
            base.when = since;
            b.showWhen = true;
            b.useChronometer = true;
        }

        Notification n = b.build();

        try {
            // The foreground-service type overload of startForeground exists since API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The same id is used on every path so a repeated start replaces the one
                // notification rather than adding another.
                startForeground(379409, n,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                                | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(379409, n);
            }
        } catch (Exception e) {
            // Retry with the phone-call type alone; give up if that fails too.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(379409, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
                } else {
                    startForeground(379409, n);
                }
            } catch (Exception retryFailure) {
                // Without a foreground promotion the service cannot keep the call alive, so it
                // stops instead of running unpromoted.
                stopSelf();
                return START_NOT_STICKY;
            }
        }
        try {
            // Called only after this service has its own notification up, so the app is never left
            // without a foreground notification during the call.
            CallkitNotificationService.Companion.stopService(getApplicationContext());
        } catch (Exception ignored) {}
        // Not sticky: after the process is killed the call is gone, so there is nothing to
        // restore.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Intentionally empty.
    }

    private void createChannelIfNeeded() {
        // Notification channels exist only from API 26; earlier versions use the priority set on
        // the notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;
        // An existing channel is left alone, so changes to the settings below do not reach users
        // who already have it.
        if (nm.getNotificationChannel("ongoing_call") == null) {
            NotificationChannel ch = new NotificationChannel(
                    "ongoing_call", "Ongoing call",
                    NotificationManager.IMPORTANCE_LOW);
            ch.setDescription("Shown while a WhatsApp call is running");
            ch.setShowBadge(false);
            ch.setSound(null, null);
            ch.enableVibration(false);
            nm.createNotificationChannel(ch);
        }
    }
}
