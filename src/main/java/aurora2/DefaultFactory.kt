/*
 * Supplies an AuroraEndpointConfig built with 0 each time it is invoked.
 */
package aurora2

object DefaultFactory : Function0<AuroraEndpointConfig> {
    override fun invoke(): AuroraEndpointConfig = AuroraEndpointConfig(0)
}
