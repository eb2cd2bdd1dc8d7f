// Stand-in for play-services-measurement's consent manager (zzjq, not served): the consent in force and the app instance id.
package analytics;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics.MeasurementContext;

public class ConsentManager {
    public final MeasurementContext measurement;
    public final ConsentState consentState;
    public final AtomicReference<String> instanceIdRef = new AtomicReference<>();
    public ConsentSettings consent = ConsentSettings.EMPTY;

    public ConsentManager(MeasurementContext measurement) {
        this.measurement = measurement;
        this.consentState = new ConsentState(measurement);
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public void setConsent(ConsentSettings consent, int source, long timestamp) {
        this.consent = consent;
    }

    public void applyConsent(ConsentSettings consent) {
        this.consent = consent;
    }

    public void enableCollection() {
    }
}
