package app.styles;

import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Immutable snapshot of the builder's values taken at construction.
 */
public final class StyleAttributes {
    public final int type;
    public final float radius;
    public final float padding;
    public final float spacing;
    public final float elevation;

    /**
     * Copies each field, so later builder changes do not affect this object.
     */
    public StyleAttributes(StyleAttributesBuilder builder) {
        this.type = builder.type;
        this.radius = builder.radius;
        this.padding = builder.padding;
        this.spacing = builder.spacing;
        this.elevation = builder.elevation;
    }

    public static final class StyleAttributesBuilder {
        public int type;
        public float radius;
        public float padding;
        public float spacing;
        public float elevation;
    }

    public static final class TypedArrayReader {
        // Returns the attribute as a pixel size if it holds a dimension, otherwise the default value
        public static float readDimension(TypedArray ta, int attrIndex, float defaultValue) {
            TypedValue typedValue = ta.peekValue(attrIndex);
            if (typedValue == null) {
                return defaultValue;
            }
            // Only a dimension is converted to pixels using the
            // display metrics, and anything else returns the default.
            return typedValue.type == TypedValue.TYPE_DIMENSION ? TypedValue.complexToDimensionPixelSize(typedValue.data, ta.getResources().getDisplayMetrics()) : defaultValue;
        }
    }
}
