// Stand-in for firebase-common-ktx's Firebase object (Firebase is not served): the receiver of MessagingKt.getMessaging.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
