/*
 * Bottom sheet shown for a Freeosk scan result. createContentView inflates and checks its layout
 * and stores a binding; onViewCreated then registers analytics and click listeners through that
 * binding. The binding lives in a property tied to the view lifecycle, so it can only be used
 * while the view exists. onViewCreated depends on createContentView having set it first.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import analytics.pageview.trackAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.data.BaseHandlerBottomSheetDialogFragment2
import databinding.FreeoskResultBinding
import lifecycle.LifecycleProperty
import seller.search.listeners.ActionClickListener
import living.design.widget.Button
import app.module3.ApiRegistry
import app.scanner.ui.FreeoskResultClickListener
import views.ViewFinder

class ElriTiaFreeoskScanResultBottomSheetFragment : BaseHandlerBottomSheetDialogFragment2() {

    // Binding tied to the view lifecycle
    internal var freeoskBottomSheetBinding: FreeoskResultBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    companion object;

    override fun createContentView(layoutInflater: LayoutInflater, container: FrameLayout): View {
        // The layout is inflated without attaching it to the container, and the method returns the
        // root instead.
        val view = layoutInflater.inflate(R.layout.global_scanner_freeosk_scan_result_bottom_sheet_fragment, container, false)
        val button = (ViewFinder.find(R.id.freeosk_button, view) as Button?)
        val image = (ViewFinder.find(R.id.freeosk_image, view) as ImageView?)
        val subtitle = (ViewFinder.find(R.id.freeosk_subtitle, view) as TextView?)
        val logo = (ViewFinder.find(R.id.freeosk_logo, view) as ImageView?)
        val title = (ViewFinder.find(R.id.freeosk_title, view) as TextView?)
        // The missing-view message names the first absent ID in the order button, image, subtitle,
        // logo, title. Subtitle, logo and title are only checked for presence, while the binding
        // keeps the root, button and image.
        if (button == null || image == null || subtitle == null || logo == null || title == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    when {
                        button == null -> R.id.freeosk_button
                        image == null -> R.id.freeosk_image
                        subtitle == null -> R.id.freeosk_subtitle
                        logo == null -> R.id.freeosk_logo
                        else -> R.id.freeosk_title
                    }
                )
            )
        }
        freeoskBottomSheetBinding = FreeoskResultBinding(view as ConstraintLayout, button, image)
        return freeoskBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fragment's analytics: an action named "freeoskHandler" and a tap on the
        // button tracked as "goToFreeoskApp".
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this@ElriTiaFreeoskScanResultBottomSheetFragment) {
                it.trackAction("freeoskHandler")
                it.trackTap(freeoskBottomSheetBinding.button, "goToFreeoskApp", null)
            }
        freeoskBottomSheetBinding.image.setOnClickListener(FreeoskResultClickListener(this))
        freeoskBottomSheetBinding.button.setOnClickListener(ActionClickListener(this, 1))
    }
}
