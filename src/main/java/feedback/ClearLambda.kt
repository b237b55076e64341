/*
 * Forwards to the owner's repository, calling onPermissionResult once per invocation.
 */
package feedback

class ClearLambda(private val owner: VerifyPinViewModel) {
    suspend fun invoke() {
        owner.repository.onPermissionResult()
    }
}
