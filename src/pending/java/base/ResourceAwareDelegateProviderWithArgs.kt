package base

import androidx.lifecycle.g0_2
import args.ArgsProvider
import marker.ViewStateMarker

/**
 * defaultArgs is null unless given; equality compares argsClazz, defaultArgs, providerClazz and f.
 */
data class ResourceAwareDelegateProviderWithArgs<out VS : ViewStateMarker, Args : Any, RP : g0_2>(
  override val argsClazz: Class<Args>,
  override val defaultArgs: Args? = null,
  private val providerClazz: Class<out RP>,
  private val f: (Args, RP) -> VS
) : BaseStateViewModel<VS, RP>(), ArgsProvider<Args>
