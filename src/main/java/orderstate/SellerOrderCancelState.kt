package orderstate

/**
 * State of the order cancel screen; [Success] closes the screen with a positive result.
 */
sealed class SellerOrderCancelState {
    /** The cancellation went through. */
    object Success : SellerOrderCancelState()
}
