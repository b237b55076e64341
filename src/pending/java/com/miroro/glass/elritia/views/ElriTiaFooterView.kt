package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import app.module3.ApiRegistry

/**
 * Click handler for the sign-in action: tracks the tap with the given extra parameters
 * and then runs the footer's sign-in callback.
 */
fun signInClickHandler(
    view: ElriTiaNonSignedInFooterView,
    footerView: ElriTiaFooterView,
    extraParams: () -> Map<String, Any>
): () -> Unit = {
    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "signIn") {
        // The map is read at tap time, not when the handler is built, so values that change later
        // are included.
        it.addPairs(*extraParams().toList().toTypedArray())
    }
    footerView.onSigninClick()
}

/**
 * Click handler for the feedback banner: tracks the tap with the given extra parameters
 * and then runs the footer's feedback callback.
 */
fun feedbackClickHandler(
    banner: ElriTiaFeedbackBanner,
    footerView: ElriTiaFooterView,
    extraParams: () -> Map<String, Any>
): () -> Unit = {
    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(banner, "giveFeedback") {
        // As with sign-in, the parameters are rebuilt on each tap, and tracking runs before the
        // footer callback.
        it.addPairs(*extraParams().toList().toTypedArray())
    }
    footerView.onFeedbackClick()
}
