/*
 * Models the secondary action on the OTP verification screen as a sealed set of Parcelable
 * variants, each with its own nested creator. Every variant exposes passkeyOptions: ContactSupport
 * and ShowOnlyPasskey return their constructor value, and the others keep the base default
 * PasskeyOptions.NONE. The three stateless variants are used through a shared instance, compare
 * equal by type and read back as that instance. OtpVerificationViewArgs writes this value with
 * writeParcelable, so the subclass name stored ahead of the data chooses which creator runs.
 */
package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.auth.ui.views.component.models.PasskeyOptions

sealed class SecondaryCTA(
    open val passkeyOptions: PasskeyOptions = PasskeyOptions.NONE
) : Parcelable {

    /**
     * Parcels only its two strings. passkeyOptions is not written, and after reading it is NONE
     * again from the base default.
     */
    data class RememberSignIn(
        val secondaryCtaLabel: String = "",
        val secondaryCta: String = ""
    ) : SecondaryCTA() {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RememberSignIn> = RememberSignInCreator()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(secondaryCtaLabel)
            out.writeString(secondaryCta)
        }

        override fun describeContents(): Int = 0
        class RememberSignInCreator: Parcelable.Creator<RememberSignIn> {
            override fun createFromParcel(parcel: Parcel): RememberSignIn {
                return RememberSignIn(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RememberSignIn?> {
               return arrayOfNulls(size)
            }
        }
    }

    /**
     * passkeyOption goes to the base constructor and is also returned by the overriding getter, so
     * passkeyOptions reports it. It is the only value parcelled, written inline with no class
     * name, and the creator reads it through PasskeyOptions.CREATOR.
     */
    data class ContactSupport(val passkeyOption: PasskeyOptions = PasskeyOptions.NONE) : SecondaryCTA(passkeyOption) {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ContactSupport> = ContactSupportCreator()
        }

        override val passkeyOptions: PasskeyOptions
            get() = passkeyOption

        override fun writeToParcel(out: Parcel, flags: Int) {
            passkeyOption.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0
        class ContactSupportCreator : Parcelable.Creator<ContactSupport> {
            override fun createFromParcel(parcel: Parcel): ContactSupport {
                return ContactSupport(PasskeyOptions.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ContactSupport?> {
               return arrayOfNulls(size)
            }
        }
    }


    /**
     * Uses the same parcel layout as ContactSupport, but passkeyOption has no default, so callers
     * must supply it.
     */
    data class ShowOnlyPasskey(val passkeyOption: PasskeyOptions) : SecondaryCTA(passkeyOption) {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ShowOnlyPasskey> = ShowOnlyPasskeyCreator()
        }

        override val passkeyOptions: PasskeyOptions
            get() = passkeyOption

        override fun writeToParcel(out: Parcel, flags: Int) {
            passkeyOption.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0
        class ShowOnlyPasskeyCreator : Parcelable.Creator<ShowOnlyPasskey> {
            override fun createFromParcel(parcel: Parcel): ShowOnlyPasskey {
                return ShowOnlyPasskey(PasskeyOptions.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ShowOnlyPasskey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no state. The constructor is public, but equals and hashCode make every instance
     * interchangeable with instance.
     */
    class TryAnotherWay() : SecondaryCTA() {
        companion object {
            @JvmField
            val instance = TryAnotherWay()

            @JvmField
            val CREATOR: Parcelable.Creator<TryAnotherWay> = TryAnotherWayCreator()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int that carries no field. TryAnotherWayCreator reads and discards it, so
            // the write and the read must stay paired.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TryAnotherWay
        }

        /**
         * A fixed constant, so every instance hashes alike, as the type-based equals requires.
         */
        override fun hashCode(): Int = -2012996925

        override fun toString(): String = "TryAnotherWay"

        class TryAnotherWayCreator: Parcelable.Creator<TryAnotherWay> {
            override fun createFromParcel(parcel: Parcel): TryAnotherWay {
                parcel.readInt()
                // Returns the shared object instead of a new one, so a value read from a parcel is
                // identical to instance.
                return TryAnotherWay.instance
            }

            override fun newArray(size: Int): Array<TryAnotherWay?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Stateless like TryAnotherWay, with the same one-int parcel layout and the same type-based
     * equality.
     */
    class Cancel() : SecondaryCTA() {
        companion object {
            @JvmField
            val instance = Cancel()

            @JvmField
            val CREATOR: Parcelable.Creator<Cancel> = CancelCreator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Cancel
        }

        override fun hashCode(): Int = 1116244030

        override fun toString(): String = "Cancel"

        class CancelCreator : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
              // Consumes the int that writeToParcel wrote, which keeps the parcel position aligned
              // for any fields read after this value.
              parcel.readInt()
              return Cancel.instance
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Stateless variant used as the default secondaryCTA of OtpVerificationViewArgs.
     */
    class None() : SecondaryCTA() {
        companion object {
            @JvmField
            val instance = None()

            @JvmField
            val CREATOR: Parcelable.Creator<None> = NoneCreator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        /**
         * Any None equals any other None, including one built through the public constructor
         * instead of instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is None
        }

        override fun hashCode(): Int = 886417916

        override fun toString(): String = "None"

        class NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
              parcel.readInt()
              return instance
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }
}
