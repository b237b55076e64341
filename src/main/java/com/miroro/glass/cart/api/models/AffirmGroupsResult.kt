package com.miroro.glass.cart.api.models

/** What the pay-over-time groups sheet hands back to the cart when it closes. */
interface AffirmGroupsResult {
    /** The call to action that closed the sheet; only the fallback is named in the app. */
    enum class CtaClicked {
        UNKNOWN
    }
}
