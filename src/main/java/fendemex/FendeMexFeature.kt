package fendemex

/**
 * The in-store scan-and-go feature, registered in the ApiRegistry when the app has it. The
 * scanner hands over to it from its footer.
 */
interface FendeMexFeature {
    /** The scanner closed to hand the user over to scan-and-go. */
    fun onScannerClosed()
}
