package app.auth.nav;

import app.auth3.AuthState;
import app.auth3.PhoneCollectorAuthStatus;
import androidx.fragment.app.FragmentManager;
import home.DismissMode;

/**
 * Operations a phone collector screen needs: code and error streams, the number, resend, keyboard
 * and dismissal.
 */
public interface PhoneCollectorState {
    kotlinx.coroutines.flow.StateFlow<PhoneCollectorAuthStatus> observeCodeState();

    kotlinx.coroutines.flow.StateFlow<AuthState> observeErrorState();

    /** The sign-in state of the phone collection flow, which its screens set as it moves on. */
    kotlinx.coroutines.flow.MutableStateFlow<AuthState> getAuthStateFlow();

    String getPhoneNumber();

    void resendCode();

    void hideKeyboard();

    void dismiss();

    /**
     * Asks the signed-in user to confirm their phone again before a sensitive change: opens the phone
     * collector in fragmentManager with the given title and description, its dismiss button shown as
     * dismissMode says. observeErrorState() reports AuthStateSignedIn once the user has confirmed.
     */
    void startReauth(String title, FragmentManager fragmentManager, String description, DismissMode dismissMode);

    /** Tells the collector that the user closed the flow (the sheet is already dismissed). */
    void onFlowClosed();
}
