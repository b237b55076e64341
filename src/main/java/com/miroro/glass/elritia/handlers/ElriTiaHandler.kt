/*
 * Contract every scan handler implements: a key, a match test, availability and network flags, and
 * a suspend handler returning feedback, all Parcelable.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.os.Parcelable
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import logging.LogTagged
import app.scanner2.ScannerHandlerKey

interface ElriTiaHandler : Parcelable, LogTagged {
    val handler: ScannerHandlerKey
    fun matchesResult(scanResult: ScanResult): Boolean
    fun isNetworkRequired(): Boolean
    fun isAvailable(): Boolean
    suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult
}
