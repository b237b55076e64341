/*
 * Decides whether the installed Play Store package is new enough by reading its versionCode
 * through PackageInfoSources and comparing it with a fixed threshold; a missing query object or
 * any exception yields false after a notice log.
 */
package app.measurement.bridge;

import app.instantapp.PackageInfoSources;
import app.instantapp.PackageQuery;

public final class PlayStoreVersionChecker {
    public final MeasurementApp measurement;

    public PlayStoreVersionChecker(MeasurementComponents measurementComponents) {
        this.measurement = measurementComponents.app;
    }

    public final boolean isPlayStoreCompatible() {
        int versionCode;
        MeasurementApp measurementApp = this.measurement;
        try {
            PackageQuery query = PackageInfoSources.get(measurementApp.context);
            if (query == null) {
                AppLogger logger = measurementApp.logger;
                MeasurementApp.requireInitialized(logger);
                logger.notice.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Any exception thrown by this lookup is caught below and turns into false.
            versionCode = query.getPackageInfo2(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            AppLogger logger = measurementApp.logger;
            MeasurementApp.requireInitialized(logger);
            logger.notice.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // The bound is inclusive: a versionCode of exactly 80837300 passes, 80837299 does not.
        if (versionCode >= 80837300) {
            return true;
        }
        return false;
    }
}
