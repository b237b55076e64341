package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceAddress
import mapping.Mapper
import app.module3.ApiRegistry
import validation.ZipCodeRuleProvider

class AddressToDeviceAddressMapper : Mapper {
    override fun matches(input: Any?): Boolean {
        // The cast throws ClassCastException for a null or non-Address input, so callers must pass
        // an Address.
        val address = input as Address

        // Needs street, city and state. A null postal code is checked as the empty string, so it
        // passes only if the zip rule accepts "".
        return (
            address.thoroughfare != null &&
                address.locality != null &&
                address.adminArea != null &&
                ApiRegistry.getPlatformApi(ZipCodeRuleProvider::class.java)
                    .validation.zipCodeRule.matches(address.postalCode ?: "")
            )
    }

    override fun map(input: Any?): Any? {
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
