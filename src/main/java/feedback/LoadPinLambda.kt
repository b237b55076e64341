/*
 * Has the owner's pin repository load its PIN state when invoked.
 */
package feedback

class LoadPinLambda(private val owner: BaseEnterPinViewModel) {
    suspend fun invoke() {
        owner.pinRepository.loadPinState()
    }
}
