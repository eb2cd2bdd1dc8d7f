// Stand-in for Coil's DecodeUtils (not served): the size a source is scaled to, to fill or fit the target.
package app.decode;

import app.sizing.ScaleMode;
import app.sizing.SourceSize;
import app.sizing.TargetSize;

public final class SizeCalculator {
    public static TargetSize computeTargetSize(int width, int height, TargetSize size, ScaleMode scale) {
        if (size instanceof SourceSize) {
            return new TargetSize(width, height);
        }
        double widthRatio = (double) size.width / width;
        double heightRatio = (double) size.height / height;
        double multiplier = scale == ScaleMode.FILL ? Math.max(widthRatio, heightRatio) : Math.min(widthRatio, heightRatio);
        return new TargetSize((int) Math.round(multiplier * width), (int) Math.round(multiplier * height));
    }
}
