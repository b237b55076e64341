package sdk.pendo.io.helpers

/** The MAC address reported in place of the device's own when it is masked. */
object MacAddressHelper {
    /** The address Android itself returns to apps that may not read the real one. */
    private const val DEFAULT_ADDRESS = "02:00:00:00:00:00"

    fun defaultAddress(): String = DEFAULT_ADDRESS
}
