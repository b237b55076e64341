package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceLocation
import mapping.Mapper

/**
 * A fallback that accepts any address with coordinates, whatever its postal code.
 */
class AddressToDeviceLocationNoPostalCodeMapper : Mapper {
    override fun matches(input: Any?): Boolean {
        val address = input as Address

        return (
            address.hasLatitude() &&
                address.hasLongitude()
            )
    }

    override fun map(input: Any?): Any? {
        val address = input as Address
        return DeviceLocation(
            address.latitude,
            address.longitude,
            "",
        )
    }
}
