// Stand-in for play-services-measurement's flag registry under its second name (not served): the same flags.
package app.analytics;

public final class FlagRegistry extends FlagConstants {
}
