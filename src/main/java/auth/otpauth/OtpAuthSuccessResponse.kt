package auth.otpauth

import auth.mapper.UserIdentity
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Will get sent to auth sdk consumers on OtpAuth success.
 */
data class OtpAuthSuccessResponse(

  /***
   * Used internally. User's phone or email.
   */
  val loginIdentifier: IdentityLoginIdentifier,


  val response: UserIdentity,

  val otpAuthNavHostInfo: OtpAuthNavHostInfo?,

  val password: String?,

  val otpAuthAnalyticsData: OtpAuthAnalyticsData
)
