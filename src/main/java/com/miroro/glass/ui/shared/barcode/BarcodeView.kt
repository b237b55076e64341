/*
 * Draws barcodeData as a bitmap encoded with ZXing. The data comes from XML attributes in init or
 * from the consuming app through the barcodeData setter. Encoding is deferred to onDraw and runs
 * only while bitmapRefreshRequired is set. The setter and onSizeChanged raise that flag, so a
 * bitmap is rebuilt only after the data or the view size changes.
 */
package com.miroro.glass.ui.shared.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.listeners.AttrStyleables
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import barcode.BarcodeData
import barcode.BarcodeFormat
import barcode.ItemValidator
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import logging.Logger3 as Logger
import kotlin.jvm.JvmOverloads

/**
 * A simple view to display a bar code
 *
 * barcodeColor - optional, will default to black
 * barcodeFormat - the supported formats of the [barcode#BarcodeFormat]
 * barcodeContent - the text to encode. Will be validated when set by the consuming app
 */
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A valid value sets the refresh flag and calls invalidate so the next onDraw re-encodes it.
     */
    var barcodeData: BarcodeData? = null
        set(value) {
            // Invalid data is stored as null and clears any bitmap drawn for the previous data.
            if (ItemValidator.isValid(value)) {
                field = value
                bitmapRefreshRequired = true
                invalidate()
            } else {
                if (field != null) {
                    setImageBitmap(null)
                }
                field = null
            }
        }

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.BarcodeView)) {
            try {
                val barcodeContent = getString(0)
                // The default of -1, like any value outside 0 to 3, maps to a null format.
                val barcodeFormatInt = getInteger(1, -1)
                val barcodeFormat = when (barcodeFormatInt) {
                    0 -> BarcodeFormat.CODE_39
                    1 -> BarcodeFormat.CODE_128
                    2 -> BarcodeFormat.QR_CODE
                    3 -> BarcodeFormat.PDF_417
                    else -> null
                }
                barcodeData = BarcodeData(barcodeContent, barcodeFormat)
                // Only on low-RAM platforms, this rejects XML that gives exactly one of content
                // and format. Content "x" with no format makes the xor true and throws. Giving
                // neither or both passes.
                if (ApiRegistry.get(PlatformInfo::class.java).isLowRam() &&
                    (barcodeContent != null || barcodeFormat != null) &&
                    ((barcodeContent == null) xor (barcodeFormat == null))) {
                    throw IllegalArgumentException("Either barcodeContent or barcodeFormat is missing")
                }
            } finally {
                // Runs in finally, so the typed array is recycled even when the exception above is
                // thrown.
                recycle()
            }
        }
    }

    /**
     * Property initializers run in declaration order, so this resets the flag to true after the
     * assignment in init.
     */
    var bitmapRefreshRequired = true

    /**
     * barcodeColor is resolved as a color resource against the current theme, and black is used
     * when none is set.
     */
    val primaryColor: Int
        get() = barcodeData?.barcodeColor
                ?.let { resources.getColor(it, context.theme) }
                ?: Color.BLACK

    override fun onDraw(canvas: Canvas) {
        if (ItemValidator.isValid(barcodeData) && bitmapRefreshRequired) {
            // The flag is cleared before encoding, so a failed render is not retried until the
            // data or the size changes again.
            bitmapRefreshRequired = false
            var bitmap: Bitmap? = null
            try {
                val currentBarcodeData = barcodeData
                val currentBarcodeFormat = currentBarcodeData?.barcodeFormat
                if((currentBarcodeData != null) && (currentBarcodeFormat != null)) {
                    bitmap = renderBitmap(currentBarcodeData, currentBarcodeFormat)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "Failed to create bitmap: ${e.message}", null)
            }
            // A null bitmap here, after a failure or a missing format, clears the previous image.
            setImageBitmap(bitmap)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size can change the fallback encode dimensions, so the bitmap must be rebuilt.
        bitmapRefreshRequired = true
    }

    private fun renderBitmap(barcodeData: BarcodeData, barcodeFormat: BarcodeFormat): Bitmap {
        val writerFormat = when(barcodeFormat) {
            BarcodeFormat.CODE_39 -> com.google.zxing.BarcodeFormat.CODE_39
            BarcodeFormat.CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
            BarcodeFormat.QR_CODE -> com.google.zxing.BarcodeFormat.QR_CODE
            BarcodeFormat.PDF_417 -> com.google.zxing.BarcodeFormat.PDF_417
        }
        // A zero margin removes the writer's quiet zone, and QR codes also get error correction
        // level Q.
        val hints: MutableMap<EncodeHintType, Any?> = mutableMapOf(EncodeHintType.MARGIN to 0)
        if (writerFormat == com.google.zxing.BarcodeFormat.QR_CODE){
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        }

        val matrix = MultiFormatWriter().encode(
            /*contents*/ barcodeData.barcodeContent,
            /*format*/ writerFormat,
            /*width*/ barcodeData.barcodeWidth ?: this.width,
            /*height*/ barcodeData.barcodeHeight ?: this.height,
            /*hints*/ hints
        )

        val matrixW = matrix.width
        val matrixH = matrix.height
        val colorPixels = IntArray(matrixW * matrixH)
        // The pixel array is row-major: with matrixW 5, index 7 reads column 2 of row 1.
        for (i in colorPixels.indices) {
            colorPixels[i] = if (matrix[i % matrixW, i / matrixW]) primaryColor else Color.WHITE
        }
        // RGB_565 has no alpha channel, so every pixel is opaque.
        val bitmap = Bitmap.createBitmap(matrixW, matrixH, Bitmap.Config.RGB_565)
        bitmap.setPixels(colorPixels, 0, matrixW, 0, 0, matrixW, matrixH)
        return bitmap
    }

    companion object {
        private const val TAG = "BarcodeView"
    }
}
