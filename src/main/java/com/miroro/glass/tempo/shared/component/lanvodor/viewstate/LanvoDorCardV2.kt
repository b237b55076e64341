/*
 * Same card model as LanvoDorCard, with an added adSlotPosition field read from JSON.
 * ctaButtonType and filteredLinks are derived lazily in the same way. povStyle is passed through
 * orEmpty before the enum names are compared.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass
import com.miroro.glass.ads.api.models.Json
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * This class contains all the properties of the Hero POV card.
 */
@JsonClass(generateAdapter = true)
data class LanvoDorCardV2(
    val adJSON: Json? = null,
    val adSlotPosition: String? = null,
    val enableLazyLoad: String? = null,
    val povStyle: String? = null,
    val image: LanvoDorImage? = null,
    val detailsView: DetailsView? = null,
    val heading: TextDetails? = null,
    val subheading: TextDetails? = null,
    val eyebrow: Eyebrow? = null,
    val sponsoredLabel: TextDetails? = null,
    val legalDisclosure: LanvoDorLegalDisclosure? = null,
    val logo: Image? = null,
    val ctaButton: CTAButton? = null,
    @com.squareup.moshi.Json(name = "links")
    val _links: List<LanvoDorLink>? = null
) {
    /**
     * Cached on first access, since povStyle is a val. The first constant whose name equals
     * povStyle, ignoring case, wins, and CTABUTTON is the fallback when nothing matches.
     */
    val ctaButtonType by lazy {
        LanvoDorViewState.CtaButtonType.values().firstOrNull {
            // Unlike LanvoDorCard, a null povStyle is converted with orEmpty before the
            // case-insensitive comparison.
            it.name.equals(povStyle.orEmpty(), true)
        } ?: LanvoDorViewState.CtaButtonType.CTABUTTON
    }

    /**
     * Same rule as LanvoDorCard: nulls removed, a missing list becomes empty, never null.
     */
    val filteredLinks by lazy {
        _links?.filterNotNull() ?: emptyList()
    }
}
