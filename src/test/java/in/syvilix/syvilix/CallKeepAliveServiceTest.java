/*
 * Checks the call keep-alive service under Robolectric. Each test starts it with an intent built
 * like the one the permissions channel sends, then inspects the foreground notification it posts.
 * The first test covers service type, texts, timestamp, flags, channel, icon and tap target. The
 * second covers how the title falls back and when the chronometer shows.
 */
package in.syvilix.syvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.hiennv.flutter_callkit_incoming.CallkitNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallKeepAliveServiceTest {
    CallKeepAliveService service;

    /** Starts the service as the channel handler does and gives its foreground notification. */
    Notification start(Intent intent) {
        // Creates a new service on each call, so the service field refers to the last one started.
        service = Robolectric.buildService(CallKeepAliveService.class).create().get();
        // The start must return START_NOT_STICKY.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        return shadowOf(service).getLastForegroundNotification();
    }

    static Intent call(String caller, String phone, long since) {
        return new Intent().putExtra("caller", caller).putExtra("phone", phone).putExtra("since", since);
    }

    static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void ongoingCallNotification() {
        Notification n = start(call("Ann", "+15550100", 1700000000000L));
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
                service.getForegroundServiceType());
        assertEquals("Ann", title(n));
        assertEquals("Tap to return to the call", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(n.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        // The shown timestamp is the since value, not the posting time.
        assertEquals(1700000000000L, n.when);
        // Masks down to the two flags, so any other flags the platform adds do not affect the
        // check.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE,
                n.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE));
        assertEquals("ongoing_call", n.getChannelId());
        assertEquals(R.drawable.ic_call_notification, n.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel("ongoing_call"));
        // Starting must also stop the plugin's CallkitNotificationService, which is checked as the
        // next stopped service.
        assertEquals(CallkitNotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void titleFallsBackAndChronometerNeedsSince() {
        // A caller of one space counts as blank, so the phone number becomes the title.
        assertEquals("+15550100", title(start(call(" ", "+15550100", 1L))));
        // Empty caller and phone give the generic title, and a since of 0 turns the chronometer
        // off.
        Notification generic = start(call("", "", 0L));
        assertEquals("WhatsApp call", title(generic));
        assertFalse(generic.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        // A system restart hands in no intent; the service still promotes itself.
        assertEquals("WhatsApp call", title(start(null)));
    }
}
