package app.auth.otp2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui2.BottomSheetNavigator
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.signIn.LoginFragment
import viewutil.ParcelableBundleCompat

/**
 * The sign-in screen's sheet-result listener: sheet arguments handed back to [LoginFragment] are
 * applied to it as LoginFragmentArgsLambda applies them; a result without arguments is ignored.
 */
internal class LoginFragmentResultLambda(
    private val fragment: LoginFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val args = ParcelableBundleCompat.getParcelable(
            result,
            AuthBottomSheetDialogArgs::class.java,
            BottomSheetNavigator.RESULT_KEY
        ) ?: return
        LoginFragmentArgsLambda(fragment)(args)
    }
}
