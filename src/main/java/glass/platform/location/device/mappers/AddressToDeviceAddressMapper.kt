/*
 * Tests whether a geocoder Address holds a usable street address and converts it into a
 * DeviceAddress. test requires a street, locality and admin area, plus a postal code accepted by
 * the platform's zipCodeRule; a null postal code is tested as an empty string. map passes the
 * fields through, with a null subThoroughfare becoming an empty string. ValidationApi is fetched
 * from the registry on every test call.
 */
package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceAddress
import app.filter4.Mapper
import app.module3.ApiRegistry
import app.validation2.ValidationApi

class AddressToDeviceAddressMapper : Mapper<Address, DeviceAddress> {
    override fun test(input: Address?): Boolean {
        // The cast throws for a null input, so callers must pass an Address.
        val address = input as Address

        return (
            address.thoroughfare != null &&
                address.locality != null &&
                address.adminArea != null &&
                ApiRegistry.getPlatformApi(ValidationApi::class.java)
                    .validation.zipCodeRule.matches(address.postalCode ?: "")
            )
    }

    override fun map(input: Address?): DeviceAddress {
        val address = input as Address
        return DeviceAddress(
            address.thoroughfare,
            address.subThoroughfare ?: "",
            address.locality,
            address.adminArea,
            address.postalCode,
            address.subLocality,
        )
    }
}
