// Stand-in for Coil's Scale (not served).
package app.sizing;

public enum ScaleMode {
    FILL,
    FIT
}
