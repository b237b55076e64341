package app.scanner2

/**
 * Which handler took a scan result; its name is reported with the scan.
 */
enum class ScannerHandlerKey {
    SELLER,
    TALBEMEX,
    SHIPPING_LABEL,
    FREEOSK,
    DEEP_LINK,
    WEB_LINK,
}
