/*
 * Shows a bottom sheet for a scan that could not be used, with two variants chosen by the
 * "showManualEntryButton" argument. When it is true, the sheet shows catalog no-match texts, a
 * plus-circle icon and a close listener that also gets the root view. Otherwise only the title
 * changes and the close listener gets 0. In both variants the main button opens manual barcode
 * entry, and a page event records the scanned value with a screen type that matches the variant.
 */
package com.miroro.glass.seller.item.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.module3.ApiRegistry
import app.scanner.error.ScannerEnterBarcodeClickListener
import app.scanner.error.ScannerErrorClickListener
import app.scanner.error.ScannerErrorCloseClickListener
import app.seller.analytics.ScanResultScanEvent
import app.styledtext.StringsHelper
import bindings.SellerScannerErrorBinding
import analytics.pageview.PageTracker
import com.miroro.glass.elritia.data.BaseHandlerBottomSheetDialogFragment2
import com.miroro.glass.seller.item.R
import glass.platform.android.components.container.BottomSheetConfig
import seller.icons3.SellerItemIcons

class SellerScannerErrorDialogFragment : BaseHandlerBottomSheetDialogFragment2() {
    private lateinit var binding: SellerScannerErrorBinding
    private val screenTag = "SellerScannerErrorDialogFragment"

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Runs in the constructor, so the config is in place before any lifecycle callback.
     */
    init {
        setConfig(BottomSheetConfig.ViewBindingConfig("SellerScannerErrorDialogFragment"))
    }

    override val TAG: String get() {
        return screenTag
    }

    /**
     * Must run before onViewCreated, since binding is lateinit and is used there.
     */
    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View? {
        binding = SellerScannerErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives false, which selects the plain variant.
        val showManualEntryButton = arguments?.getBoolean("showManualEntryButton")
            ?: false

        if (showManualEntryButton) {
            with(binding) {
                closeButton.setOnClickListener(ScannerErrorCloseClickListener(this@SellerScannerErrorDialogFragment, view))
                button.text = StringsHelper.getString(R.string.sis_scanner_error_enter_barcode_btn)
                titleText.text = StringsHelper.getString(R.string.sis_scanner_error_catalog_title)
                bodyText.text = StringsHelper.getString(R.string.sis_scanner_error_catalog_body)
                SellerItemIcons.plusCircleIcon.also { icon.setImageResource(it.getTitleResId(icon.context)) }
                button.setOnClickListener(ScannerEnterBarcodeClickListener(this@SellerScannerErrorDialogFragment))
            }
        } else {
            with(binding) {
                titleText.text = StringsHelper.getString(R.string.sis_scanner_error_title)
                closeButton.setOnClickListener(ScannerErrorClickListener(this@SellerScannerErrorDialogFragment, 0))
                button.setOnClickListener(
                    ScannerEnterBarcodeClickListener(this@SellerScannerErrorDialogFragment)
                )
            }
        }
        // Kotlin's toString on a null String gives the text "null", so a missing value is logged
        // as that word rather than as an empty string.
        val scannedValue = arguments?.getString("scannedValue").toString()

        // For example, showManualEntryButton true logs "noMatch", and false logs
        // "tryProductBarcode".
        val screenType = if (showManualEntryButton) "noMatch" else "tryProductBarcode"

        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this, ScanResultScanEvent(scannedValue, screenType))
    }
}
