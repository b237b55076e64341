/*
 * Carries the reset-PIN landing screen's single required navigation argument, pinContext, and
 * rebuilds it from a Bundle in fromBundle, which throws on a missing key, an unstorable type or a
 * null value; equality and hash use pinContext alone.
 */
package app.pin

import android.os.Bundle
import android.os.Parcelable
import glass.platform.auth.api.PinContext
import java.io.Serializable
import androidx.navigation.NavArgs

public class ResetPinLandingFragmentArgs(
  public val pinContext: PinContext,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetPinLandingFragmentArgs) return false

    if (pinContext != other.pinContext) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + pinContext.hashCode()
    return __result
  }

  override fun toString(): String =
      "ResetPinLandingFragmentArgs(pinContext=$pinContext)"

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ResetPinLandingFragmentArgs {
      // The class loader is set before reading so a stored Parcelable or Serializable pinContext
      // can be rebuilt.
      bundle.classLoader = ResetPinLandingFragmentArgs::class.java.classLoader
      val __pinContext : PinContext?
      if (bundle.containsKey("pinContext")) {
        // The check is on the declared type, not the stored value: a type that is neither
        // Parcelable nor Serializable throws here even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PinContext::class.java) ||
            Serializable::class.java.isAssignableFrom(PinContext::class.java)) {
          __pinContext = bundle.get("pinContext") as PinContext?
        } else {
          throw UnsupportedOperationException(PinContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null is rejected, since pinContext is non-null.
        if (__pinContext == null) {
          throw IllegalArgumentException("Argument \"pinContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinContext\" is missing and does not have an android:defaultValue")
      }
      return ResetPinLandingFragmentArgs(__pinContext)
    }
  }
}
