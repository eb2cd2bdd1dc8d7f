// Stand-in for firebase-messaging-ktx's Firebase.messaging extension (Firebase is not served).
package com.google.firebase.messaging.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingKt {
    private MessagingKt() {
    }

    public static FirebaseMessaging getMessaging(Firebase firebase) {
        return FirebaseMessaging.getInstance();
    }
}
