/*
 * Inflates a banner layout into this FrameLayout and checks at construction that each expected
 * child exists, throwing with the resource name of the first one that is missing. Only one of the
 * found children, a Button, is kept and exposed as storeLink for callers to use. The other lookups
 * serve only as presence checks, and the root is required to be a FlexboxLayout.
 */
package com.miroro.glass.tempo.shared.view.locationbanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import common.callbacks.NoOpCallback
import com.google.android.flexbox.FlexboxLayout
import com.miroro.glass.tempo.shared.R
import living.design.widget.Button
import views.ViewFinder

class LocationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the last lookup, so it is non-null whenever the constructor
     * returns.
     */
    val storeLink: Button

    init {
        // Inflating with this as the parent but attachToRoot false gives the root layout params
        // from this FrameLayout, and addView then makes it the single child.
        val view = LayoutInflater.from(context).inflate(R.layout.fulfillment_drawer_location_banner, this, false)
        addView(view)

        // Returning Nothing lets the call sit on the right of each elvis operator, so a lookup
        // either yields a non-null view or aborts construction.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every child of the layout must be present; the first missing one is reported.
        ViewFinder.findChild<View>(2131362616, view) ?: missingView(2131362616)
        ViewFinder.findChild<View>(2131363011, view) ?: missingView(2131363011)
        ViewFinder.findChild<TextView>(2131363012, view) ?: missingView(2131363012)
        ViewFinder.findChild<ImageView>(2131363469, view) ?: missingView(2131363469)
        ViewFinder.findChild<Button>(2131363470, view) ?: missingView(2131363470)
        ViewFinder.findChild<ImageView>(2131365107, view) ?: missingView(2131365107)
        val button = ViewFinder.findChild<Button>(2131365108, view) ?: missingView(2131365108)
        // The cast result is discarded, but it throws ClassCastException if the inflated root is
        // not a FlexboxLayout.
        view as FlexboxLayout
        storeLink = button
    }

    fun setData(
        locationBanner: NoOpCallback,
        storeChangedListener: (View) -> Unit,
        onLocationChangedListener: (View) -> Unit
    ) {
        throw NullPointerException()
    }

}
