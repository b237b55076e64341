package com.miroro.glass.cart.api.models

/** What the unavailable-items sheet hands back to the cart when it closes. */
interface UnavailableItemsResult {
    /** The call to action that closed the sheet; only the fallback is named in the app. */
    enum class CtaAction {
        UNKNOWN
    }
}
