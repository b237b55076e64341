package app.ui.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.extra.SessionTimeoutFragment;
import com.miroro.glass.elritia.views.location.GetInStorePriceShareLocationBottomSheetDialogFragment;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.reflect.KProperty;

import location.LocationShareController;

/**
 * One click listener shared by two fragments, with mode choosing the behavior. The fragment is
 * cast according to mode, so the caller must pair them correctly. Mode 0 needs a
 * SessionTimeoutFragment, and any other mode needs the in-store-price location bottom sheet. A
 * mismatch throws ClassCastException on click.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int mode;

    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KProperty<Object>[] delegatedProperties = SessionTimeoutFragment.delegatedProperties;
                SessionTimeoutFragment sessionTimeoutFragment = (SessionTimeoutFragment) this.fragment;
                // Clears any requested email before showing the sign-in destination.
                sessionTimeoutFragment.getViewModel().setRequestedEmail(null);
                sessionTimeoutFragment.showDialog(new ActionOnlyNavDirections(R.id.action_sessionTimeout_to_signIn));
                return;
            default:
                GetInStorePriceShareLocationBottomSheetDialogFragment getInStorePriceShareLocationBottomSheetDialogFragment = (GetInStorePriceShareLocationBottomSheetDialogFragment) this.fragment;
                LocationShareController locationShareController = getInStorePriceShareLocationBottomSheetDialogFragment.parentListener;
                // The parent listener is optional; when it is set, it is dismissed before the
                // sheet itself.
                if (locationShareController != null) {
                    locationShareController.dismiss();
                }
                getInStorePriceShareLocationBottomSheetDialogFragment.dismiss();
                return;
        }
    }
}
