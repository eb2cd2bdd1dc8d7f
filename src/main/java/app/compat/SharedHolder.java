package app.compat;

import features.Feature;

public final class SharedHolder {

    public static final Feature feature = new Feature();
    /**
     * The array's only element is the same instance as feature, so changes through either are
     * shared.
     */
    public static final Feature[] features = new Feature[] { feature };
}
