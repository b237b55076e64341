package glass.platform.location.api

import com.squareup.moshi.JsonClass

/**
 * id, city, stateOrProvinceCode and postalCode are required. The five other fields default to null
 * when absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class PickupStore(
// a unique identifier for a store location. this is the store ID
    val id: String,
    val hubNodeId: String? = null,
    val accessType: String? = null,
    val accessPointId: String? = null,
    val displayName: String? = null,
    val addressLineOne: String? = null,
    val city: String,
//State or province code. For example US State or Canada Province
    val stateOrProvinceCode: String,
    val postalCode: String)
