package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.miroro.glass.tempo.shared.model.support.CallToAction
import legal.disclaimer.LegalDisclaimer

/**
 * The view state of a story carousel card: its link overlays, in the order of the card's CTA
 * buttons, and its legal disclaimer if it has one; and how its details are aligned and how its
 * calls to action are drawn, each matched by name ignoring case.
 */
class LanvoDorViewState(
    @JvmField val overlays: List<Overlay> = emptyList(),
    @JvmField val legalDisclaimer: LegalDisclaimer? = null,
) {
    /** One link overlay of a card: the call to action its CTA button opens. */
    class Overlay(@JvmField val callToAction: CallToAction?)

    /** Where a card's details sit. */
    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT,
    }

    /** How a card's calls to action are drawn, by the card's povStyle. */
    enum class CtaButtonType {
        CTABUTTON,
        LINK,
    }
}
