package app.scanner

/**
 * A scanned code: its value and symbology, the values read for other symbologies from the same
 * code, and extra attributes the reader attached (for example "link_url" for an image code).
 */
data class BarcodeResult(
    val type: BarcodeType,
    val value: String,
    val typeValues: Map<BarcodeType, String> = emptyMap(),
    val attributes: Map<String, Any?> = emptyMap(),
    /** The reader's own name for the symbology. */
    val symbology: String = type.name,
    /** Where the code was read from, such as the camera or manual entry. */
    val source: String? = null,
) {
    /** Symbologies the scanner reads; the order is relied on by BarcodeResultMapper. */
    enum class BarcodeType {
        CODE_39,
        CODE_128,
        TALBEMEX_IMAGE,
        EAN_8,
        EAN_13,
        GS1_DATABAR,
        GS1_DATABAR_EXPANDED,
        ITF_14,
        ITF_VAR,
        QR_CODE,
        UPC_A,
        UPC_E,
        /** A symbology the mapper has no place for; it stays last, past the read ones. */
        UNKNOWN,
    }
}
