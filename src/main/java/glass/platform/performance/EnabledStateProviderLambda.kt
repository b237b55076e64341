/*
 * Each call returns a new ValueHolder wrapping an EnabledValueLambda bound to the same owner.
 */
package glass.platform.performance

import enabledstate.ValueHolder

internal class EnabledStateProviderLambda(private val owner: PerformanceApiImpl) : () -> ValueHolder<Boolean> {
  override fun invoke(): ValueHolder<Boolean> {
    return ValueHolder(EnabledValueLambda(owner))
  }
}
