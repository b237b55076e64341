/*
 * Immutable street address; only neighborhood may be null.
 */
package glass.platform.location.api

data class DeviceAddress(
    val street: String,
    val streetNumber: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val neighborhood: String?
)
