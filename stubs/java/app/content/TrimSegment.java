// Stand-in for Lottie's trim path content with the plain fields read here (Lottie's own class keeps them behind animations): hidden flag, start and end in percent, offset in degrees.
package app.content;

public final class TrimSegment {
    public final boolean hidden;
    public final Float start;
    public final Float end;
    public final Float offset;

    public TrimSegment(boolean hidden, Float start, Float end, Float offset) {
        this.hidden = hidden;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
