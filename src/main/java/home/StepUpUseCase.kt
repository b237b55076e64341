package home

/**
 * The use case that a verify-with-generated-code operation falls under: verifying the signed-in
 * customer before a sensitive change (step-up), or verifying a new contact while signing up.
 * Parcelled by constant name.
 */
enum class StepUpUseCase {
    STEP_UP,
    SIGN_UP,
}
