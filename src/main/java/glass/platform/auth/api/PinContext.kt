/*
 * Carries the settings for launching a PIN screen: the operation, feature, reference id, referrer,
 * how the flow may close, whether biometrics are offered, and optional analytics for generating
 * and verifying an OTP. toBundle places it under the "pinContext" key. writeToParcel and
 * createFromParcel must agree field by field. Enums travel by name, the Boolean as 1 or 0, and
 * each analytics value after its own 1/0 presence flag.
 */
package glass.platform.auth.api

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import home.PinPageState
import home.RequestPinLaunchType

data class PinContext(
    val pinOpType: PinPageState,
    val featureType: String,
    val referenceId: String,
    val referrer: String,
    val requestPinLaunchType: RequestPinLaunchType = RequestPinLaunchType.Cancellable,
    val enableBiometrics: Boolean = false,
    val generateOtpAnalytics: AnalyticsData?,
    val verifyOtpAnalytics: AnalyticsData?,
) : Parcelable {

    /**
     * A shortcut for creating a PIN. It fixes pinOpType to CREATE and leaves both analytics values
     * null; a null launch type (the verify screens pass one) is the default, cancellable launch.
     */
    constructor(
        featureType: String,
        referenceId: String,
        referrer: String,
        requestPinLaunchType: RequestPinLaunchType? = RequestPinLaunchType.Cancellable,
        enableBiometrics: Boolean = false,
    ) : this(
        PinPageState.CREATE,
        featureType,
        referenceId,
        referrer,
        requestPinLaunchType ?: RequestPinLaunchType.Cancellable,
        enableBiometrics,
        null,
        null,
    )

    /** The launch type under the name the PIN screens read it by: how the flow closes. */
    val cancellationMode: RequestPinLaunchType
        get() = requestPinLaunchType

    /**
     * Puts a field-for-field copy of this context, not this instance, into a new Bundle. A reader
     * must look it up by the same "pinContext" key.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(
            "pinContext",
            PinContext(
                pinOpType,
                featureType,
                referenceId,
                referrer,
                requestPinLaunchType,
                enableBiometrics,
                generateOtpAnalytics,
                verifyOtpAnalytics,
            )
        )
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Enums are written by name and come back through valueOf, so both sides must share the
        // same constant names.
        writeString(pinOpType.name)
        writeString(featureType)
        writeString(referenceId)
        writeString(referrer)
        writeString(requestPinLaunchType.name)
        writeInt(if (enableBiometrics) 1 else 0)
        // A flag of 0 means null and nothing follows. A flag of 1 means the AnalyticsData fields
        // follow inline, written by its own writeToParcel rather than writeParcelable, so no class
        // name is stored.
        if (generateOtpAnalytics == null) {
            writeInt(0)
        } else {
            writeInt(1)
            generateOtpAnalytics.writeToParcel(parcel, flags)
        }
        if (verifyOtpAnalytics == null) {
            writeInt(0)
        } else {
            writeInt(1)
            verifyOtpAnalytics.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinContext> {

        override fun createFromParcel(parcel: Parcel): PinContext {
            // Each argument reads the next slot in write order. For each analytics value the flag
            // is read first, and a 0 moves straight on to the next slot.
            return PinContext(
                PinPageState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                RequestPinLaunchType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AnalyticsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AnalyticsData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PinContext?> {
            return arrayOfNulls(size)
        }
    }
}
