/*
 * Holds a view-state builder that reads a view model, together with the view model class that
 * getProviderClazz returns.
 */
package base

import androidx.lifecycle.ViewModel
import marker.ViewStateMarker

data class ResourceAwareDelegateProviderNoArgs<VS : ViewStateMarker, RP : ViewModel>(
  private val providerClazz: Class<out RP>,
  val f: (RP) -> VS,
) : BaseStateViewModel<VS, RP>() {
  override fun getProviderClazz(): Class<out RP> = providerClazz
}
