/*
 * Base for OTP verification screens: it reads the code from a PasscodeView, passes valid input to
 * the subclass's submitOtp, and turns the view model's four result streams and its alert stream
 * into UI reactions. The observers are attached in onContentReady and bound to the view lifecycle,
 * so no result reaches the screen before that call. Subclasses supply the passcode view, the error
 * display and the success callbacks. Network failures are announced. Other failures become an
 * alert, which also clears the entered code.
 */
package com.miroro.glass.auth.ui.mellero.otpverify

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import app.result.ApiError
import app.result.Result2
import app.result.ErrorResult
import app.result.LoadingState
import glass.platform.networking.util.NoNetworkFailure
import living.design.widget.Alert
import auth.mapper.UserIdentity
import auth.mapper.ValidateOtpResult
import auth.mapper.ValidateOtpResultV2
import app.styledtext.StringsHelper
import app.text4.CharSequenceChecks

/**
 * Holds the common behaviour of the OTP verification screens.
 */
abstract class OtpVerificationBaseFragment(
  private val tag: String
) : OtpAuthBaseFragment(tag) {

  /**
   * Resolved lazily in the fragment's own scope; viewModelFactory is used when non-null, otherwise
   * the fragment's default factory.
   */
  val viewModel: OtpVerifyViewModel by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }

  /**
   * Called by verifyOtp after the alert is shown and the view cleared, with the same message text.
   */
  abstract fun showPasscodeError(errorMsg: String)

  /**
   * With the default null, verifyOtp does nothing and showAlert clears nothing, so a subclass with
   * a passcode field must override it.
   */
  open fun getPasscodeView(): PasscodeView? = null

  /**
   * Final and fixed to the constructor's tag, the same value passed up to OtpAuthBaseFragment.
   */
  final override val TAG: String get() {
    return tag
  }

  open fun onSignInSuccess(userIdentity: UserIdentity) {}

  open fun onSignUpSuccess(userIdentity: UserIdentity) {}

  /**
   * Validate OTP success.
   */
  open fun onValidateOtpSuccess(validateOtpResult: ValidateOtpResult) {}

  /**
   * Validate OTP V2 success.
   */
  open fun onValidateOtpV2Success(result: ValidateOtpResultV2) {}

  /**
   * Default handling for failures from navigationEventFlow and otpSendResultFlow: a
   * NoNetworkFailure is announced, and every other error, AuthFailure included, shows the generic
   * title as an alert.
   */
  open fun onOtpError(error: ApiError) {
    when (error) {
      is NoNetworkFailure -> {
        announceAndLog(StringsHelper.getString(R.string.otpless_error_title_no_internet))
      }
      else -> {
        val errorMsg = when (error) {
          is AuthFailure -> {
            StringsHelper.getString(R.string.otpless_error_title_generic)
          }
          else -> StringsHelper.getString(R.string.otpless_error_title_generic)
        }
        showAlert(errorMsg)
      }
    }
  }

  /**
   * Submit the OTP.
   */
  abstract fun submitOtp(otp: String)

  /**
   * Always passes true for link rendering, whatever the caller gives; any non-empty text also
   * clears the passcode, so every shown alert makes the user enter the code again.
   */
  final override fun showAlert(text: CharSequence?, type: Alert.AlertType?,
    linkRenderingEnabled: Boolean, action: (() -> Unit)?) {
    super.showAlert(text, type, true, action)
    if (!text.isNullOrEmpty()) {
      getPasscodeView()?.clear()
    }
  }

  /**
   * Validates the entered passcode and submits it.
   */
  fun verifyOtp() {
    // The keyboard is hidden before validation, so it closes whether or not the code is accepted.
    hideKeyboard()
    getPasscodeView()?.let { passcodeView ->
      val otp = passcodeView.input
      val isValid = passcodeView.isValid()
      if (isValid) {
        submitOtp(otp)
      } else {
        // An empty input gets the fill-in prompt; any non-empty input that isValid rejects gets
        // the invalid-code message.
        val errorMessageId = if (otp.isEmpty()) {
          R.string.otpv2_passcode_fill_error
        } else {
          R.string.otpv2_passcode_invalid_error
        }
        val errorMessage = StringsHelper.getString(errorMessageId)
        // Because the message is non-empty, showAlert already clears the view; showPasscodeError
        // then lets the subclass mark the field with the same text.
        showAlert(errorMessage)
        getPasscodeView()?.clear()
        showPasscodeError(errorMessage)
      }
    }
  }

  override fun onContentReady() {
    super.onContentReady()

    // Success on this stream goes to onSignUpSuccess, while loginResultStateFlow below sends it to
    // onSignInSuccess; both handle everything else the same way.
    viewModel.loginResultState.observe(viewLifecycleOwner, Observer { event: Result2<*> ->
      when (event) {
        is LoadingState -> {
          // A LoadingState enables interaction and calls showDefaultError; any event that is
          // neither LoadingState nor ErrorResult is ignored.
          setInteractionEnabled(true)
          showDefaultError()
        }
        is ErrorResult -> {
          // ErrorResult wraps both outcomes, so isSuccess picks the branch; the cast throws
          // ClassCastException if data is not a UserIdentity.
          val apiResult = event.result
          if (apiResult.isSuccess()) {
            val userIdentity = apiResult.data as UserIdentity
            // Interaction is set to false on both success and failure, before the callback or the
            // message runs.
            setInteractionEnabled(false)
            onSignUpSuccess(userIdentity)
          } else {
            val error = apiResult.error as ApiError
            setInteractionEnabled(false)
            when (error) {
              is NoNetworkFailure -> {
                announceAndLog(StringsHelper.getString(R.string.otpless_error_title_no_internet))
              }
              else -> {
                val errorMsg = when (error) {
                  is AuthFailure -> {
                    StringsHelper.getString(R.string.otpless_error_title_generic)
                  }
                  else -> {
                    StringsHelper.getString(R.string.otpless_error_title_generic)
                  }
                }
                showAlert(errorMsg)
              }
            }
          }
        }
        else -> Unit
      }
    })

    viewModel.loginResultStateFlow.observe(viewLifecycleOwner, Observer { event: Result2<*> ->
      when (event) {
        is LoadingState -> {
          setInteractionEnabled(true)
          showDefaultError()
        }
        is ErrorResult -> {
          val apiResult = event.result
          if (apiResult.isSuccess()) {
            val userIdentity = apiResult.data as UserIdentity
            setInteractionEnabled(false)
            onSignInSuccess(userIdentity)
          } else {
            val error = apiResult.error as ApiError
            setInteractionEnabled(false)
            when (error) {
              is NoNetworkFailure -> {
                announceAndLog(StringsHelper.getString(R.string.otpless_error_title_no_internet))
              }
              else -> {
                val errorMsg = when (error) {
                  is AuthFailure -> {
                    StringsHelper.getString(R.string.otpless_error_title_generic)
                  }
                  else -> {
                    StringsHelper.getString(R.string.otpless_error_title_generic)
                  }
                }
                showAlert(errorMsg)
              }
            }
          }
        }
        else -> Unit
      }
    })

    viewModel.errorEventFlow.observe(viewLifecycleOwner, Observer { otpAlertState: Result2<String> ->
      handleOtpState(otpAlertState)
    })

    // Success carries a ValidateOtpResult for onValidateOtpSuccess; failures go to the overridable
    // onOtpError instead of the inline handling in the login streams.
    viewModel.navigationEventFlow.observe(viewLifecycleOwner, Observer { event: Result2<*> ->
      when (event) {
        is LoadingState -> {
          setInteractionEnabled(true)
          showDefaultError()
        }
        is ErrorResult -> {
          val apiResult = event.result
          if (apiResult.isSuccess()) {
            val validateOtpResult = apiResult.data as ValidateOtpResult
            setInteractionEnabled(false)
            onValidateOtpSuccess(validateOtpResult)
          } else {
            val error = apiResult.error as ApiError
            setInteractionEnabled(false)
            onOtpError(error)
          }
        }
        else -> Unit
      }
    })

    // Handled like navigationEventFlow, except that data must be a ValidateOtpResultV2 and success
    // goes to onValidateOtpV2Success.
    viewModel.otpSendResultFlow.observe(viewLifecycleOwner, Observer { event: Result2<*> ->
      when (event) {
        is LoadingState -> {
          setInteractionEnabled(true)
          showDefaultError()
        }
        is ErrorResult -> {
          val apiResult = event.result
          if (apiResult.isSuccess()) {
            val validateOtpResult = apiResult.data as ValidateOtpResultV2
            setInteractionEnabled(false)
            onValidateOtpV2Success(validateOtpResult)
          } else {
            val error = apiResult.error as ApiError
            setInteractionEnabled(false)
            onOtpError(error)
          }
        }
        else -> Unit
      }
    })
  }

}
