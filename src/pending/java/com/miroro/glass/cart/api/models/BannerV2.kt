/*
 * Holds everything a rewards banner needs to draw, from background and logo to CTAs, deals, legal
 * text and action bar, and moves it between Android components as a Parcelable. Every field has a
 * default, so BannerV2() yields an empty banner. writeToParcel writes each field in declaration
 * order and CREATOR reads them back in that same order, so the two must change together. Nested
 * types write themselves, while the enum, window, flag and deal count go in as primitives.
 */
package com.miroro.glass.cart.api.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import rewards.RewardModel

/**
 * Represents the Banner UI data required to be shown on the UI
 */
data class BannerV2(
    val moduleSettings: ModuleSettings = ModuleSettings(),
    val background: Background = Background(),
    val logo: ImageData = ImageData(),
    val eyeBrow: TextData = TextData(),
    val optedInEyebrow: TextData = TextData(),
    val headline: TextData = TextData(),
    val optedInHeadline: TextData = TextData(),
    val primaryCtaGroup: PrimaryCta = PrimaryCta(),
    val removeOptedInCTA: TextData = TextData(),
    val rightBackgroundImage: ImageData = ImageData(),
    val rightForegroundImage: ImageData = ImageData(),
    val bannerVariant: RewardModel = RewardModel.UNKNOWN,
    val dealTransitionWindow: Long = 3,
    val useDynamicDeals: Boolean = false, // true = Dynamic Deals, false = Static Deals
    val dynamicDealsVariant: DynamicDealsVariant = DynamicDealsVariant(),
    val staticDealsVariant: List<Deal> = listOf(),
    val legalBottomSheet: LegalBottomSheet = LegalBottomSheet(),
    val disclaimer: Disclaimer = Disclaimer(),
    val actionBar: ActionBarData = ActionBarData(),
) : Parcelable {

    /**
     * The Parcelable creator is the companion object, and the framework finds it by the CREATOR
     * name.
     */
    companion object CREATOR : Parcelable.Creator<BannerV2> {
        /**
         * Builds the banner positionally, so each argument must stay in the constructor's
         * parameter order and in the order writeToParcel writes; ModuleSettings is read through
         * the creator that kotlinx.parcelize generates.
         */
        override fun createFromParcel(parcel: Parcel) = BannerV2(
            parcelableCreator<ModuleSettings>().createFromParcel(parcel),
            Background.CREATOR.createFromParcel(parcel),
            ImageData.CREATOR.createFromParcel(parcel),
            TextData.CREATOR.createFromParcel(parcel),
            TextData.CREATOR.createFromParcel(parcel),
            TextData.CREATOR.createFromParcel(parcel),
            TextData.CREATOR.createFromParcel(parcel),
            PrimaryCta.createFromParcel(parcel),
            TextData.CREATOR.createFromParcel(parcel),
            ImageData.CREATOR.createFromParcel(parcel),
            ImageData.CREATOR.createFromParcel(parcel),
            RewardModel.valueOf(parcel.readString()!!),
            parcel.readLong(),
            (parcel.readInt() != 0),
            DynamicDealsVariant.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<Deal>(size).apply {
                    // Reads exactly the count written before the list, with no null checks, and a
                    // count of 0 gives an empty list.
                    repeat(size) { add(Deal.CREATOR.createFromParcel(parcel)) }
                }
            },
            LegalBottomSheet.CREATOR.createFromParcel(parcel),
            Disclaimer.CREATOR.createFromParcel(parcel),
            ActionBarData.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BannerV2>(size)
    }

    override fun describeContents() = 0

    /**
     * The order here is the parcel format, so a new field must be added at the matching point in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        moduleSettings.writeToParcel(parcel, flags)
        background.writeToParcel(parcel, flags)
        logo.writeToParcel(parcel, flags)
        eyeBrow.writeToParcel(parcel, flags)
        optedInEyebrow.writeToParcel(parcel, flags)
        headline.writeToParcel(parcel, flags)
        optedInHeadline.writeToParcel(parcel, flags)
        primaryCtaGroup.writeToParcel(parcel, flags)
        removeOptedInCTA.writeToParcel(parcel, flags)
        rightBackgroundImage.writeToParcel(parcel, flags)
        rightForegroundImage.writeToParcel(parcel, flags)
        // Written by name, so RewardModel.valueOf on read throws if the name is not a constant of
        // the reading app's enum.
        parcel.writeString(bannerVariant.name)
        parcel.writeLong(dealTransitionWindow)
        // Boolean as 1 or 0, decoded by readInt() != 0.
        parcel.writeInt(if (useDynamicDeals) 1 else 0)
        dynamicDealsVariant.writeToParcel(parcel, flags)
        // size first, then each deal without a null marker
        parcel.writeInt(staticDealsVariant.size)
        for (deal in staticDealsVariant) {
            deal.writeToParcel(parcel, flags)
        }
        legalBottomSheet.writeToParcel(parcel, flags)
        disclaimer.writeToParcel(parcel,flags)
        actionBar.writeToParcel(parcel, flags)
    }
}
