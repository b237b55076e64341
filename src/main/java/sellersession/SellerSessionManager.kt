package sellersession

/**
 * Told when the seller verifier reports the sign-in as completed (messagedetails
 * .MessageDetailsEventHandler, before the verifier screen closes). Looked up with
 * ApiRegistry.getOrNull, so the step is skipped while no module registers one.
 */
interface SellerSessionManager {
    fun onSellerVerified()
}
