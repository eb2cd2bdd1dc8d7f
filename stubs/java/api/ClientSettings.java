// Stand-in for play-services-base's ClientSettings (not in the build).
package api;

public class ClientSettings {
}
