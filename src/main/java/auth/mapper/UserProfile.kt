package auth.mapper

/**
 * The member's personal details as the account profile query (FetchAccountProfileInfo) gives them:
 * what the verification forms can fill in for the member. The date of birth may be absent.
 */
data class UserProfile(
    val firstName: String,
    val lastName: String,
    val dob: String?,
    val emailAddress: String
)
