/*
 * Reacts to the result of an activity launched for the verifier fragment. On result code 0, unless
 * the service already reports InVerification, it resets the login status to NotStarted and posts a
 * loading-screen event to the fragment's view model. Every other case leaves state untouched.
 */
package seller.verify;

import androidx.activity.result.ActivityResult;

import app.launch.events.LaunchEvent;
import app.login.CalviTraVerifierViewModel;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;

import com.miroro.glass.seller.auth.api.model.SellerLoginStatus;
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment;

import kotlin.reflect.KProperty;

public final class CalviTraResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final CalviTraVerifierFragment fragment;

    public CalviTraResultCallback(CalviTraVerifierFragment calviTraVerifierFragment) {
        this.fragment = calviTraVerifierFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        KProperty<Object>[] properties = CalviTraVerifierFragment.delegatedProperties;
        // 0 is Activity.RESULT_CANCELED, the code an activity returns when it finishes without
        // setting a result.
        if (result.getResultCode() == 0) {
            CalviTraVerifierViewModel viewModel = this.fragment.getViewModel();
            // The status stream's current value is read once here, so a verification already in
            // progress is left as it is.
            if (!(ApiRegistry.requireApi(CalviTraService.class).getLoginStatusUpdates().getValue() instanceof SellerLoginStatus.InVerification)) {
                ApiRegistry.requireApi(CalviTraService.class).setLoginStatus(SellerLoginStatus.NotStarted.INSTANCE);
                viewModel.loginStatus.postValue(LaunchEvent.LoadingScreen.INSTANCE);
            }
        }
    }
}
