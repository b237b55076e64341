package forgotpassword

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.auth.otp2.SignInComponent
import app.ui2.BottomSheetNavigator
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import viewutil.ParcelableBundleCompat

/**
 * The newer sign-in screen's sheet-result listener: the credentials in sheet arguments handed
 * back to the screen prefill its login form through [controller]. [mode] is the index its caller
 * passes (1, the sign-in form's result).
 */
internal class ForgotFlowLambda(
    private val controller: SignInComponent,
    private val mode: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val args = ParcelableBundleCompat.getParcelable(
            result,
            AuthBottomSheetDialogArgs::class.java,
            BottomSheetNavigator.RESULT_KEY
        ) ?: return
        args.signInCredentials?.let { controller.prefillCredentials(it) }
    }
}
