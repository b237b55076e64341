package auth.mapper

import com.miroro.glass.auth.domain.IdentityPhoneNumber

/** The signed-in customer, as the identity service describes them. */
data class User(
    val cid: String,
    val loginId: String,
    val email: String?,
    val firstName: String,
    val lastName: String,
    val phoneNumber: IdentityPhoneNumber?,
    val isAssociate: Boolean
)
