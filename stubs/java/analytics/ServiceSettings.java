// Stand-in for play-services-measurement's start-up holder (zzju, not served): identity and launch parameters.
package analytics;

import com.google.android.gms.internal.measurement.c0_2;

public final class ServiceSettings {
    public final Object identityParam;
    public final c0_2 launchParams;

    public ServiceSettings(Object identityParam, c0_2 launchParams) {
        this.identityParam = identityParam;
        this.launchParams = launchParams;
    }
}
