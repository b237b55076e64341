package receipts

/**
 * The receipts feature, registered in the ApiRegistry when the app has it. The scanner offers
 * receipt scanning by its own means only while this feature is not enabled.
 */
interface ReceiptFeature {
    fun isEnabled(): Boolean
}
