/*
 * Holds a view-state builder that takes an argument and a view model. It also keeps the argument's
 * class, an optional default, and the view model class that getProviderClazz returns.
 */
package base

import androidx.lifecycle.ViewModel
import args.ArgsProvider
import marker.ViewStateMarker

data class ResourceAwareDelegateProviderWithArgs<VS : ViewStateMarker, Args : Any, RP : ViewModel>(
  override val argsClazz: Class<Args>,
  override val defaultArgs: Args? = null,
  private val providerClazz: Class<out RP>,
  val f: (Args, RP) -> VS
) : BaseStateViewModel<VS, RP>(), ArgsProvider<Args> {
  override fun getProviderClazz(): Class<out RP> = providerClazz
}
