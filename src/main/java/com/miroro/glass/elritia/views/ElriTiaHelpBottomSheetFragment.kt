/*
 * Shows a bottom sheet that lists scan instructions and reports analytics when it opens and
 * closes. createContentView inflates the layout and stores the binding, which onViewCreated later
 * reads, so the inflation must come first. onViewCreated builds one HelpInstruction per index from
 * three resource arrays. It hands them to a ScanHintsAdapter in a vertical list with dividers.
 * Cancelling the sheet and pressing the return button both send the same backToScan action,
 * carrying any extra attributes passed in the fragment arguments.
 */
package com.miroro.glass.elritia.views

import accessibility.AccessibilityHelper
import analytics.pageview.PageTracker
import analytics.pageview.trackAction
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.android.seller.R
import obdatro.HelpInstruction
import androidx.core.content.ContextCompat
import databinding.GlobalScannerHelpFragmentBinding
import ui.decoration.DividerDecoration
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import lifecycle.LifecycleProperty
import logging.Logger3 as AppLogger
import app.module3.ApiRegistry
import app.scanner.ui.ScanHintsAdapter

/**
 * Displays a bottom sheet with how to scan supported barcodes
 */
internal class ElriTiaHelpBottomSheetFragment : BaseBottomSheetDialogFragment2() {

    /**
     * Assigned only in createContentView, and read in onViewCreated and the click handlers.
     */
    internal var binding: GlobalScannerHelpFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Inflates without attaching to parent and returns the root, so the base class decides where
     * the view goes.
     */
    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        return GlobalScannerHelpFragmentBinding.inflate(inflater, parent, false)
            .also { binding = it }
            .root
    }

    /**
     * Reports a cancel the same way as the return button, so both ways out of the sheet are
     * tracked as backToScan.
     */
    override fun onCancel(dialog: DialogInterface) {
        ApiRegistry.get(PageTracker::class.java).trackFragmentEvent(this, backToScanAction) {
            // Turns the attribute map into a vararg of pairs, so a map of two entries adds two
            // key/value pairs to the event.
            it.addPairs(*this@ElriTiaHelpBottomSheetFragment.extraAnalyticsAttributes.toList().toTypedArray())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccessibilityHelper.requestAccessibilityFocus(binding.toolbar, true)

        // Binds the help action to this fragment's events, with HelpBottomSheetConfigLambda
        // holding a reference back to the fragment.
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackAction(
                helpInstructionsAction,
                configLambda = HelpBottomSheetConfigLambda(this@ElriTiaHelpBottomSheetFragment)
            )
        }

        with(binding.rvHowToScan) {
            // Instructions are built from three parallel resource arrays of the same length
            val instructions = ArrayList<HelpInstruction>()
            val res = context.resources
            val titles = res.getStringArray(R.array.elri_tia_help_bottom_sheet_fragment_titles)
            val descriptions = res.getStringArray(R.array.elri_tia_help_bottom_sheet_fragment_descriptions)
            // A TypedArray is used here because images are resource ids, not strings.
            val images = res.obtainTypedArray(R.array.elri_tia_help_bottom_sheet_fragment_images)
            // All three arrays must have equal length, since each index pairs a title, a
            // description and an image. With 4, 4 and 4 entries there are four instructions; with
            // 4, 4 and 3 the list is empty and a log line is written.
            val helpInstructions: List<HelpInstruction> =
                if (titles.size == descriptions.size && titles.size == images.length()) {
                    for (index in titles.indices) {
                        instructions.add(
                            HelpInstruction(titles[index], descriptions[index], images.getResourceId(index, 0))
                        )
                    }
                    images.recycle()
                    instructions
                } else {
                    AppLogger.log("HelpInstructionsUtil", "Data is missing")
                    emptyList()
                }
            // An empty instruction list still sets an adapter, so the sheet shows no rows rather
            // than failing.
            adapter = ScanHintsAdapter(helpInstructions)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerDecoration().apply {
                    divider = ContextCompat.getDrawable(context, R.drawable.elri_tia_help_bottom_sheet_fragment_drawable)
                }
            )
        }

        // The button click leads to onClickReturn, which tracks the event and then dismisses the
        // sheet.
        binding.returnToScan.setOnClickListener { onClickReturn(it) }
    }

    private fun onClickReturn(v: View?) {
        ApiRegistry.get(PageTracker::class.java).trackFragmentEvent(this, backToScanAction) {
            it.addPairs(*this@ElriTiaHelpBottomSheetFragment.extraAnalyticsAttributes.toList().toTypedArray())
        }
        dismiss()
    }

    companion object {
        private const val backToScanAction = "backToScan"

        private const val helpInstructionsAction = "help"

        /** Optional arg for extra analytics attributes stored in the fragment arguments */
        const val argExtraAnalyticsAttributes = "argExtraAnalyticsAttributes"

        /** Get extra analytics attributes from this fragment's arguments by [argExtraAnalyticsAttributes] */
        @Suppress("UNCHECKED_CAST")
        val ElriTiaHelpBottomSheetFragment.extraAnalyticsAttributes: Map<String, Any>
            get() = arguments
                ?.getSerializable(argExtraAnalyticsAttributes) as? Map<String, Any>
                ?: emptyMap()
    }
}
