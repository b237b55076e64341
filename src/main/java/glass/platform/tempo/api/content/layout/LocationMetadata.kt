/*
 * Holds a page's location details. Every field is optional and defaults to null, so Moshi's
 * generated adapter can build it from JSON that omits any of them.
 */
package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LocationMetadata(
    public val stateOrProvinceCode: String? = null,
    public val postalCode: String? = null,
    public val storeId: String? = null,
    public val incatchment: Boolean? = null,
    public val addressLineOne: String? = null,
    public val city: String? = null,
    public val pickupStore: String? = null,
    public val deliveryStore: String? = null,
    public val intent: String? = null,
)
