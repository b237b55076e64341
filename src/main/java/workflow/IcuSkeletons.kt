package workflow

import kotlin.coroutines.CoroutineContext

/** A startup piece that [ControllerFactory] makes for the startup components, in their [context]. */
class IcuSkeletons(val context: CoroutineContext)
