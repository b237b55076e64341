/*
 * Names a navigation action by its resource id. Each read of arguments packs its PinContext into a
 * fresh Bundle.
 */
package app.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import glass.platform.auth.api.PinContext
import java.io.Serializable

data class SendToPinConfirm(val pinContext: PinContext) : NavDirections {
    override val actionId: Int = R.id.sendToPinConfirm

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type that is both is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PinContext::class.java)) {
                result.putParcelable("pinContext", this.pinContext)
            } else if (Serializable::class.java.isAssignableFrom(PinContext::class.java)) {
                result.putSerializable("pinContext", this.pinContext as Serializable)
            } else {
                throw UnsupportedOperationException(PinContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The value sits under the same key that the fromBundle readers look up.
            return result
        }
}
