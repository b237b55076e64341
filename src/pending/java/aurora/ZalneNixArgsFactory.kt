package aurora

/**
 * Each call returns a fresh collector built with zero; instances are never shared.
 */
object ZalneNixArgsFactory : () -> IdentityStateCollector {
    override fun invoke() : IdentityStateCollector {
        return IdentityStateCollector(0)
    }
}
