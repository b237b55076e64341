package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import app.util.parcel.ParcelWriter
import com.squareup.moshi.JsonClass
import cxo.fulfillment.I18nAdditionalInfo
import cxo.fulfillment.I18nDisplayValue
import cxo.fulfillment.I18nLabel
import cxo.fulfillment.PriceKey
import cxo.fulfillment.ProgramType

/**
 * Represents an individual price detail entry.
 *
 * @property label is the label for the price
 * @property displayValue is the value of the price to be displayed
 * @property value the numeric value of the price
 * @property key for the price
 * @property additionalInfo for the price
 * @property additionalDisplayValue for the price
 * @property strikeOutDisplayValue for the price
 * @property strikeOutValue numeric value of the [strikeOutDisplayValue]
 * @property program type
 * @property i18nLabel localization key for the label
 * @property i18nDisplayValue localization key for the display value
 * @property i18nAdditionalInfo localization key for the additional info
 * @property i18nAdditionalLabels localization keys for additional labels
 */
@JsonClass(generateAdapter = true)
data class PriceDetailRow(
    val label: String = "",
    val displayValue: String = "",
    val value: Double? = null,
    val key: PriceKey? = PriceKey.UNKNOWN,
    val additionalInfo: String? = null,
    val additionalDisplayValue: String? = null,
    val strikeOutDisplayValue: String? = null,
    val strikeOutValue: Double? = null,
    val program: ProgramType? = ProgramType.UNKNOWN,
    val i18nLabel: I18nLabel? = I18nLabel.UNKNOWN,
    val i18nDisplayValue: I18nDisplayValue? = I18nDisplayValue.UNKNOWN,
    val i18nAdditionalInfo: I18nAdditionalInfo? = I18nAdditionalInfo.UNKNOWN,
    val i18nAdditionalLabels: List<I18nLabel>? = null,
    val minimumThresholdValue: String? = null
) : Parcelable {
    /**
     * Every field is written in a fixed order that createFromParcel reads back in exactly the same
     * order, so adding or reordering a field means changing both sides together.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(displayValue)
        // For each nullable non-string field, the parcel gets an int flag first: 0 means null and
        // nothing else follows, 1 means the value follows.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            // This helper is given the presence flag 1 and the double, and it writes the 1 before
            // the double so the reader sees the same flag then value.
            ParcelWriter.writeDoubleValue(parcel, 1, value)
        }
        if (key == null) {
            parcel.writeInt(0)
        } else {
            // Enums are stored by name, so renaming or removing a constant makes valueOf throw
            // when an older parcel is read.
            parcel.writeInt(1)
            parcel.writeString(key.name)
        }
        // Nullable strings need no flag because Parcel.writeString already records null itself.
        parcel.writeString(additionalInfo)
        parcel.writeString(additionalDisplayValue)
        parcel.writeString(strikeOutDisplayValue)
        if (strikeOutValue == null) {
            parcel.writeInt(0)
        } else {
            ParcelWriter.writeDoubleValue(parcel, 1, strikeOutValue)
        }
        if (program == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(program.name)
        }
        if (i18nLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(i18nLabel.name)
        }
        if (i18nDisplayValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(i18nDisplayValue.name)
        }
        if (i18nAdditionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(i18nAdditionalInfo.name)
        }
        if (i18nAdditionalLabels == null) {
            parcel.writeInt(0)
        } else {
            // writes the presence flag and the size, then hands back the list's iterator
            val iterator = ParcelListWriter.writeList(parcel, 1, i18nAdditionalLabels)
            while (iterator.hasNext()) {
                // Each label is written by enum name, after the flag and size that writeList
                // wrote, matching the reader's readInt, size and loop.
                parcel.writeString((iterator.next() as I18nLabel).name)
            }
        }
        parcel.writeString(minimumThresholdValue)
    }

    /** [Parcelable.Creator] bindings. */
    companion object CREATOR : Parcelable.Creator<PriceDetailRow> {
        override fun newArray(size:Int) = arrayOfNulls<PriceDetailRow?>(size)
        /**
         * label and displayValue are cast to String without a null check, so those two must never
         * be written as null; the non-null constructor types keep that true.
         */
        override fun createFromParcel(parcel: Parcel) = PriceDetailRow(label=parcel.readString() as String,displayValue=parcel.readString() as String,
            value= if (parcel.readInt() == 0) null else parcel.readDouble(),
            key= if (parcel.readInt() == 0) null else PriceKey.valueOf(parcel.readString()!!),
            additionalInfo= parcel.readString(),additionalDisplayValue= parcel.readString(),strikeOutDisplayValue= parcel.readString(),
            strikeOutValue= if (parcel.readInt() == 0) null else parcel.readDouble(),
            program= if (parcel.readInt() == 0) null else ProgramType.valueOf(parcel.readString()!!),
            i18nLabel= if (parcel.readInt() == 0) null else I18nLabel.valueOf(parcel.readString()!!),
            i18nDisplayValue= if (parcel.readInt() == 0) null else I18nDisplayValue.valueOf(parcel.readString()!!),
            i18nAdditionalInfo= if (parcel.readInt() == 0) null else I18nAdditionalInfo.valueOf(parcel.readString()!!),
            i18nAdditionalLabels= if (parcel.readInt() == 0) null else {
                // The size is read only after the flag showed 1, so an empty list comes back as an
                // empty list, not as null.
                val size = parcel.readInt()
                val labels = ArrayList<I18nLabel>(size)
                repeat(size) {
                    labels.add(I18nLabel.valueOf(parcel.readString()!!))
                }
                labels
            },
            minimumThresholdValue= parcel.readString())
    }
}
