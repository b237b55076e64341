package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

/**
 * The view state of a story carousel card: how its details are aligned and how its calls to action
 * are drawn, each matched by name ignoring case.
 */
class LanvoDorViewState {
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
