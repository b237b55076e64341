/*
 * Shows a panel where a barcode or receipt number is typed in, and returns it to the caller as a
 * fragment result keyed by the request code argument. Arguments pick which tabs exist
 * (enabledTabs) and which mode opens first. Each tab is a ToggleGroupButton whose view id is its
 * InputMode ordinal, so checked ids and modes convert directly. The input watcher, submit and
 * toggle listeners all receive this fragment and call back into its public methods. Those methods
 * are showBarcodeEntryMode, showReceiptEntryMode, showCharLimitError, getCharLimits and
 * onBarcodeEntered. Both entry-mode methods reset the field through configureInputField and adjust
 * the header through setHeaderSpacing.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import analytics.pageview.trackPageView
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.miroro.android.seller.R
import obdatro.InputMode
import obdatro.ManualEntryBarcodeCharLimit
import obdatro.ScanType
import androidx.core.os.bundleOf
import com.miroro.analytics.schema.ContextEnum
import com.miroro.glass.elritia.data.ManualEntryBarcodeTabConfig
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.ui.shared.ToggleGroupButton
import databinding.GlobalScannerManualBarcodeEntryFragmentBinding
import glass.platform.android.components.container.BaseFragment
import lifecycle.LifecycleProperty
import app.analytics5.ScannerPageEnums
import app.module3.ApiRegistry
import app.scanner.ui.EmptyMenuProvider
import app.scanner.ui.ManualEntryInputWatcher
import app.scanner.ui.ManualEntrySubmitClickListener
import app.scanner.ui.ManualEntryToggleListener
import app.styledtext.StringsHelper

/**
 * Display a panel where the user can enter in a barcode or receipt in plain text
 */
internal class ElriTiaManualBarcodeEntryFragment : BaseFragment("ElriTiaManualBarcodeEntryFragment") {

