// Stand-in for play-services-measurement's service connection (obfuscated, not served): the client it connects.
package app.analytics;

public class ClientConnection {
    public ServiceClient c;
}
