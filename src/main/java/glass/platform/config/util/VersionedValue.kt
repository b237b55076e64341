/*
 * Extends RangedValue with an optional list of overwrites, each carrying its own version and OS
 * bounds, so one config entry can hold several values. The overwrites are consulted only after
 * this object's own bounds pass. Equality adds the overwrites list to the inherited fields.
 */
package glass.platform.config.util

import com.squareup.moshi.JsonClass
import app.version2.VersionConstants

@JsonClass(generateAdapter = true)
class VersionedValue<T>(
    value: T,
    minVersion: AppVersion? = VersionConstants.MIN,
    maxVersion: AppVersion? = VersionConstants.MAX,
    minOsVersion: Int = 0,
    maxOsVersion: Int = Int.MAX_VALUE,
    val overwrites: List<RangedValue<T>>? = null
) : RangedValue<T>(value, minVersion, maxVersion, minOsVersion, maxOsVersion) {

    /**
     * The value of the first applicable overwrite, else this value; null when this value is not applicable.
     */
    fun resolveValue(): T? {
        return when {
            isApplicable() -> when {
                // An empty list behaves the same as no list.
                overwrites.isNullOrEmpty() -> super._value
                else -> {
                    // List order sets priority. For example, with overwrite A covering 1.0 to 2.0,
                    // overwrite B covering 1.5 to 3.0 and a current version of 1.6, A wins.
                    val overwrite = overwrites.firstOrNull { it.isApplicable() }
                    // An applicable overwrite whose value is null yields null, not the base value.
                    if (overwrite != null) overwrite._value else super._value
                }
            }
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // From this side, a plain RangedValue never equals a VersionedValue, even when all its
        // fields match.
        if(other !is VersionedValue<*>) return false
        if(!super.equals(other)) return false
        if(overwrites != other.overwrites) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = (31 * result) + (overwrites?.hashCode() ?: 0)
        return result
    }

}
