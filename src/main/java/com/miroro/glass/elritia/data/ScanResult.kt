/*
 * Models what a scan produced as one of three Parcelable cases: a camera barcode with alternative
 * encodings, a manually typed barcode, or a Talbemex image barcode with a URL. Because the class
 * is sealed, callers can branch exhaustively with when. Each case writes its fields in a fixed
 * order, with enums written by name, and its CREATOR reads them back in the same order. Changing
 * the order on one side without the other misreads every later field.
 */
package com.miroro.glass.elritia.data

import android.os.Parcel
import android.os.Parcelable
import app.scanner.BarcodeResult.BarcodeType
import obdatro.InputMode

sealed class ScanResult : Parcelable {
    data class BarcodeScanResult(
        val barcodeType: BarcodeType,
        val barcodeValue: String,
        val alternativeRepresentations: Map<BarcodeType, String>
    ) : ScanResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(barcodeType.name)
            dest.writeString(barcodeValue)
            // The map is written as its entry count and then a key-name and value string pair per
            // entry, so a two-entry map writes 2 followed by four strings.
            dest.writeInt(alternativeRepresentations.size)
            for ((key, value) in alternativeRepresentations) {
                dest.writeString(key.name)
                dest.writeString(value)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BarcodeScanResult> {
            override fun createFromParcel(source: Parcel): BarcodeScanResult {
                // !! throws if a null string is read, and valueOf throws for an unknown enum name;
                // either one aborts unparcelling.
                val barcodeType = BarcodeType.valueOf(source.readString()!!)
                val barcodeValue = source.readString()!!
                val alternativeRepresentationsSize = source.readInt()
                // LinkedHashMap keeps entries in the order they were written and is presized to
                // the count that was read.
                val alternativeRepresentations = LinkedHashMap<BarcodeType, String>(alternativeRepresentationsSize)
                for (i in 0 until alternativeRepresentationsSize) {
                    val key = BarcodeType.valueOf(source.readString()!!)
                    val value = source.readString()!!
                    alternativeRepresentations[key] = value
                }
                return BarcodeScanResult(barcodeType, barcodeValue, alternativeRepresentations)
            }

            override fun newArray(size: Int): Array<BarcodeScanResult?> = arrayOfNulls(size)
        }
    }

    data class ManualBarcodeEntryScanResult(
        val barcodeType: InputMode,
        val barcodeValue: String
    ) : ScanResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(barcodeType.name)
            dest.writeString(barcodeValue)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ManualBarcodeEntryScanResult> {
            override fun createFromParcel(source: Parcel): ManualBarcodeEntryScanResult {
                // This reads an InputMode rather than a BarcodeType, matching the type this case
                // was written with.
                val barcodeType = InputMode.valueOf(source.readString()!!)
                val barcodeValue = source.readString()!!
                return ManualBarcodeEntryScanResult(barcodeType, barcodeValue)
            }

            override fun newArray(size: Int): Array<ManualBarcodeEntryScanResult?> = arrayOfNulls(
                size
            )
        }
    }

    data class TalbemexImageScanResult(
        val barcodeType: BarcodeType,
        val barcodeValue: String,
        val url: String
    ) : ScanResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(barcodeType.name)
            dest.writeString(barcodeValue)
            dest.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TalbemexImageScanResult> {
            override fun createFromParcel(source: Parcel): TalbemexImageScanResult {
                val barcodeType = BarcodeType.valueOf(source.readString()!!)
                val barcodeValue = source.readString()!!
                // url is written last and read last, and all three strings must be non-null when
                // read.
                val url = source.readString()!!
                return TalbemexImageScanResult(barcodeType, barcodeValue, url)
            }

            override fun newArray(size: Int): Array<TalbemexImageScanResult?> = arrayOfNulls(size)
        }
    }
}
