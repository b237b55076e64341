package workflow

/** Lazily creates [StartupMonitor]. */
internal class ControllerFactory(private val owner: StartupComponents) : () -> StartupMonitor {
    override fun invoke(): StartupMonitor {
        // A new instance per call; nothing is shared between invocations.
        return StartupMonitor(owner.context)
    }
}
