// Stand-in for Coil's OriginalSize (not served): the source's own size.
package app.sizing;

public final class SourceSize extends TargetSize {
    public SourceSize() {
        super(0, 0);
    }
}
