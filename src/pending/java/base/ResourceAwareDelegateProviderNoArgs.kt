package base

import androidx.lifecycle.g0_2
import marker.ViewStateMarker

/**
 * As a data class, equality compares providerClazz and f.
 */
data class ResourceAwareDelegateProviderNoArgs<out VS : ViewStateMarker, RP : g0_2>(
  private val providerClazz: Class<out RP>,
  private val f: (RP) -> VS,
) : BaseStateViewModel<VS, RP>()
