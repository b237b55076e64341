package defaults

import java.util.Locale

/**
 * The app's own build and install facts that AppInfo passes through, and the supplier of a visitor
 * id kept by an earlier install.
 */
interface DeviceDefaults {
    val appId: String
    val appName: String
    val appVersion: String
    val appBuild: String
    val visitorIdSupplier: (() -> String?)?
    val deviceId: String
    val firstInstallTime: Long
    val lastUpdateTime: Long
    val locale: Locale
}
