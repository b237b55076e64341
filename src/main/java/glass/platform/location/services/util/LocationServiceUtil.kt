package glass.platform.location.services.util

import com.squareup.moshi.Moshi
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location
import glass.platform.location.api.PickupStore
import glass.platform.location.api.ShippingAddress

/**
 * The Moshi instance is built on first use and then shared by both serializers below.
 */
internal val moshi: Moshi by
  lazy { Moshi.Builder().build() }

/**
 * A null store gives null rather than a JSON string.
 */
internal fun pickupStoreToJson(store: PickupStore?): String? =
  store?.let { moshi.adapter(PickupStore::class.java).toJson(store) }

internal fun shippingAddressToJson(address: ShippingAddress?): String? =
  address?.let { moshi.adapter(ShippingAddress::class.java).toJson(address) }

/**
 * Callable on a null node; null maps to null. The node id becomes the store id; the other
 * fields fill the store fields of the same names.
 */
internal fun Location.PickupNode?.toPickupStore(): PickupStore? =
  this?.let {
    PickupStore(
      id = nodeId,
      hubNodeId = hubNodeId,
      accessType = accessType,
      accessPointId = accessPointId,
      displayName = displayName,
      addressLineOne = addressLineOne,
      city = city,
      stateOrProvinceCode = stateOrProvinceCode,
      postalCode = postalCode
    )
  }
