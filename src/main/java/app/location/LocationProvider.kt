package app.location

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.defaults3.StringResourceSupplier
import app.defaults3.UsLocaleSupplier
import app.defaults3.VisitorIdSupplier
import com.miroro.android.seller.MainApplication
import defaults.DeviceDefaults
import java.util.Locale

/**
 * The app's build and install facts that AppInfoModule's DeviceInfo passes through, read from the
 * installed package; the name, visitor id and locale come from the app's suppliers.
 */
class LocationProvider(private val context: MainApplication) : DeviceDefaults {

    private val packageInfo: PackageInfo by lazy {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }

    override val appId: String
        get() = context.packageName

    override val appName: String
        get() = StringResourceSupplier()

    override val appVersion: String
        get() = packageInfo.versionName ?: ""

    override val appBuild: String
        get() = PackageInfoCompat.getLongVersionCode(packageInfo).toString()

    override val visitorIdSupplier: (() -> String?)? = VisitorIdSupplier(context)

    @get:SuppressLint("HardwareIds")
    override val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override val firstInstallTime: Long
        get() = packageInfo.firstInstallTime

    override val lastUpdateTime: Long
        get() = packageInfo.lastUpdateTime

    override val locale: Locale
        get() = UsLocaleSupplier()
}
