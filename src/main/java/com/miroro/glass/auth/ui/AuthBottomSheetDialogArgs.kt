/*
 * Parcelable arguments for the auth bottom sheet. They carry prefilled credentials, login options,
 * an error to show, the verification type, a referral code, and which navigation graph and start
 * destination to open. Every field has a default, so an empty instance opens the email sign-in
 * screen of the bottom-sheet graph with auto-login on.
 */
package com.miroro.glass.auth.ui

import android.os.Parcelable
import app.navigation5.LoginFlowState
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.domain.VerificationType
import kotlinx.parcelize.Parcelize
import living.design.widget.Alert

@Parcelize
data class AuthBottomSheetDialogArgs(
  val signInCredentials: SignInCredentials? = null,
  val loginOptions: LoginOptionsResult? = null,
  val errorMessage: String? = null,
  val errorType: Alert.AlertType? = null,
  val errorAction: String? = null,
  val doAutoLogin: Boolean = true,
  val showExpiredSessionView: Boolean = false,
  val verificationType: VerificationType = VerificationType.UNKNOWN,
  val identityNavDestination: LoginFlowState = LoginFlowState.NONE,
  val referralCode: String? = null,
  val navGraphResId: Int = R.navigation.glass_auth_bottom_sheet_nav_graph,
  val startDestination: Int = R.id.signInEmailFragment,
  val isThirdPartyUser: Boolean = false,
  /** Leaves the sign-in field as it is instead of filling it from [signInCredentials]. */
  val skipPrefill: Boolean = false,
) : Parcelable
