/*
 * Refreshes the given Refreshable; FACTORY holds one shared instance for callers that need this
 * two-argument function.
 */
package app.paging

import app.paging.model.ContentLayoutModule
import app.callbacks2.Refreshable

/**
 * Calls refresh() on the [Refreshable].
 */
class RefreshAction : Function2<Refreshable, ContentLayoutModule, Unit> {
  override fun invoke(
    refreshable: Refreshable,
    model: ContentLayoutModule
  ) {
    refreshable.refresh()
  }

  companion object {
    val FACTORY = RefreshAction()
  }
}
