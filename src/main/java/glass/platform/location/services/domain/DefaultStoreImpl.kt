/*
 * Holds a default store's fields as an immutable DefaultStore; each accessor returns a constructor
 * property, addressLine() returns countryCode, and data-class equality compares all eight fields.
 */
package glass.platform.location.services.domain

import glass.platform.location.api.DefaultStore

data class DefaultStoreImpl(
    override val id: String,
    override val type: String?,
    val postalCode: String?,
    val city: String?,
    override val state: String?,
    val countryCode: String?,
    val latitude: Double?,
    val longitude: Double?
) : DefaultStore {
    override fun city(): String? = city

    override fun postalCode(): String? = postalCode
    override fun latitude(): Double? = latitude
    override fun longitude(): Double? = longitude
    override fun addressLine(): String? = countryCode
}
