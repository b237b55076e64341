/*
 * Navigation action to the PIN-confirm destination carrying one pinContext; arguments builds a new
 * Bundle on each read, and equality and hash compare pinContext alone.
 */
package app.pin

import android.os.Bundle
import android.os.Parcelable
import glass.platform.auth.api.PinContext
import java.io.Serializable
import androidx.navigation.NavDirections

public class SendToPinConfirmAction2(
  public val pinContext: PinContext,
) : NavDirections {
  override val actionId: Int = com.miroro.glass.auth.ui.R.id.sendToPinConfirm

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val __result = Bundle()
      // Parcelable is checked first, so a type implementing both is stored as Parcelable; one
      // implementing neither throws UnsupportedOperationException when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(PinContext::class.java)) {
        __result.putParcelable("pinContext", this.pinContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PinContext::class.java)) {
        __result.putSerializable("pinContext", this.pinContext as Serializable)
      } else {
        throw UnsupportedOperationException(PinContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendToPinConfirmAction2) return false

    if (pinContext != other.pinContext) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + pinContext.hashCode()
    return __result
  }

  override fun toString(): String {
    // The text names the action without the "Action2" suffix.
    return "SendToPinConfirm(pinContext=$pinContext)"
  }
}
