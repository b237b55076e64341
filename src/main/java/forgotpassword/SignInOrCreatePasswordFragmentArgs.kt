/*
 * Builds the sign-in-or-create-password screen's navigation arguments from a Bundle, validating
 * each one in turn and throwing on the first problem. identityLoginIdentifier, resetOption,
 * allowSkipResetPassword and otpAuthAnalyticsData are required, and the two layout flags default
 * to false. Missing keys and null values raise IllegalArgumentException, while an argument class
 * that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import java.io.Serializable

data class SignInOrCreatePasswordFragmentArgs(
  val identityLoginIdentifier: IdentityLoginIdentifier, val resetOption: String,
  val allowSkipResetPassword: Boolean, val otpAuthAnalyticsData: OtpAuthAnalyticsData,
  val shouldAddToolBarMargin: Boolean, val shouldFetchPhoneInfo: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInOrCreatePasswordFragmentArgs {
      val c = SignInOrCreatePasswordFragmentArgs::class.java
      val key = "identityLoginIdentifier"
      // This first key is checked through BundleArgsChecker with the class; all later keys use
      // Bundle.containsKey.
      if (!BundleArgsChecker.containsKey(bundle, c, key)) {
        throw IllegalArgumentException(
          "Required argument \"identityLoginIdentifier\" is missing and does not have an android:defaultValue")
      } else {
        // This tests the declared class, not the stored value, so every bundle gets the same
        // result; an enum passes because Java enums are Serializable.
        if (!Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java) && !Serializable::class.java
            .isAssignableFrom(IdentityLoginIdentifier::class.java)) {
          throw UnsupportedOperationException(
            "${IdentityLoginIdentifier::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // If the stored object has another type, this cast throws ClassCastException rather than
          // the IllegalArgumentException below.
          var id = (bundle.get("identityLoginIdentifier") as IdentityLoginIdentifier?)
          if (id == null) {
            throw IllegalArgumentException(
              "Argument \"identityLoginIdentifier\" is marked as non-null but was passed a null value.")
          }
          if (!bundle.containsKey("resetOption")) {
            throw IllegalArgumentException(
              "Required argument \"resetOption\" is missing and does not have an android:defaultValue")
          } else {
            // getString yields null for a key stored with a null value, and the check below turns
            // that into an error.
            val resetOption = (bundle.getString("resetOption") as String?)
            if (resetOption == null) {
              throw IllegalArgumentException(
                "Argument \"resetOption\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("allowSkipResetPassword")) {
              throw IllegalArgumentException(
                "Required argument \"allowSkipResetPassword\" is missing and does not have an android:defaultValue")
            } else {
              // The key must exist, yet getBoolean still returns false if the stored value is not
              // a Boolean.
              val allowSkipResetPassword = bundle.getBoolean("allowSkipResetPassword")
              // The optional flags are read before otpAuthAnalyticsData is checked. For example, a
              // bundle with shouldAddToolBarMargin = true but no otpAuthAnalyticsData still
              // throws.
              val shouldAddToolBarMargin =
                if (bundle.containsKey("shouldAddToolBarMargin")) bundle.getBoolean(
                  "shouldAddToolBarMargin") else false
              val shouldFetchPhoneInfo =
                if (bundle.containsKey("shouldFetchPhoneInfo")) bundle.getBoolean(
                  "shouldFetchPhoneInfo") else false
              if (!bundle.containsKey("otpAuthAnalyticsData")) {
                throw IllegalArgumentException(
                  "Required argument \"otpAuthAnalyticsData\" is missing and does not have an android:defaultValue")
              } else if (!Parcelable::class.java.isAssignableFrom(OtpAuthAnalyticsData::class.java)
                && !Serializable::class.java.isAssignableFrom(OtpAuthAnalyticsData::class.java)) {
                throw UnsupportedOperationException(
                  "${OtpAuthAnalyticsData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
              } else {
                val otpAuthAnalyticsData = bundle.get("otpAuthAnalyticsData") as OtpAuthAnalyticsData?
                if (otpAuthAnalyticsData == null) {
                  throw IllegalArgumentException(
                    "Argument \"otpAuthAnalyticsData\" is marked as non-null but was passed a null value.")
                }
                // Values are passed in constructor order, so otpAuthAnalyticsData goes fourth even
                // though it is read last.
                return SignInOrCreatePasswordFragmentArgs(id,
                  resetOption,
                  allowSkipResetPassword,
                  otpAuthAnalyticsData,
                  shouldAddToolBarMargin,
                  shouldFetchPhoneInfo)
              }
            }
          }
        }
      }
    }
  }
}
