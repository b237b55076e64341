/*
 * Wraps a parcelable result that pairs a CtaClicked value with a selected index, usable wherever
 * an AffirmGroupsResult is expected.
 */
package com.miroro.glass.cart.api.affirm

import android.os.Parcelable

import com.miroro.glass.cart.api.models.AffirmGroupsResult

import kotlinx.parcelize.Parcelize

class AffirmGroupsFragment {

    @Parcelize
    data class DefaultResult(
        val ctaClicked: AffirmGroupsResult.CtaClicked,
        val selectedIndex: Int
    ) : AffirmGroupsResult, Parcelable
}
