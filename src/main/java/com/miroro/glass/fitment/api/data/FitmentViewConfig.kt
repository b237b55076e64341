/*
 * Carries the settings for a fitment view as one immutable value and lets Android pass it between
 * components as a Parcel. writeToParcel flattens every property in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The stream has
 * no field tags, so position alone tells which value is which. Nullable objects, lists and the
 * nullable Boolean are preceded by a 0/1 presence int, lists also by their size, and enums travel
 * as their constant names.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable
import app.tracking2.GenerateOtpCollector
import fitment.FitmentType
import app.tracking2.OtpViewModel
import app.tracking2.SourceType
import com.miroro.analytics.schema.ContextEnum

/**
 * Any property added here must also be written in writeToParcel and read in the Parcel constructor
 * at the matching position, or every later value is read from the wrong offset.
 */
data class FitmentViewConfig(
    val fitmentViewState: OtpViewModel,
    val partTypeIds: ArrayList<String>,
    val pageType: SourceType,
    val fitmentSavedVehicle: FitmentSavedVehicle?,
    val additionalAttributes: List<FitmentField>?,
    val fitmentParams: FitmentParams?,
    val fitmentLabels: FitmentLabels?,
    val fitmentFormId: String?,
    val fitmentWidgetState: String,
    val ctx: ContextEnum,
    val isFlattenedForm: Boolean,
    val redirectUrl: FormButton?,
    val fitmentTitle: String?,
    val fitmentSubTitle: String?,
    val fitmentFormTitle: String?,
    val fitmentFormSubTitle: String?,
    val fitmentSelectedFitmentAutoVehicle: FitmentAutoVehicle?,
    val isNarrowSearch: Boolean?,
    val redirectToSearchByTires: Boolean,
    val isNeedMoreInfoFromDynamicFitment: Boolean,
    val moduleZone: String,
    val isExtendedAttributes: Boolean,
    val isNeedMoreInfoFromExtendedAttributes: Boolean,
    val isAutoLights: Boolean,
    val optionalFields: List<FitmentField>?,
    val fitmentType: FitmentType?,
    val isShopWithoutVehicle: Boolean,
    val authEnabled: Boolean,
    val isShopWithoutVehicleChangeFlow: Boolean,
    val fitmentSpec: List<FitmentDisplaySpec>?,
    val fitmentCartButtonAction: GenerateOtpCollector,
    val isDefaultLicensePlate: Boolean,
    val fitmentVehicleDetails: FitmentVehicleDetails?,
    val fitmentLicensePlateFields: List<FitmentField>?,
    val fitmentAttributes: String?,
    val cartReserveSlot: CartReserveSlot?,
    val redirectToCartOnClose: Boolean
) : Parcelable {
    // Kotlin evaluates these arguments left to right, so each read consumes the next value in
    // writeToParcel's order. A null string under !! throws NullPointerException. An enum name
    // missing from its enum makes valueOf throw IllegalArgumentException, so renaming a constant
    // breaks parcels written with the old name.
    constructor(parcel: Parcel) : this(
        OtpViewModel.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        SourceType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else FitmentSavedVehicle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size follows the presence flag, so a list of two fields appears as 1, 2, then
            // each field's own data. The ArrayList is presized to that count before filling.
            val size = parcel.readInt()
            ArrayList<FitmentField>(size).apply { repeat(size) { add(FitmentField.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else FitmentParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FitmentLabels.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        ContextEnum.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else FormButton.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FitmentAutoVehicle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<FitmentField>(size).apply { repeat(size) { add(FitmentField.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else FitmentType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Each nested CREATOR must consume exactly what that type's writeToParcel produced, or
            // every value read after this list is misaligned.
            val size = parcel.readInt()
            ArrayList<FitmentDisplaySpec>(size).apply { repeat(size) { add(FitmentDisplaySpec.CREATOR.createFromParcel(parcel)) } }
        },
        GenerateOtpCollector.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else FitmentVehicleDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<FitmentField>(size).apply { repeat(size) { add(FitmentField.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else CartReserveSlot.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    // Writes in the same order the Parcel constructor reads, passing flags unchanged to each
    // nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fitmentViewState.name)
        parcel.writeStringList(partTypeIds)
        parcel.writeString(pageType.name)
        // A lone 0 stands for null. Otherwise a 1 is followed by the vehicle's own data.
        if (fitmentSavedVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentSavedVehicle.writeToParcel(parcel, flags)
        }
        if (additionalAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalAttributes.size)
            for (field in additionalAttributes) {
                field.writeToParcel(parcel, flags)
            }
        }
        if (fitmentParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentParams.writeToParcel(parcel, flags)
        }
        if (fitmentLabels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentLabels.writeToParcel(parcel, flags)
        }
        // writeString accepts null for the nullable ids and titles, and readString returns it as
        // null, so these need no presence marker. fitmentWidgetState and moduleZone are non-null,
        // so the reader's !! on them holds.
        parcel.writeString(fitmentFormId)
        parcel.writeString(fitmentWidgetState)
        parcel.writeString(ctx.name)
        // Booleans are stored as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (isFlattenedForm) 1 else 0)
        if (redirectUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redirectUrl.writeToParcel(parcel, flags)
        }
        parcel.writeString(fitmentTitle)
        parcel.writeString(fitmentSubTitle)
        parcel.writeString(fitmentFormTitle)
        parcel.writeString(fitmentFormSubTitle)
        if (fitmentSelectedFitmentAutoVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentSelectedFitmentAutoVehicle.writeToParcel(parcel, flags)
        }
        // The nullable Boolean takes two ints: null is written as 0, true as 1 then 1, and false
        // as 1 then 0. This matches the nested readInt in the constructor.
        if (isNarrowSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNarrowSearch) 1 else 0)
        }
        parcel.writeInt(if (redirectToSearchByTires) 1 else 0)
        parcel.writeInt(if (isNeedMoreInfoFromDynamicFitment) 1 else 0)
        parcel.writeString(moduleZone)
        parcel.writeInt(if (isExtendedAttributes) 1 else 0)
        parcel.writeInt(if (isNeedMoreInfoFromExtendedAttributes) 1 else 0)
        parcel.writeInt(if (isAutoLights) 1 else 0)
        if (optionalFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionalFields.size)
            for (field in optionalFields) {
                field.writeToParcel(parcel, flags)
            }
        }
        // A presence flag precedes the name, so null stays distinct from every constant.
        if (fitmentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fitmentType.name)
        }
        parcel.writeInt(if (isShopWithoutVehicle) 1 else 0)
        parcel.writeInt(if (authEnabled) 1 else 0)
        parcel.writeInt(if (isShopWithoutVehicleChangeFlow) 1 else 0)
        if (fitmentSpec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitmentSpec.size)
            for (spec in fitmentSpec) {
                spec.writeToParcel(parcel, flags)
            }
        }
        // This enum is non-null and written as a bare name, which the reader passes straight to
        // valueOf.
        parcel.writeString(fitmentCartButtonAction.name)
        parcel.writeInt(if (isDefaultLicensePlate) 1 else 0)
        if (fitmentVehicleDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentVehicleDetails.writeToParcel(parcel, flags)
        }
        if (fitmentLicensePlateFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitmentLicensePlateFields.size)
            for (field in fitmentLicensePlateFields) {
                field.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(fitmentAttributes)
        if (cartReserveSlot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartReserveSlot.writeToParcel(parcel, flags)
        }
        // This is the last value written and read, so any new property goes after it in both
        // places.
        parcel.writeInt(if (redirectToCartOnClose) 1 else 0)
    }

    // Reports no special objects, such as file descriptors, in the flattened content.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentViewConfig> = object : Parcelable.Creator<FitmentViewConfig>{
            override fun createFromParcel(parcel: Parcel) = FitmentViewConfig(parcel)
            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<FitmentViewConfig?> = arrayOfNulls(size)
        }
    }
}
