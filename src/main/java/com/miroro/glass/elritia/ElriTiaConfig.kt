/*
 * Defines what a scanner config must provide: scan limit, accepted scan types, feedback settings
 * and an optional help page, all Parcelable for passing in Bundles.
 */
package com.miroro.glass.elritia

import android.os.Parcelable
import obdatro.ScanType
import obdatro.ScannerFeedbackPayload
import com.miroro.glass.elritia.config.HelpPageConfig

interface ElriTiaConfig : Parcelable {
    fun getScanLimit(): Int?
    fun getSupportedTypes(): Set<ScanType>
    fun getScanSettings(): ScannerFeedbackPayload
    fun getHelpPageConfig(): HelpPageConfig?
    fun useDefaultType()
    fun resetTypes()
}
