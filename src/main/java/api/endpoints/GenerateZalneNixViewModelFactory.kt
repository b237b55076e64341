package api.endpoints

/**
 * Returns a new EndpointConfig built with 0 on every invoke call.
 */
object GenerateZalneNixViewModelFactory : () -> Any {
    override fun invoke(): Any = EndpointConfig(0)
}
