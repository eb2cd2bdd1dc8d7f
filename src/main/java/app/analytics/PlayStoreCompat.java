/*
 * Decides whether the installed Play Store package is recent enough for the Install Referrer flow,
 * and logs the reason when a failure makes the answer false.
 */
package app.analytics;

import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreCompat {
    public final MeasurementContext app;

    public PlayStoreCompat(AppRuntime runtime) {
        this.app = runtime.measurement;
    }

    public final boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper packageManager = Wrappers.packageManager(this.app.appContext);
            // The result is true only when a wrapper is obtained and the Play Store versionCode is
            // at least 80837300. An uninstalled package makes getPackageInfo throw, and the catch
            // turns that into false.
            if (packageManager == null) {
                AppLogger logger = this.app.logger;
                MeasurementContext.verifyInitialized(logger);
                logger.debug.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else if (packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            AppLogger logger = this.app.logger;
            MeasurementContext.verifyInitialized(logger);
            logger.debug.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
