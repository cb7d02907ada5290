/*
 * Holds notification fields in public state, with the flags, icon and timestamp kept in a scratch
 * Notification. build picks the channel-aware platform builder on API 26 and later and copies each
 * field across. It then puts the collected flags onto the result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Collects a notification's parts, then builds the platform Notification for a channel. */
public final class NotificationBuilder {
   public final Context context;
   public final String channelId;
   public final Notification notification = new Notification();
   public CharSequence contentTitle;
   public CharSequence contentText;
   public String category;
   public int priority;
   public boolean showWhen = true;
   public boolean useChronometer;
   public PendingIntent contentIntent;

   public NotificationBuilder(Context context, String channelId) {
      this.context = context;
      this.channelId = channelId;
      // The shown time defaults to creation; callers can overwrite notification.when before build.
      this.notification.when = System.currentTimeMillis();
   }

   public void setFlag(int mask, boolean on) {
      if (on) {
         // Flags 2 with setFlag(8, true) give 10, and then setFlag(2, false) gives 8.
         this.notification.flags |= mask;
      } else {
         this.notification.flags &= ~mask;
      }
   }

   /** Cuts a text at 5120 characters, so a huge one cannot bloat the notification. */
   public static CharSequence limitLength(CharSequence cs) {
      // Null, and any text of 5120 characters or fewer, comes back as the same object.
      return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
   }

   public Notification build() {
      Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? new Notification.Builder(this.context, this.channelId)
            : new Notification.Builder(this.context);
      Notification n = builder.setSmallIcon(this.notification.icon)
            .setWhen(this.notification.when)
            .setShowWhen(this.showWhen)
            .setUsesChronometer(this.useChronometer)
            .setContentTitle(this.contentTitle)
            .setContentText(this.contentText)
            .setCategory(this.category)
            .setPriority(this.priority)
            .setContentIntent(this.contentIntent)
            .build();
      // Replaces whatever flags the platform builder set, so only those from setFlag remain.
      n.flags = this.notification.flags;
      return n;
   }
}
