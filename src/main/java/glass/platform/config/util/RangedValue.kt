/*
 * Pairs a value with an app-version range and an Android SDK range, each with an inclusive lower
 * bound and an exclusive upper bound, and tells whether the running app falls inside both.
 * isApplicable compares the current version, taken from the platform registry's deviceName string,
 * against minVersion and maxVersion, then checks Build.VERSION.SDK_INT against the OS bounds.
 * equals and hashCode cover the value and all four bounds.
 */
package glass.platform.config.util

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.version2.VersionConstants
import version.toVersion

/**
 * Open so that VersionedValue can build on these bounds; the value is stored under the JSON key
 * "value".
 */
@JsonClass(generateAdapter = true)
open class RangedValue<T>(
    @Json(name = "value") val _value: T,
    val minVersion: AppVersion? = VersionConstants.MIN,
    val maxVersion: AppVersion? = VersionConstants.MAX,
    val minOsVersion: Int = 0,
    val maxOsVersion: Int = Int.MAX_VALUE,
) {

    /**
     * A null minVersion or maxVersion makes this never applicable rather than unbounded. Example:
     * with min 1.2.0 and max 2.0.0, version 1.2.0 qualifies and 2.0.0 does not.
     */
    fun isApplicable(): Boolean {
        return minVersion != null && isCurrentVersionGreaterOrEq(minVersion) && maxVersion != null && isCurrentVersionLower(maxVersion) && deviceOsIsInRange()
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is RangedValue<*>) return false
        if(minVersion != other.minVersion) return false
        if(maxVersion != other.maxVersion) return false
        if(minOsVersion != other.minOsVersion) return false
        if(maxOsVersion != other.maxOsVersion) return false
        return _value == other._value
    }

    /**
     * Starts from 0 and folds in each field with factor 31; a null value or null version
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = (31 * result) + (_value?.hashCode() ?: 0)
        result = (31 * result) + minVersion.hashCode()
        result = (31 * result) + maxVersion.hashCode()
        result = (31 * result) + minOsVersion
        result = (31 * result) + maxOsVersion
        return result
    }

    /**
     * Example: with minOsVersion 26 and maxOsVersion 30, SDK levels 26 through 29 pass and 30
     * fails.
     */
    private fun deviceOsIsInRange() = (Build.VERSION.SDK_INT >= minOsVersion) && (Build.VERSION.SDK_INT < maxOsVersion)

    /**
     * Compares major first, then minor, then patch. For example, a current version of 1.3.0
     * against 1.2.9 is true on the minor part alone.
     */
    private fun isCurrentVersionGreaterOrEq(version: AppVersion) = getVersion().let { (major, minor, patch) ->
        major > version.major
                || (major == version.major && minor > version.minor)
                || (major == version.major && minor == version.minor && patch >= version.patch)
    }

    /**
     * Strictly lower: a current version of 1.9.9 against 2.0.0 is true, and a current version
     * equal to the bound is false.
     */
    private fun isCurrentVersionLower(version: AppVersion) = getVersion().let { (major, minor, patch) ->
        version.major > major
                || (version.major == major && version.minor > minor)
                || (version.major == major && version.minor == minor && version.patch > patch)
    }

    /**
     * @return [PlatformInfo.deviceName] parsed as (major, minor, patch)
     */
    private fun getVersion(): Triple<Int, Int, Int> {
        // Looked up on every call, so one isApplicable check reads the registry up to twice, once
        // per version bound.
        return ApiRegistry.getPlatformApi(PlatformInfo::class.java).deviceName.toVersion()
    }

}
