package obdatro

/** What a scanner session may read: product barcodes or receipt codes. */
enum class ScanType {
    BARCODE,
    RECEIPT,
}
