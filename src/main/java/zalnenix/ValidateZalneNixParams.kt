/*
 * Input for ValidateCodeCoroutine, which reads email and code.
 */
package zalnenix

data class ValidateZalneNixParams(
    val email: String,
    val code: String,
    val referenceId: String
)
