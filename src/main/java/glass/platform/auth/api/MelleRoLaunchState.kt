/*
 * Describes the ways the step-up auth flow can be launched and lets each be written into and
 * rebuilt from an Android Parcel. The three subtypes are a configurable cancellable bottom sheet,
 * a plain cancellable singleton, and a non-cancellable variant. Each subtype writes its fields by
 * hand in a fixed order, and its creator reads them back in that same order. Adding or reordering
 * a field therefore means changing writeToParcel and createFromParcel together. Booleans travel as
 * ints, 1 for true and 0 for false.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import living.design.bottomsheet.HeightConfig

/**
 * Sealed class - derives the launch state for step up auth
 */
sealed class MelleRoLaunchState : Parcelable {
    /**
     * Bottom-sheet launch whose sheet options survive parcelling, but whose close listener is a
     * function value that the restored copy never has.
     */
    data class CancellableBottomSheet constructor(
        val shouldShowToolbar: Boolean = true,
        val showNavBackButton: Boolean = false,
        val shouldShowClose: Boolean = true,
        val sheetHeight: HeightConfig = HeightConfig.FULL,
        val isDraggable: Boolean = false,

        @Transient
        val onCloseClickListener: ((fragment: Fragment) -> Boolean)? = null,
    ) : MelleRoLaunchState() {
        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<CancellableBottomSheet> {
            override fun createFromParcel(parcel: Parcel): CancellableBottomSheet {
                // Reads follow the write order exactly: toolbar, back button, close, height,
                // draggable, then the listener slot; for example, written ints 1,0,1 come back as
                // true,false,true.
                val shouldShowToolbar = parcel.readInt() != 0
                val showNavBackButton = parcel.readInt() != 0
                val shouldShowClose = parcel.readInt() != 0
                // sheetHeight is non-null, so writeToParcel always writes a value and the !! holds
                // for parcels it produced.
                val sheetHeight =
                    parcel.readParcelable<HeightConfig>(CancellableBottomSheet::class.java.classLoader)!!
                val isDraggable = parcel.readInt() != 0
                @Suppress("UNCHECKED_CAST")
                val onCloseClickListener =
                    parcel.readSerializable() as ((fragment: Fragment) -> Boolean)?

                return CancellableBottomSheet(
                    shouldShowToolbar,
                    showNavBackButton,
                    shouldShowClose,
                    sheetHeight,
                    isDraggable,
                    onCloseClickListener
                )
            }

            override fun newArray(size: Int): Array<CancellableBottomSheet?> {
                return arrayOfNulls(size)
            }
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any change to this write sequence must be mirrored in createFromParcel above, or every
         * later field reads shifted data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (shouldShowToolbar) 1 else 0)
            parcel.writeInt(if (showNavBackButton) 1 else 0)
            parcel.writeInt(if (shouldShowClose) 1 else 0)
            parcel.writeParcelable(sheetHeight, flags)
            parcel.writeInt(if (isDraggable) 1 else 0)
            // The listener is transient and not carried; it is written as null and reads back as null.
            parcel.writeSerializable(null as Serializable?)
        }
    }

    /**
     * Stateless launch option, kept as a single object so equality checks stay simple.
     */
    object Cancellable : MelleRoLaunchState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Cancellable> = CancellableCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A fixed placeholder int that the creator consumes; the value carries no meaning.
            parcel.writeInt(1)
        }

        class CancellableCreator : Parcelable.Creator<Cancellable> {
            override fun createFromParcel(parcel: Parcel): Cancellable {
                // Consuming the placeholder keeps any data written after this object in the same
                // parcel aligned, and returning the object keeps it a single instance.
                parcel.readInt() // just to adhere a contract
                return Cancellable
            }

            override fun newArray(size: Int): Array<Cancellable?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Launch without a cancel option, carrying two flags written as two ints.
     */
    data class NonCancellable(
        val showNavBackButton: Boolean = true,
        val showFullScreen: Boolean = false
    ) : MelleRoLaunchState() {
        companion object CREATOR : Parcelable.Creator<NonCancellable> {
            /**
             * Reads back-button then full-screen, matching writeToParcel's order.
             */
            override fun createFromParcel(parcel: Parcel): NonCancellable {
                val showNavBackButton = parcel.readInt() != 0
                val showFullScreen = parcel.readInt() != 0
                return NonCancellable(showNavBackButton, showFullScreen)
            }

            override fun newArray(size: Int): Array<NonCancellable?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showNavBackButton) 1 else 0)
            parcel.writeInt(if (showFullScreen) 1 else 0)
        }
    }
}
