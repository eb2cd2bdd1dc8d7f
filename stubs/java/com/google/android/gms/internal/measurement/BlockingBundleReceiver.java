// Stand-in for play-services-measurement's zzcs (not served): the bundle receiver a caller waits on for one answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingBundleReceiver implements BundleReceiver {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle answer;

    @Override
    public void a(Bundle bundle) {
        answer = bundle;
        answered.countDown();
    }

    /** Waits at most ms for the answer; null when none came. */
    public Bundle f(long ms) {
        try {
            answered.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return answer;
    }

    /** The answer's "r" value as a type, or null. */
    public static Object i(Bundle bundle, Class<?> type) {
        return bundle == null ? null : type.cast(bundle.get("r"));
    }
}
