/*
 * A reduced set of login ID input settings with defaults.
 */
package app.auth.login

data class LoginIdComponentViewArgsV2(
    val label: String = "",
    val contentDescription: String = "",
    val isEditingEnabled: Boolean = true,
)
