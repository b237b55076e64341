/*
 * Holds the fields of a card that Moshi builds from JSON, each nullable with a null default. It
 * also derives two values lazily from those fields: ctaButtonType picks a constant from
 * LanvoDorViewState.CtaButtonType by matching povStyle, and filteredLinks gives the "links" array
 * without null entries.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass
import com.miroro.glass.ads.api.models.Json
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * This class contains all the properties of the Hero POV card.
 */
@JsonClass(generateAdapter = true)
data class LanvoDorCard(
    val adJSON: Json? = null,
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
     * Computed once on first access, which is safe to cache because povStyle is a val. The match
     * ignores case, and a null povStyle matches no name, so it falls back to CTABUTTON.
     */
    val ctaButtonType by lazy {
        LanvoDorViewState.CtaButtonType.values().firstOrNull {
            it.name.equals(povStyle, true)
        } ?: LanvoDorViewState.CtaButtonType.CTABUTTON
    }

    /**
     * A missing links array gives an empty list, so callers never need a null check.
     */
    val filteredLinks by lazy {
        _links?.filterNotNull() ?: emptyList()
    }
}
