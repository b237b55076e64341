/*
 * A function object that returns the owner's current enabled flag each time it is invoked.
 */
package glass.platform.performance

internal class EnabledValueLambda(val owner: PerformanceApiImpl) : () -> Boolean {
  override fun invoke(): Boolean {
    return owner.enabled
  }
}
