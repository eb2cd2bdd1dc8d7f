// Stand-in for play-services-measurement's upload alarm owner (not served): its context and the runtime that uploads.
package app.analytics;

public class UploadComponent {
    public final MeasurementContext measurement;
    public final AppRuntime uploader;

    public UploadComponent(MeasurementContext measurement, AppRuntime uploader) {
        this.measurement = measurement;
        this.uploader = uploader;
    }

    public void ensureReady() {
    }
}
