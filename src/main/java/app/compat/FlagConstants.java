package app.compat;

public final class FlagConstants {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned here so the blank final is set before the class loader call below.
        DEFAULT_VALUE = 0;
        // Touches the class loader while the class is initialized.
        FlagConstants.class.getClassLoader();
    }
}
