/*
 * Carries a single file path for a print preview as a value.
 */
package app.state5

data class SellerPrintPreviewEvent(val path: String)
