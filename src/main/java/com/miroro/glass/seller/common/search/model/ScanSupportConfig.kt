/*
 * Groups a scanner config, a scanner handler, a direct-launch flag and scan-cache settings, and
 * parcels them in that order. The first two are written with writeParcelable, and the cache
 * settings are written inline.
 */
package com.miroro.glass.seller.common.search.model

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler

data class ScanSupportConfig(
    val scannerConfig: ElriTiaConfig,
    val globalTaskScannerHandler: GlobalTaskScannerHandler,
    val launchDirectScanner: Boolean,
    val scanCacheConfig: ScanCacheConfig,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name, which is why the reader supplies a class loader;
        // the !! on read relies on these constructor values being non-null.
        parcel.writeParcelable(scannerConfig, flags)
        parcel.writeParcelable(globalTaskScannerHandler, flags)
        // The boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (launchDirectScanner) 1 else 0)
        // Written inline without a class name, so it must stay the final read in createFromParcel.
        scanCacheConfig.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScanSupportConfig> {
        override fun createFromParcel(parcel: Parcel): ScanSupportConfig {
            return ScanSupportConfig(
                parcel.readParcelable<ElriTiaConfig>(ScanSupportConfig::class.java.classLoader)!!,
                parcel.readParcelable<GlobalTaskScannerHandler>(ScanSupportConfig::class.java.classLoader)!!,
                parcel.readInt() != 0,
                ScanCacheConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScanSupportConfig?> {
            return arrayOfNulls(size)
        }
    }
}
