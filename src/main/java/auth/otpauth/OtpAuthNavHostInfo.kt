package auth.otpauth

import glass.platform.android.components.container.StateNavHostFragment

/***
 * Used to determine what information should be passed to the Otp Auth UI.
 */
data class OtpAuthNavHostInfo(
  val stateNavHostFragment: StateNavHostFragment? = null,
  val popBackStack: Boolean = false
)
