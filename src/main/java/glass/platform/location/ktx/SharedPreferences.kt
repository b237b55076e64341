package glass.platform.location.ktx

import android.content.SharedPreferences

/**
 * Returns the double stored under [key] as raw long bits, or null if [key] is not in preferences.
 *
 * __Note__ Passing default value for missing value is not supported - the function returns null
 */
internal fun SharedPreferences.getDoubleOrNull(key: String): Double? = if (contains(key)) {
    // The default is never used because the key was checked above; the value must have been stored
    // with toRawBits.
    Double.fromBits(getLong(key, 0.0.toRawBits()))
} else {
    null
}
