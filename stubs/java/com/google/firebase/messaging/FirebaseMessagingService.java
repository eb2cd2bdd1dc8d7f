// Stand-in for firebase-messaging's FirebaseMessagingService (Firebase is not served): hands a delivered message or token to the app's service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_WRAPPED_INTENT = "wrapped_intent";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    // The host starts the service with a MESSAGING_EVENT intent that wraps the event itself.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent event = intent.getParcelableExtra(EXTRA_WRAPPED_INTENT);
        // Only messages and new tokens are handled; the real service also handles deleted, sent
        // and failed-send events.
        if (event != null && ACTION_RECEIVE.equals(event.getAction())) {
            onMessageReceived(new RemoteMessage(event.getExtras()));
        } else if (event != null && ACTION_NEW_TOKEN.equals(event.getAction())) {
            onNewToken(event.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
