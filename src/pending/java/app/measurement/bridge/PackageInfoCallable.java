/*
 * Callable that looks up a package's database record and returns a HashMap describing it: platform
 * "android", the package name and a gmp_version, plus app version fields when a record exists.
 */
package app.measurement.bridge;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class PackageInfoCallable implements Callable {
    public final String packageName;
    public final ValueSource source;

    public PackageInfoCallable(ValueSource valueSource, String str) {
        this.source = valueSource;
        this.packageName = str;
    }

    @Override
    public final Object call() {
        ValueSource valueSource = this.source;
        DatabaseHelper databaseHelper = valueSource.components.helper;
        MeasurementComponents.requireNonNull(databaseHelper);
        String str = this.packageName;
        PackageRecord record = databaseHelper.getPackageRecord(str);
        HashMap hashMap = new HashMap();
        hashMap.put("platform", "android");
        hashMap.put("package_name", str);
        valueSource.app.components.getGmpVersion();
        // gmp_version is always the fixed value 79000, stored as a Long.
        hashMap.put("gmp_version", 79000L);
        // Without a record the map has only three entries; app_version is also left out when the
        // record's version string is null, while the two integer fields are always added for a
        // found record.
        if (record != null) {
            String appVersion = record.getAppVersion();
            if (appVersion != null) {
                hashMap.put("app_version", appVersion);
            }
            hashMap.put("app_version_int", record.getAppVersionInt());
            hashMap.put("dynamite_version", record.getDynamiteVersion());
        }
        return hashMap;
    }
}
