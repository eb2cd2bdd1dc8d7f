// Stand-in for firebase-messaging's FirebaseMessaging (Firebase is not served): a token made on this device and kept, topics kept.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;
    private final SharedPreferences store;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    // The real library takes the application from FirebaseApp, which its init provider starts (one per application).
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new FirebaseMessaging(ActivityThread.currentApplication());
        }
        return instance;
    }

    public Task<String> getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            // The token is made on the device here, while the real library gets it from the FCM
            // servers.
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
            // As the host does, a new token also goes to the app's messaging service (onNewToken).
            Intent event = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token);
            context.startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .setPackage(context.getPackageName()).putExtra(FirebaseMessagingService.EXTRA_WRAPPED_INTENT, event));
        }
        return Tasks.forResult(token);
    }

    /**
     * Topics are only stored locally here; the real library subscribes with the FCM servers.
     */
    public Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(store.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        store.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
