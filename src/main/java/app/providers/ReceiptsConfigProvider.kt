/*
 * Supplies a new ReceiptsConfig built with 0 on every invocation.
 */
package app.providers

object ReceiptsConfigProvider : () -> ReceiptsConfig {
    override fun invoke() = ReceiptsConfig(0)
}
