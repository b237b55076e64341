package workflow

import kotlin.coroutines.CoroutineContext

/** What the startup pieces are built from: the coroutine context that they run their work in. */
interface StartupComponents {
    val context: CoroutineContext
}
