package obdatro

/**
 * The tab a code was typed under on the manual entry panel; the ordinal is the tab's position
 * (barcode first, receipt second).
 */
enum class InputMode {
    BARCODE,
    RECEIPT,
}
