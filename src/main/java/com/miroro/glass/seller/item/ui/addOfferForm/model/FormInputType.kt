/*
 * Models the kinds of field an add-offer form can show as a closed set of five wrappers. Each
 * wrapper holds one item model that carries the field's title, input and error text. Each wrapper
 * makes itself Parcelable by delegating to its wrapped item: writing hands the parcel to the
 * item's writeToParcel, and reading asks the item's CREATOR to rebuild it from the same position.
 * No wrapper writes a tag of its own, so the caller has to record the concrete subclass, for
 * example through Parcel.writeParcelable, which stores the class name ahead of the content.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Represents the different types of form inputs.
 */
sealed class FormInputType: Candidate, Parcelable {

    /*
    * Alpha numeric is a subset of possible characters in:
    * case-sensitive Latin alphabet (a–z, A–Z), numerals 0–9
     */
    data class AlphaNumericInput(val sellerFormTitleWithInputAlphaNumericItem: SellerFormTitleWithInputAlphaNumericItem): FormInputType(), Parcelable {
        /**
         * Reads nothing itself because the whole parcel segment belongs to the wrapped item, so
         * this must stay the exact inverse of writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            sellerFormTitleWithInputAlphaNumericItem = SellerFormTitleWithInputAlphaNumericItem.CREATOR.createFromParcel(parcel)
        )

        /**
         * Writes only the item's fields; a new property on this wrapper would need a matching read
         * in the constructor above, in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sellerFormTitleWithInputAlphaNumericItem.writeToParcel(parcel, flags)
        }

        /**
         * Zero means the content has no file descriptors to report.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that reflection-based Parcel.readParcelable can find it as a static
         * field when it rebuilds an AlphaNumericInput.
         */
        companion object CREATOR : Parcelable.Creator<AlphaNumericInput> {
            override fun createFromParcel(parcel: Parcel): AlphaNumericInput {
                return AlphaNumericInput(parcel)
            }

            /**
             * Only allocates the array; its entries stay null until the caller fills them.
             */
            override fun newArray(size: Int): Array<AlphaNumericInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same delegation scheme as AlphaNumericInput, wrapping a price field item.
     */
    data class PriceInput(val sellerFormTitleWithInputPriceItem: SellerFormTitleWithInputPriceItem): FormInputType(),Parcelable {
        constructor(parcel: Parcel) : this(
            sellerFormTitleWithInputPriceItem = SellerFormTitleWithInputPriceItem.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sellerFormTitleWithInputPriceItem.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceInput> {
            override fun createFromParcel(parcel: Parcel): PriceInput {
                return PriceInput(parcel)
            }

            override fun newArray(size: Int): Array<PriceInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    /*
    * Decimal is numbers with or without a decimal point eg. 123, 6.85
    * */
    data class DecimalInput(val sellerFormTitleWithInputDecimalItem: SellerFormTitleWithInputDecimalItem) : FormInputType(), Parcelable {
        /**
         * The parcel content is just the decimal item's fields, read back in the order that item's
         * writeToParcel wrote them.
         */
        constructor(parcel: Parcel) : this(
            sellerFormTitleWithInputDecimalItem = SellerFormTitleWithInputDecimalItem.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sellerFormTitleWithInputDecimalItem.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DecimalInput> {
            override fun createFromParcel(parcel: Parcel): DecimalInput {
                return DecimalInput(parcel)
            }

            override fun newArray(size: Int): Array<DecimalInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The property name differs from its type name, but the parcel layout is still just the select
     * item's own fields.
     */
    data class SelectInput(val sellerCommonFormTitleWithSelectItem: SellerFormTitleWithSelectItem): FormInputType(), Parcelable {
        constructor(parcel: Parcel) : this(
            sellerCommonFormTitleWithSelectItem = SellerFormTitleWithSelectItem.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sellerCommonFormTitleWithSelectItem.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectInput> {
            override fun createFromParcel(parcel: Parcel): SelectInput {
                return SelectInput(parcel)
            }

            override fun newArray(size: Int): Array<SelectInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same single-item delegation, so its parcel content has the same shape as the
     * wrapped SellerFormTitleWithStaticText.
     */
    data class StaticTextInput(val sellerFormTitleWithStaticText: SellerFormTitleWithStaticText): FormInputType(), Parcelable {
        constructor(parcel: Parcel) : this(
            sellerFormTitleWithStaticText = SellerFormTitleWithStaticText.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sellerFormTitleWithStaticText.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StaticTextInput> {
            override fun createFromParcel(parcel: Parcel): StaticTextInput {
                return StaticTextInput(parcel)
            }

            override fun newArray(size: Int): Array<StaticTextInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
