package workflow

import app.events3.DialogListener
import glass.platform.performance.PerformanceTracker

/**
 * One run of a workflow, handed to its block: the workflow itself ([first]) and the tracker
 * ([marker]) that times the run from its launch until [WorkflowCompletionHandler] tracks it.
 */
class ProfileUiState internal constructor(
    val first: DialogListener,
    internal val marker: PerformanceTracker,
)
