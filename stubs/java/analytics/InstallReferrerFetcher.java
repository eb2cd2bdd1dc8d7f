// Stand-in for play-services-measurement's Install Referrer fetcher (not served).
package analytics;

import app.analytics.MeasurementContext;

public final class InstallReferrerFetcher {
    public final MeasurementContext measurement;

    public InstallReferrerFetcher(MeasurementContext measurement) {
        this.measurement = measurement;
    }
}
