/*
 * Each invocation builds a new StartupMonitor from the owner's context.
 */
package workflow

internal class MonitorFactory(private val owner: StartupComponents) : () -> StartupMonitor {
    override fun invoke(): StartupMonitor {
        return StartupMonitor(owner.context)
    }
}
