/*
 * Suspending action that ignores its argument and calls the refresher's onAuthChanged.
 */
package app.analytics2

import app.tracking.UtmCookieStore

class ReloadLambda : suspend (Any) -> Unit {
  override suspend fun invoke(p1: Any) {
    UtmCookieStore.Refresher.onAuthChanged()
  }
}
