/*
 * Three parcelable singleton outcomes of the subscription terms bottom sheet: a tertiary button
 * tap, accepting the terms, or closing the page.
 */
package com.miroro.glass.subscriptions.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubscriptionTermsBottomSheetResult : Parcelable {

    @Parcelize
    object TertiaryButtonTapped : SubscriptionTermsBottomSheetResult()

    @Parcelize
    object TermsAccepted : SubscriptionTermsBottomSheetResult()

    @Parcelize
    object PageClosed : SubscriptionTermsBottomSheetResult()

}
