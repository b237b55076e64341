/*
 * Contract for storing address locations and finding them again by their address string.
 */
package glass.platform.location.device.repository

internal interface AddressRepository {
    fun saveAddress(addressLocation: AddressLocation)
    fun findAddress(address: String): AddressLocation?
}
