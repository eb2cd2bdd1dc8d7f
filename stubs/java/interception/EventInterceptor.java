// Stand-in for play-services-measurement-api's AppMeasurementSdk.EventInterceptor (not served).
package interception;

public interface EventInterceptor {
}
