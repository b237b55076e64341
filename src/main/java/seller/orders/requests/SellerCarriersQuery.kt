/*
 * Fetches the seller's shipping carriers through a GraphQL request, turns the raw payload into a
 * sorted SellerCarrierListResponse, and treats a result with no usable carrier as a not-found
 * failure. The overrides divide the work: fetchResponse calls the orders API, mapData cleans and
 * sorts the carriers, and toFailure judges the mapped result. toCacheString and deserialize are a
 * matching pair that store and reload the mapped response as JSON through the same Moshi adapter.
 * The cache key and policy are handed unchanged to the base request.
 */
package seller.orders.requests

import com.miroro.android.seller.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.apollo.query.GraphQlRequest
import app.cache3.CachePolicy
import app.result.ApiError
import app.sellerorders.groups.SellerCarrierComparator
import app.seller.orders2.SellerOrdersService
import app.orders.service.SellerOrdersApi
import app.module3.ApiRegistry
import app.icons.shared.SharedUiIcons
import app.context.DrawableSource
import app.styledtext.StringsHelper
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrierListResponse
import java.io.IOException
import java.io.Serializable

class SellerCarriersQuery(
    cacheKey: LinkedHashMap<String, Serializable>,
    cachePolicy: CachePolicy
) : GraphQlRequest<Get_orders_carriers.Data, SellerCarrierListResponse>(cacheKey, cachePolicy) {
    /**
     * Resolved once when the query is constructed, from the SellerOrdersService held by
     * ApiRegistry, and reused by every fetchResponse call on this instance.
     */
    private val repository: SellerOrdersApi = ApiRegistry.requireApi(SellerOrdersService::class.java).createFilterState()

    override suspend fun fetchResponse(): ApolloResponse<Get_orders_carriers.Data> {
        return repository.getCarriers()
    }

    override fun buildServiceName(): String {
        return "get_orders_carriers"
    }

    override fun mapData(data: Get_orders_carriers.Data): SellerCarrierListResponse {
        val getOrdersCarriers = data.get_orders_carriers
        // If the payload or its carriers list is null, the whole chain yields null rather than an
        // empty list; otherwise null entries are dropped, then every carrier the lambda maps to
        // null is removed.
        val sellerCarriers = getOrdersCarriers?.carriers?.filterNotNull()?.mapNotNull {
            val name = it.name
            val code = it.code

            // Carriers without a name or code are skipped
            if (name.isNullOrEmpty() || code.isNullOrEmpty()) {
                null
            } else {
                // The carrier coded OTHER-ST always gets a fixed display name in place of the
                // server's name; for example, name "Misc" with code "OTHER-ST" becomes
                // SellerCarrier("Other carrier", "OTHER-ST").
                if (it.code == "OTHER-ST") {
                    SellerCarrier("Other carrier", it.code)
                } else {
                    SellerCarrier(it.name, it.code)
                }
            }
        }
        // Sorting runs only on a non-empty list, so a null or empty result passes through
        // unchanged; toFailure then treats null and empty alike.
        return if (!sellerCarriers.isNullOrEmpty()) {
            SellerCarrierListResponse(sellerCarriers.sortedWith(SellerCarrierComparator<SellerCarrier>() as Comparator<SellerCarrier>))
        } else {
            SellerCarrierListResponse(sellerCarriers)
        }
    }

    /**
     * At least one surviving carrier means no failure (null); a null or empty list yields a
     * ContentNotFoundFailure built from the default shared icon and two string resources.
     */
    override fun toFailure(response: SellerCarrierListResponse): ApiError? {
        val carriers = response.carriers
        return if (carriers.isNullOrEmpty()) {
            ContentNotFoundFailure(
                SharedUiIcons.defaultIconResource.getValue(SharedUiIcons::class.java, SharedUiIcons::defaultIconResource) as DrawableSource,
                StringsHelper.getString(R.string.seller_carriers_query_text_2),
                StringsHelper.getString(R.string.seller_carriers_query_text),
            )
        } else {
            null
        }
    }

    /**
     * The adapter is built for SellerCarrierListResponse with no annotations; deserialize builds
     * the same adapter, so a cached string reads back as the type mapData produced.
     */
    override fun toCacheString(moshi: Moshi, response: SellerCarrierListResponse): String? {
        return moshi.adapter<SellerCarrierListResponse>(
            SellerCarrierListResponse::class.java, Util.NO_ANNOTATIONS, null
        ).toJson(response)
    }

    /**
     * fromJson throws IOException on malformed JSON and returns null when the stored JSON is the
     * literal null.
     */
    @Throws(IOException::class)
    override fun deserialize(moshi: Moshi, json: String): SellerCarrierListResponse? {
        return moshi.adapter<SellerCarrierListResponse>(
            SellerCarrierListResponse::class.java, Util.NO_ANNOTATIONS, null
        ).fromJson(json)
    }
}
