// Stand-in for play-services-measurement's start-up holder (zzju, not served): identity and launch parameters.
package analytics;

import com.google.android.gms.internal.measurement.InitializationParams;

public final class ServiceSettings {
    public final Object identityParam;
    public final InitializationParams launchParams;

    public ServiceSettings(Object identityParam, InitializationParams launchParams) {
        this.identityParam = identityParam;
        this.launchParams = launchParams;
    }
}
