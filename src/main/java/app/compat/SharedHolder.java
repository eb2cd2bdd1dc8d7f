package app.compat;

import R1.Flags;

public final class SharedHolder {

    public static final Flags flags = new Flags();
    /**
     * The array's only element is the same instance as flags, so changes through either are
     * shared.
     */
    public static final Flags[] flagsArray = new Flags[] { flags };
}
