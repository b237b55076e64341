/*
 * Holds a three-part app version in which each part defaults to zero when omitted.
 */
package glass.platform.config.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppVersion(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0,
)
