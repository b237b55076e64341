package adapters

/** Taps on a row of the passkey list. */
interface PasskeyRowListener {
    /** The row's remove button was tapped; [passkeyId] is the row's credential id. */
    fun onRemoveClicked(passkeyId: String)
}
