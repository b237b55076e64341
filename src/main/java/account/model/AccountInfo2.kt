/*
 * Holds one app version string, empty unless supplied.
 */
package account.model

data class AccountInfo(
    val appVersion: String = "",
)
