package barcode

/**
 * The symbologies a BarcodeView can draw, in the order of its barcodeFormat attribute values
 * (0 to 3); each is drawn with the zxing format of the same name.
 */
enum class BarcodeFormat {
    CODE_39,
    CODE_128,
    QR_CODE,
    PDF_417
}
