/*
 * Maps any index to a new NoOpCallback instance on every call.
 */
package app.carousel

import label.NoOpCallback
import talnoto.TalnoToModel as TalnoTo

class ProviderLambda(private val provider: TalnoToViewController<TalnoTo>) :
  (Int) -> NoOpCallback {
  override fun invoke(index: Int): NoOpCallback {
    return NoOpCallback()
  }
}
