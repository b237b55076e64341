/*
 * Holds one completed form submission: the shared FormInput fields plus a program, two optional
 * fields and a required nested address.
 */
package app.assist

data class AssistFormInputImpl(
    override val cohortType: CohortType,
    override val clientId: String,
    override val verificationId: String,
    override val tier: String?,
    override val provider: String?,
    override val firstName: String,
    override val lastName: String,
    override val dateOfBirth: String,
    override val emailAddress: String,
    val program: String,
    val ebtCardNumber: String?,
    val govtAssistantProgram: String?,
    val address: Address,
) : FormInput {
    /**
     * All four address parts are non-null Strings, so a blank value still passes.
     */
    data class Address(
        val streetAddress: String,
        val city: String,
        val state: String,
        val postalCode: String,
    )
}
