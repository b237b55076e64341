/*
 * Each call builds a new SettlementServiceConfig from 0, as a no-argument function.
 */
package app.factory3

object InstanceFactory : () -> SettlementServiceConfig {
  override fun invoke(): SettlementServiceConfig = SettlementServiceConfig(0)
}
