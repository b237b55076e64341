/*
 * Runs the manager's refresh as a suspending call object.
 */
package app.challenge

/**
 * Calls [EvreRenManager.refresh].
 */
internal class RunRefresh(private val owner: EvreRenManager) {
    suspend operator fun invoke() {
        owner.refresh()
    }
}
