/*
 * On long press, registers a barcode result listener on the held fragment under the custom barcode
 * request key, so a later fragment result sent under that key reaches it.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaFragment;

import androidx.fragment.app.FragmentKt;

public final class CustomBarcodeLongClickListener implements View.OnLongClickListener {
    public final ElriTiaFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        ElriTiaFragment.Companion companion = ElriTiaFragment.Companion;
        FragmentKt.setFragmentResultListener(this.fragment, "CUSTOM_BARCODE_REQUEST_CODE", new BarcodeResultListener(this.fragment));
        // Returning false leaves the long click unconsumed by this listener.
        return false;
    }

    public CustomBarcodeLongClickListener(ElriTiaFragment fragment) {
        this.fragment = fragment;
    }
}
