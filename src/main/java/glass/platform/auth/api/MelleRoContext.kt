/*
 * Packs a MelleRoOperation and a MelleRoLaunchState into one Parcelable, so both travel together.
 * writeToParcel writes them in order, and CREATOR reads them back in that same order.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable

data class MelleRoContext(
    val melleRoOperation: MelleRoOperation,
    val melleRoLaunchState: MelleRoLaunchState
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(melleRoOperation, flags)
        writeParcelable(melleRoLaunchState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelleRoContext> {
        /**
         * Both reads use this class's loader. The !! makes a null in either slot throw
         * NullPointerException on restore.
         */
        override fun createFromParcel(parcel: Parcel): MelleRoContext {
            return MelleRoContext(
                parcel.readParcelable(MelleRoContext::class.java.classLoader)!!,
                parcel.readParcelable(MelleRoContext::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MelleRoContext?> {
            return arrayOfNulls(size)
        }
    }
}
