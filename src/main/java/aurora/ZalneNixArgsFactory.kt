package aurora

/**
 * Each call returns a fresh endpoint config built with zero; instances are never shared.
 */
object ZalneNixArgsFactory : () -> GraphQlEndpointConfig {
    override fun invoke() : GraphQlEndpointConfig {
        return GraphQlEndpointConfig(0)
    }
}
