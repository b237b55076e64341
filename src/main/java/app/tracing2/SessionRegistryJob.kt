package app.tracing2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job that [TraceSessionRegistry] launches on its scope: it keeps the registry's enabled flag in
 * step with the tracing feature for as long as the scope lives. [completion] is the continuation that
 * a launch hands in (none for a new job).
 */
internal class SessionRegistryJob(
  private val registry: TraceSessionRegistry,
  private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    registry.observeEnabledState()
  }
}
