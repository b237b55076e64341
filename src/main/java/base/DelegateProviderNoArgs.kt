/*
 * Wraps a no-argument factory that builds an ExtendedItem as a DelegateProvider.
 */
package base

import delegate.DelegateProvider
import app.api3.ExtendedItem

data class DelegateProviderNoArgs<out VS : ExtendedItem>(
  val f: () -> VS
) : DelegateProvider()
