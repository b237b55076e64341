/*
 * Collects the platform permission event stream for the scanner fragment and passes each event to
 * PermissionRequestCollector; it suspends until the flow ends or the calling coroutine is
 * cancelled.
 */
package app.scanner.ui

import com.miroro.glass.elritia.views.ElriTiaFragment
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.CoroutineScope
import app.module3.ApiRegistry

class PermissionEventsCollection(private val fragment: ElriTiaFragment) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
      .events()
      .collect(PermissionRequestCollector(fragment))
  }
}
