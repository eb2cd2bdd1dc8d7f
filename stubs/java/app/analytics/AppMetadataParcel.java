// Stand-in for play-services-measurement's AppMetadata parcel (obfuscated, not served).
package app.analytics;

public class AppMetadataParcel {
}
