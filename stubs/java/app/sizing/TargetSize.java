// Stand-in for Coil's Size/PixelSize (not served): a width and height in pixels.
package app.sizing;

public class TargetSize {
    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TargetSize && ((TargetSize) o).width == width && ((TargetSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
