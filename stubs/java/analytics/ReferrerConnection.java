// Stand-in for play-services-measurement's Install Referrer service connection (not served).
package analytics;

public final class ReferrerConnection {
    public final InstallReferrerFetcher fetcher;
    public final String packageName;

    public ReferrerConnection(InstallReferrerFetcher fetcher, String packageName) {
        this.fetcher = fetcher;
        this.packageName = packageName;
    }
}