    /** Returns the entered barcode to the requester as a fragment result */
    val onBarcodeEntered: (String) -> Unit = { barcode ->
        arguments?.getString(argRequestCode)?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    "barcode_data" to
                        ScanResult.ManualBarcodeEntryScanResult(
                            // Get the input mode based on the tab the user used on the entry panel
                            when (binding.entryRadioGroup.checkedButtonId) {
                                // Relies on each tab's id being its InputMode ordinal. Any other
                                // checked id, including none, is reported as BARCODE.
                                InputMode.BARCODE.ordinal -> InputMode.BARCODE
                                InputMode.RECEIPT.ordinal -> InputMode.RECEIPT
                                else -> InputMode.BARCODE
                            },
                            barcode
                        )
                )
            )
        }
    }

    /**
     * Holds the tabs to be shown along with their enabled state
     */
    private val enabledTabs: List<ManualEntryBarcodeTabConfig> by lazy {
        // ScanType.valueOf throws for a string that is not a ScanType name. Missing arguments give
        // no enabled types.
        val enabledBarcodeTypes =
            arguments
                ?.getStringArray(argEnabledManualBarcodeEntryTabs)
                ?.map { ScanType.valueOf(it) } ?: emptyList()
        // Always yields two entries, BARCODE then RECEIPT, whose isEnabled comes from the
        // arguments, so tab order in the toggle group follows this list.
        listOf(
            ManualEntryBarcodeTabConfig(
                isEnabled = enabledBarcodeTypes.contains(ScanType.BARCODE),
                barcodeType = InputMode.BARCODE
            ),
            ManualEntryBarcodeTabConfig(
                isEnabled = enabledBarcodeTypes.contains(ScanType.RECEIPT),
                barcodeType = InputMode.RECEIPT
            )
        )
    }

    /**
     * Fixes the JVM getter name to getBinding, which an internal property would otherwise get with
     * a module-mangled name.
     */
    @get:JvmName("getBinding")
    internal var binding: GlobalScannerManualBarcodeEntryFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Resets the field for a new mode: a new label, cleared text, no error, and a single length
     * filter that replaces any filters already set. Nothing but the label changes when the
     * EditText or its text is null.
     */
    fun configureInputField(
        maxLength: Int,
        inputHint: String
    ) {
        binding.editManualBarcode.run {
            setLabel(inputHint)
            editText?.text?.let { text ->
                text.clear()
                error = null
                text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    companion object {
        private const val argRequestCode = "ARG_REQUEST_CODE"

        private const val argEnabledManualBarcodeEntryTabs = "ARG_ENABLED_MANUAL_BARCODE_ENTRY_TABS"

        private const val argManualBarcodeEntryTab = "ARG_MANUAL_BARCODE_ENTRY_TAB"

        /** Minimum and maximum number of characters for the entry type at the given tab position */
        fun getCharLimits(tabPosition: Int): ManualEntryBarcodeCharLimit {
            // Indexes InputMode by position, so a position outside its values throws. The
            // exhaustive when means InputMode has exactly BARCODE and RECEIPT.
            return when (InputMode.values()[tabPosition]) {
                InputMode.BARCODE -> ManualEntryBarcodeCharLimit(12, 15)
                InputMode.RECEIPT -> ManualEntryBarcodeCharLimit(13, 26)
            }
        }
    }

    /**
     * Reads the same argument key as the help sheet, so one map passed under that key serves both
     * fragments.
     */
    @Suppress("UNCHECKED_CAST")
    fun getExtraAnalyticsAttributes(): Map<String, Any> {
        return (
            arguments?.getSerializable(ElriTiaHelpBottomSheetFragment.argExtraAnalyticsAttributes)
                as? Map<String, Any>
        )
            ?: emptyMap()
    }

    fun showBarcodeEntryMode() {
        // The limit of 15 matches the barcode maximum from getCharLimits.
        configureInputField(15, StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text))
        binding.entryModeButton
            .run {
                contentDescription = StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_content_description)
                setImageResource(R.drawable.elri_tia_manual_barcode_entry_fragment_icon)
            }
        binding.barcodeRequirements
            .run {
                visibility = View.VISIBLE
                text = StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_7)
                // Clears the requirements text background whenever barcode mode is shown.
                background = null
            }
        setHeaderSpacing(resources.getDimensionPixelSize(R.dimen.elri_tia_manual_barcode_entry_fragment_size))
    }

    fun showReceiptEntryMode() {
        // The limit of 26 matches the receipt maximum from getCharLimits.
        configureInputField(26, StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_6))
        binding.entryModeButton.run {
            contentDescription = StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_content_description_2)
            setImageResource(R.drawable.elri_tia_manual_barcode_entry_fragment_icon_2)
        }
        binding.barcodeRequirements.visibility = View.GONE
        setHeaderSpacing(resources.getDimensionPixelSize(R.dimen.testimonial_size))
    }

    /** Shows the allowed character range as an error on the input field */
    fun showCharLimitError(limit: ManualEntryBarcodeCharLimit) {
        // The message shows one less than maxCharLimit. For BARCODE limits 12 and 15, it reads
        // with 12 and 14.
        binding.editManualBarcode.error =
            StringsHelper.getFormatted(
                R.string.manual_entry_submit_click_message,
                "minCharLimit" to limit.minCharLimit,
                "maxCharLimit" to limit.maxCharLimit - 1
            )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks the activity to rebuild its options menu once this fragment is attached.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return GlobalScannerManualBarcodeEntryFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the view lifecycle owner and RESUMED, the empty provider is added while the view is
        // resumed and removed below that state.
        requireActivity()
            .addMenuProvider(EmptyMenuProvider(), viewLifecycleOwner, Lifecycle.State.RESUMED)

        setTitle(StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_8))

        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackPageView(
                ScannerPageEnums.typeBarcodePage,
                ContextEnum.elriTia,
                ManualEntryConfigLambda(this@ElriTiaManualBarcodeEntryFragment)
            )
        }

        binding.editManualBarcode.editText?.addTextChangedListener(ManualEntryInputWatcher(this))

        binding.searchBarcodeButton.setOnClickListener(ManualEntrySubmitClickListener(this))

        // Tabs are only built when there is more than one config, and then only for configs marked
        // enabled.
        if (enabledTabs.size > 1) {
            for (tab in enabledTabs) {
                if (tab.isEnabled) {
                    (
                        LayoutInflater.from(requireContext())
                            .inflate(
                                R.layout.elri_tia_manual_barcode_entry_fragment,
                                binding.entryRadioGroup,
                                false
                            ) as
                            ToggleGroupButton
                    )
                        .run {
                            // The button is added before its id is set; the id is the InputMode
                            // ordinal that check() and onBarcodeEntered use.
                            binding.entryRadioGroup.addView(this)
                            id = tab.barcodeType.ordinal
                            text =
                                when (tab.barcodeType) {
                                    InputMode.BARCODE ->
                                        StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_3)
                                    InputMode.RECEIPT ->
                                        StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_5)
                                }
                            contentDescription =
                                when (tab.barcodeType) {
                                    InputMode.BARCODE ->
                                        StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_2)
                                    InputMode.RECEIPT ->
                                        StringsHelper.getString(R.string.elri_tia_manual_barcode_entry_fragment_text_4)
                                }
                        }
                }
            }
            binding.entryRadioGroup.run {
                // The toggle group is shown only if both tabs were added. With one enabled type,
                // the lone tab is hidden.
                visibility = if (childCount > 1) View.VISIBLE else View.GONE
                addOnButtonCheckedListener(ManualEntryToggleListener(this@ElriTiaManualBarcodeEntryFragment))
            }
        } else {
            binding.entryRadioGroup.visibility = View.GONE
        }

        // Default to which ever mode the user requested, otherwise use the barcode mode
        when (
            arguments
                ?.getString(argManualBarcodeEntryTab)
                .let { code -> ScanType.values().firstOrNull { it.name.equals(code, true) } }
                ?: ScanType.BARCODE
        ) {
            ScanType.BARCODE ->
                with(binding.entryRadioGroup) {
                    // Checks the barcode tab by its ordinal id around setting up barcode mode.
                    check(InputMode.BARCODE.ordinal)
                    showBarcodeEntryMode()
                    check(InputMode.BARCODE.ordinal)
                }
            ScanType.RECEIPT ->
                with(binding.entryRadioGroup) {
                    // Same sequence as the barcode branch, using the receipt tab and receipt mode.
                    check(InputMode.RECEIPT.ordinal)
                    showReceiptEntryMode()
                    check(InputMode.RECEIPT.ordinal)
                }
        }
    }

    // Sets the top margin of the entry mode image
    fun setHeaderSpacing(padding: Int) {
        // Copies the current constraints of headerGroup, changes only the top margin of
        // constraint_2, and applies them back. headerGroup must therefore be a ConstraintLayout.
        ConstraintSet()
            .run {
                clone(binding.headerGroup)
                getConstraint(R.id.constraint_2).layout.topMargin = padding
                applyTo(binding.headerGroup)
            }
    }
}
