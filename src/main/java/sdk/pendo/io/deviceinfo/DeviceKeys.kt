package sdk.pendo.io.deviceinfo

/** The JSON keys of the device information that the collectors report. */
object DeviceKeys {
    object BuildKeys {
        const val OS_NAME = "os_name"
        const val OS_VERSION = "os_version"
        const val BRAND = "brand"
        const val MANUFACTURER = "manufacturer"
        const val MODEL = "model"
        const val BOARD = "board"
        const val DEVICE_TYPE = "device_type"
    }

    object ConnectionKeys {
        const val NETWORK = "network"
        const val ROAMING = "roaming"
        const val TYPE_NAME = "type_name"
        const val MAC_ADDRESS = "mac_address"
    }

    object TelephonyKeys {
        const val SIM = "sim"
        const val SIM_COUNTRY_ISO = "sim_country_iso"
        const val SIM_OPERATOR = "sim_operator"
        const val SIM_OPERATOR_NAME = "sim_operator_name"
    }
}
