/*
 * Accepts any geocoder Address that has both coordinates, without looking at its postal code. map
 * builds a DeviceLocation whose zip code is always an empty string. A null input throws at the
 * cast in either method.
 */
package glass.platform.location.device.mappers

import android.location.Address
import glass.platform.location.api.DeviceLocation
import app.filter4.Mapper

class AddressToDeviceLocationNoPostalCodeMapper : Mapper<Address, DeviceLocation> {
    override fun test(input: Address?): Boolean {
        val address = input as Address

        return (
            address.hasLatitude() &&
                address.hasLongitude()
            )
    }

    override fun map(input: Address?): DeviceLocation {
        val address = input as Address
        return DeviceLocation(
            address.latitude,
            address.longitude,
            "",
        )
    }
}
