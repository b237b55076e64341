/*
 * Holds barcode content and format plus optional width, height and color. Every field may be null.
 */
package barcode

import androidx.annotation.ColorInt

data class BarcodeData(
    val barcodeContent: String?,
    val barcodeFormat: BarcodeFormat?,
    val barcodeWidth: Int? = null,
    val barcodeHeight: Int? = null,
    @ColorInt val barcodeColor: Int? = null
)
