/*
 * Invokable that shows the fragment's progress view and does nothing while the fragment has no
 * view.
 */
package app.otpverify

import android.view.View
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment

class ShowProgressLambda(val fragment: OtpVerificationFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.view != null) {
            fragment.binding.progressView.visibility = View.VISIBLE
        }
    }
}
