/*
 * Pairs a user profile with an optional address, null by default.
 */
package auth.mapper

data class AccountDetailsInfo(
    val profile: UserProfile,
    val address: UserAddress? = null
)
