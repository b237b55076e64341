/*
 * Prints a file already on disk through the Android print framework. onLayout reports fixed
 * document info, and onWrite streams the whole file at filePath into the destination descriptor.
 * Both honour cancellation, and onWrite turns any exception into onWriteFailed plus a log entry.
 */
package app.seller.util

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import logging.Logger3 as Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class SellerPdfDocumentAdapter(private val filePath: String) : PrintDocumentAdapter() {

    private val logTag: String = "SellerPdfDocumentAdapter"

    /**
     * Passed to PrintDocumentInfo.Builder as the document name.
     */
    private val documentName: String = "File name"

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: PrintDocumentAdapter.LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal != null && cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        val builder = PrintDocumentInfo.Builder(documentName)
        // The setters change the builder itself, so the info built on the next line carries them.
        builder.setContentType(0).setPageCount(-1).build()
        // == on PrintAttributes calls equals, so two null attribute sets also count as equal.
        callback.onLayoutFinished(builder.build(), newAttributes == oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: PrintDocumentAdapter.WriteResultCallback
    ) {
        try {
            // pages is not read, so the file is copied whole. use closes both streams even when
            // copying throws.
            FileInputStream(File(filePath)).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    input.copyTo(output)
                }
            }
            // Cancellation is checked only after the copy has finished.
            if (cancellationSignal != null && cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
            } else {
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
            Logger.error(logTag, e.toString(), null)
        }
    }
}
