package api.endpoints

/**
 * Returns a new EndpointsModel built with 0 on every invoke call.
 */
object GenerateZalneNixViewModelFactory : () -> Any {
    override fun invoke(): Any = EndpointsModel(0)
}
