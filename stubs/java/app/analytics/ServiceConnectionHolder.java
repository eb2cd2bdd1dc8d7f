// Stand-in for play-services-measurement's service connection (zzlp, not served): the client it binds.
package app.analytics;

public final class ServiceConnectionHolder {
    public final AppMeasurementConnection connection;
    public boolean connecting;

    public ServiceConnectionHolder(AppMeasurementConnection connection) {
        this.connection = connection;
    }
}
