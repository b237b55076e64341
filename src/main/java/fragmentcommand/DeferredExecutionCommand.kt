/*
 * Pairs a FragmentCommand with a no-argument callback, runAfterCommit, held alongside it.
 */
package fragmentcommand

data class DeferredExecutionCommand(
    val command: FragmentCommand,
    val runAfterCommit: () -> Unit,
)
