// Stand-in for play-services-basement's Feature (its name and version were lost in the caller): a plain marker.
package features;

public final class Feature {
}
