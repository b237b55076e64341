/*
 * Holds display settings for a login ID input; every property has a default, so callers pass only
 * the values that differ.
 */
package app.auth.login

import app.auth.views.FieldKind
import app.phone.format.PhoneInputField
import com.miroro.glass.auth.domain.CountryCode

data class LoginIdComponentViewArgs(
    val label: String = "",
    val contentDescription: String = "",
    val inputFieldType: FieldKind? = null,
    val isEditingEnabled: Boolean = true,
    val isCountryCodeSelectionEnabled: Boolean = false,
    val countryWiseTextWatcher: Map<CountryCode, PhoneInputField>? = null,
)
