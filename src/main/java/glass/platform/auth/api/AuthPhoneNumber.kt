/*
 * Holds a phone number with optional country codes, mapped to JSON by a generated Moshi adapter.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthPhoneNumber(
  val phone: String,
  val countryCode: String? = null,
  val isoCountryCode: String? = null
)
