package auth.otpauth

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Result of an OTP auth step. The out variance lets a response of a subtype be used where a
 * supertype response is expected; response and otpAuthNavHostInfo may each be null.
 */
internal data class OtpAuthResponse<out T>(

  /***
   * Used internally, will hold onto phone number or email when user gets re directed
   * to OTP Auth UI.
   */
  val loginIdentifier: IdentityLoginIdentifier,

  /***
   * If response is non null this will be sent to the Auth SDK consuming app.
   */
  val response: T?,

  /***
   * If not null, user will get re directed to phoneNumberFragment or enterCodeFragment.
   */
  val otpAuthNavHostInfo: OtpAuthNavHostInfo?,

  /***
   * If true, auth sdk will attempt to automatically fetch phone number from device.
   */
   val shouldFetchPhoneInfo: Boolean,

  val otpAuthAnalyticsData: OtpAuthAnalyticsData
)
