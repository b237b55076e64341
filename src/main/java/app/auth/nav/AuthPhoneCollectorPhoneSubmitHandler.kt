/*
 * Starts the fragment's concurrentTracker and then asks the view model to send a phone-collect OTP
 * for the email from the navigation arguments and the phone number that was entered. Because the
 * tracker starts first, it is already running when the request is issued.
 */
package app.auth.nav

import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

class AuthPhoneCollectorPhoneSubmitHandler(private val receiver: AuthPhoneCollectorEnterCodeFragment) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        receiver.concurrentTracker.start()
        val viewModel = receiver.viewModel
        // Launches the OTP request on the view model's scope
        viewModel.sendOtp(
            otpOperation = GraphQlOtpOperation.OTP_PHONE_COLLECT,
            customerEmail = receiver.navArgs.email,
            phoneNumber = phoneNumber
        )
    }
}
