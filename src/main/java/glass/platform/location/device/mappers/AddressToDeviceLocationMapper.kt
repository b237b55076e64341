/*
 * Accepts a geocoder Address only when it has both latitude and longitude and its postal code
 * passes the platform zipCodeRule; a null postal code is tested as an empty string. map copies the
 * coordinates and postal code into a DeviceLocation. ValidationApi is looked up on each test call.
 */
package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceLocation
import app.filter4.Mapper
import app.module3.ApiRegistry
import app.validation2.ValidationApi

class AddressToDeviceLocationMapper : Mapper<Address, DeviceLocation> {
    override fun test(input: Address?): Boolean {
        // Like the street-address mapper, this casts without a null check, so a null input throws.
        val address = input as Address

        return (
            address.hasLatitude() &&
                address.hasLongitude() &&
                ApiRegistry.getPlatformApi(ValidationApi::class.java)
                    .validation.zipCodeRule.matches(address.postalCode ?: "")
            )
    }

    override fun map(input: Address?): DeviceLocation {
        val address = input as Address
        return DeviceLocation(
            address.latitude,
            address.longitude,
            address.postalCode,
        )
    }
}
