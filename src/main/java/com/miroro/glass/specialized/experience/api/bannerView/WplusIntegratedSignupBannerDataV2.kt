/*
 * Carries every value needed to draw one signup banner as a single parcelable record: flags,
 * colors, image URLs paired with accessibility text, headline, timer, call-to-action, legal data
 * and a list of deals. Colors and the counter end time are held as raw strings, with no parsing
 * here. Only programId may be null.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import banner.BannerType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the primary-constructor properties in declaration order, so every
 * property type, nested ones included, must be one Parcelize supports.
 */
@Parcelize
data class WplusIntegratedSignupBannerDataV2(
    val showActionBar: Boolean,
    val showActionBarV2: Boolean,
    val hasCloseButton: Boolean,
    val dealShelfImagery: Boolean,
    val bannerVariant: String,
    val bannerType: BannerType,
    val backgroundColor: String,
    val borderColor: String,
    val logoImageUrl: String,
    val logoImageAda: String,
    val eyebrow: Eyebrow,
    val headlineContent: String,
    val headlineColor: String,
    val rightForegroundImageUrl: String,
    val rightForegroundImageAda: String,
    val rightBackgroundImageUrl: String,
    val legal: WplusIntegratedSignupLegalData,
    val actionBarLogo: String,
    val actionBarLogoAda: String,
    val timerImageUrl: String,
    val timerImageAda: String,
    val timerMessage: String,
    val timerMessageColor: String,
    val counterColor: String,
    val counterEndTime: String,
    val endTimeText: String,
    val placeHolderText: PlaceHolderText,
    val moreInfoConfig: MoreInfoConfig,
    val buttonCTA: ButtonCta,
    val eyebrowOptedIn: EyebrowOptedIn,
    val isOptedIn: Boolean,
    val deals:List<DealsInfo>,
    val legalBottomSheet: LegalBottomSheetData,
    val dealTransitionWindow: Long,
    val shouldOpenLink: Boolean,
    val programId: String?,
    val athAsset: String,
    val athModule: String,
    val moduleId: String,
    val assetId: String
): Parcelable
