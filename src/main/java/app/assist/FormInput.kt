package app.assist

/** The personal details that every cohort form submits, whatever its cohort adds. */
interface FormInput {
    val cohortType: CohortType
    val clientId: String
    val verificationId: String
    val tier: String?
    val provider: String?
    val firstName: String
    val lastName: String
    val dateOfBirth: String
    val emailAddress: String
}
