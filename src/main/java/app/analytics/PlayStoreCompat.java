package app.analytics;

import packages.PackageInfoSource;
import packages.PackageManagers;

public final class PlayStoreCompat {
    public final MeasurementContext app;

    public PlayStoreCompat(AppRuntime runtime) {
        this.app = runtime.measurement;
    }

    /**
     * Returns true only when the installed com.android.vending package reports a versionCode of at
     * least the fixed threshold 80837300.
     */
    public final boolean isPlayStoreCompatible() {
        try {
            PackageInfoSource packageManager = PackageManagers.forContext(this.app.appContext);
            if (packageManager == null) {
                AppLogger logger = this.app.logger;
                MeasurementContext.verifyInitialized(logger);
                logger.debug.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else if (packageManager.getPackageInfo(128, "com.android.vending").versionCode >= 80837300) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            AppLogger logger2 = this.app.logger;
            MeasurementContext.verifyInitialized(logger2);
            logger2.debug.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
