package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceLocation
import mapping.Mapper
import app.module3.ApiRegistry
import validation.ZipCodeRuleProvider

class AddressToDeviceLocationMapper : Mapper {
    override fun matches(input: Any?): Boolean {
        // Like the street-address mapper, this casts without checking the type, so null or other
        // types throw.
        val address = input as Address

        // Needs coordinates and a postal code that the zip rule accepts.
        return (
            address.hasLatitude() &&
                address.hasLongitude() &&
                ApiRegistry.getPlatformApi(ZipCodeRuleProvider::class.java)
                    .validation.zipCodeRule.matches(address.postalCode ?: "")
            )
    }

    override fun map(input: Any?): Any? {
        val address = input as Address
        return DeviceLocation(
            address.latitude,
            address.longitude,
            address.postalCode,
        )
    }
}
