package glass.platform.android.components.container

import diagnostics2.DiagnosticMetaData
import events.EventSource

/**
 * Creates a new diagnostic metadata value, with the platform as owner, on each call.
 */
object TagProvider : () -> Any {
    override fun invoke(): Any = DiagnosticMetaData(
        owner = EventSource.PLATFORM,
        tag = "AnchoredScrollingViewBehavior",
    )
}
