/*
 * Handles clicks for two code-entry screens, with kind choosing the branch and the fragment cast
 * to that screen's type. Kind 0 calls submitOtp on the phone collector code screen. Any other kind
 * calls updateRadioSelection(false) on the risk-based step-up screen.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment;
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment;

public final class AuthEnterCodeClick implements View.OnClickListener {
    // 0 for the phone collector code screen, anything else for the risk-based step-up screen
    public final int kind;
    public final AuthBaseFragment fragment;

    public AuthEnterCodeClick(AuthBaseFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // If the fragment is not the type that kind names, the cast throws ClassCastException when
        // the view is clicked.
        if (this.kind != 0) {
            ((RiskBasedMelleRoSendCodeFragment) this.fragment).updateRadioSelection(false);
            return;
        }
        ((AuthPhoneCollectorEnterCodeFragment) this.fragment).submitOtp();
    }
}
