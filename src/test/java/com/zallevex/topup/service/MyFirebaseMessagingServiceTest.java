/*
 * Delivers events to MyFirebaseMessagingService in the form the Firebase library receives them and
 * checks what the service leaves behind. A notification message must end up posted with its title,
 * its body, the app's default channel and a tap intent that opens MainActivity. A new token must
 * be stored in preferences under FCM_TOKEN. Robolectric shadows read the posted notification and
 * the intent saved in its PendingIntent.
 */
package com.zallevex.topup.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zallevex.topup.MainActivity;
import com.zallevex.topup.R;
import com.zallevex.topup.model.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Starts the service the way the host delivers an event: a MESSAGING_EVENT intent wrapping it.
    private static void deliver(Intent event) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra(FirebaseMessagingService.EXTRA_WRAPPED_INTENT, event);
        // create followed by startCommand drives the service as the system would, so the event
        // goes through FirebaseMessagingService's own handling before it reaches the app's
        // overrides.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void notificationMessageIsPostedAndOpensMainActivity() {
        deliver(new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("gcm.n.title", "অফার").putExtra("gcm.n.body", "আজ ১০% বোনাস"));

        // Reads the notification posted with id 0; the second delivery below is read from id 0
        // again.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("অফার", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("আজ ১০% বোনাস", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // A notification with a title and no body is posted too, in the same place.
        deliver(new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("gcm.n.title", "নোটিশ"));
        n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("নোটিশ", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newTokenIsSaved() {
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"));

        assertEquals("tok-1", PreferenceStore.Companion.get_a_saved_string("FCM_TOKEN", app));
    }
}
