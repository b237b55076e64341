/*
 * Holds one submission with the shared FormInput fields plus a schoolId that must not be null.
 */
package app.assist

data class StudentFormInputImpl(
    override val cohortType: CohortType,
    override val clientId: String,
    override val verificationId: String,
    override val tier: String?,
    override val provider: String?,
    override val firstName: String,
    override val lastName: String,
    override val dateOfBirth: String,
    override val emailAddress: String,
    val schoolId: String,
) : FormInput
