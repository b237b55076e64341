/*
 * Click listener bound to one DraneToPartnerBottomSheetFragment. Every click, whichever view fired
 * it, calls that fragment's dismiss and does nothing else.
 */
package app.seller.partnersearch;

import android.view.View;

import com.miroro.glass.seller.auth.ui.partnersearch.DraneToPartnerBottomSheetFragment;

public final class SellerPartnerSearchOnClick implements View.OnClickListener {
    public final DraneToPartnerBottomSheetFragment fragment;

    public SellerPartnerSearchOnClick(DraneToPartnerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int stability = DraneToPartnerBottomSheetFragment.STABILITY;
        fragment.dismiss();
    }
}
