/*
 * Opens the manual barcode entry screen from the scanner. A click logs a tracking event, registers
 * the fragment's manual barcode listener for the result, then builds and commits a transaction
 * that swaps in the entry fragment. The entry fragment's arguments carry the request key it
 * answers under, location-based analytics attributes, the enabled tabs taken from the view model's
 * scan types, and the tab to open first. Because the transaction goes on the back stack, pressing
 * back returns to the scanner.
 */
package app.scanner.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;

import com.miroro.android.seller.R;
import com.miroro.glass.elritia.ElriTiaConfig;
import com.miroro.glass.elritia.handlers.ElriTiaHandler;
import com.miroro.glass.elritia.views.ElriTiaFragment;
import com.miroro.glass.elritia.views.ElriTiaManualBarcodeEntryFragment;
import com.miroro.glass.elritia.views.ElriTiaViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import analytics.pageview.PageTracker;
import androidx.core.os.BundleKt;
import app.module3.ApiRegistry;
import obdatro.ScanType;

public final class ManualBarcodeClickListener implements View.OnClickListener {
    public final ElriTiaFragment fragment;

    @Override
    public final void onClick(View view) {
        ScanType selectedType;
        ElriTiaFragment.Companion companion = ElriTiaFragment.Companion;
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "typeBarcode", new ScannerStateLambda(this.fragment));
        ElriTiaHandler elriTiaHandler = this.fragment.getViewModel().handler;
        // Registered before the transaction commits, so the entry fragment's result under this key
        // is delivered to the scanner's listener.
        FragmentKt.setFragmentResultListener(this.fragment, "MANUAL_BARCODE_REQUEST_CODE", this.fragment.manualBarcodeListener);
        FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        // animation resources for the transaction
        transaction.setCustomAnimations(R.anim.scanner_enter, R.anim.scanner_exit, R.anim.scanner_pop_enter, R.anim.scanner_pop_exit);
        ElriTiaManualBarcodeEntryFragment.Companion companion2 = ElriTiaManualBarcodeEntryFragment.Companion;
        Set<ScanType> scanTypes = this.fragment.getViewModel().getScanTypes();
        ElriTiaViewModel viewModel = this.fragment.getViewModel();
        ElriTiaConfig config = viewModel.config;
        config.useDefaultType();
        // prefer BARCODE, then the first available type, else fall back to BARCODE
        Set<ScanType> availableTypes = viewModel.getScanTypes();
        ScanType barcodeType = ScanType.BARCODE;
        // Example: if the scan types contain BARCODE, BARCODE is chosen. Otherwise the first type
        // the set yields is chosen, so the pick follows the set's iteration order.
        if (!availableTypes.contains(barcodeType)) {
            barcodeType = null;
        }
        if (barcodeType != null) {
            selectedType = barcodeType;
        } else {
            ScanType firstType = CollectionsKt.firstOrNull(viewModel.getScanTypes());
            // An empty set gives no candidate, so the opening tab becomes BARCODE, and further
            // down no enabled-tabs list is added.
            if (firstType == null) {
                config.useDefaultType();
                selectedType = ScanType.BARCODE;
            } else {
                selectedType = firstType;
            }
        }
        Pair[] bundlePairs = new Pair[2];
        // Only the first four location pairs become extra analytics attributes for the entry
        // screen.
        Map analyticsAttributes = MapsKt.mapOf(Arrays.copyOf(this.fragment.getViewModel().getLocationParams(), 4));
        Fragment entryFragment = new ElriTiaManualBarcodeEntryFragment();
        // This request key matches the key registered above, so the entry fragment answers where
        // the scanner is listening.
        bundlePairs[0] = TuplesKt.to("ARG_REQUEST_CODE", "MANUAL_BARCODE_REQUEST_CODE");
        bundlePairs[1] = TuplesKt.to("argExtraAnalyticsAttributes", analyticsAttributes);
        Bundle arguments = BundleKt.bundleOf(bundlePairs);
        if (scanTypes != null) {
            // An empty set is treated like null, and the enabled-tabs argument is then left out
            // entirely.
            if (scanTypes.isEmpty()) {
                scanTypes = null;
            }
            if (scanTypes != null) {
                // Each tab is named by its enum constant's name, in the set's iteration order. For
                // example, a set holding only BARCODE yields the single tab "BARCODE".
                ArrayList<String> tabNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scanTypes, 10));
                Iterator<ScanType> iterator = scanTypes.iterator();
                while (iterator.hasNext()) {
                    tabNames.add(iterator.next().name());
                }
                String[] tabs = tabNames.toArray(new String[0]);
                if (tabs != null) {
                    arguments.putStringArray("ARG_ENABLED_MANUAL_BARCODE_ENTRY_TABS", tabs);
                }
            }
        }
        // selectedType is never null here, because every branch above assigns it.
        arguments.putString("ARG_MANUAL_BARCODE_ENTRY_TAB", selectedType.name());
        entryFragment.setArguments(arguments);
        // Replaces whatever the next_view container shows. The same tag names both the fragment
        // and its back stack entry.
        transaction.replace(R.id.next_view, entryFragment, "ElriTiaManualBarcodeEntryFragment");
        transaction.addToBackStack("ElriTiaManualBarcodeEntryFragment");
        transaction.commit();
    }

    public ManualBarcodeClickListener(ElriTiaFragment fragment) {
        this.fragment = fragment;
    }
}
