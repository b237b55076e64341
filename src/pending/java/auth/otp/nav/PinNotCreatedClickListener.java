package auth.otp.nav;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.auth.ui.pin.PinNotCreatedDialog;
import com.miroro.glass.auth.ui.pin.otpauth.ZalneNixDialogFragment;

/**
 * Records a "close" page event, then shows PinNotCreatedDialog whose negative button exits the
 * flow.
 */
public final class PinNotCreatedClickListener implements View.OnClickListener {

    public final ZalneNixDialogFragment fragment;

    public PinNotCreatedClickListener(ZalneNixDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int arg = ZalneNixDialogFragment.INITIAL_CODE;
        ZalneNixDialogFragment t = this.fragment;
        NoOpConfigLambda analytics = NoOpConfigLambda.INSTANCE;
        // Tracking runs before the dialog is shown, so the event is sent even if showing the
        // dialog fails.
        ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(t, "close", analytics);
        PinNotCreatedOkListener listener = new PinNotCreatedOkListener(t);
        PinNotCreatedDialog dialog = new PinNotCreatedDialog();
        dialog.negativeClickListener = listener;
        // Shown on the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        dialog.show(t.getChildFragmentManager(), t.getTAG());
    }
}
