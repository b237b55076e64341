package pin

import app.auth3.PinOperation

/** A PIN dialog that a PIN screen asks for. */
sealed class Dialog {
    /** The PIN entry dialog for [operation], under the id of the PIN request it belongs to. */
    data class EnterPin(val operation: PinOperation, val requestId: String?) : Dialog()
}
