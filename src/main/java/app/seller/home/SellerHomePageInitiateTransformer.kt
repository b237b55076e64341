/*
 * Requests the seller home page "initiate" data over GraphQL and turns its widget list into one
 * response holding KPIs, ads, shortcuts and an optional header. `fetchResponse` gets the raw
 * Apollo result from the home page API, and `mapData` flattens it. `toCacheString` and
 * `deserialize` use the same annotation-free Moshi adapter, so a cached string round-trips to the
 * same response type. Callback strings on KPI cards are parsed into typed name and type values,
 * and unparseable ones become null.
 */
package app.seller.home

import com.squareup.moshi.Moshi
import app.apollo.query.GraphQlRequest
import app.cache3.CachePolicy
import app.factory.SellerHomeFactory
import com.squareup.moshi.internal.Util
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.util.StringUtils
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType
import com.miroro.glass.seller.home.service.Ads
import com.miroro.glass.seller.home.service.CallBackValues
import com.miroro.glass.seller.home.service.HomeHeaderItem
import com.miroro.glass.seller.home.service.KPI
import com.miroro.glass.seller.home.service.SellerHomePageInitiateResponse
import com.miroro.glass.seller.home.service.ShortCuts
import logging.Logger3
import seller.access.SellerAccessMessageHandler
import seller.home.HomePageApi
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags

/**
 * A null parameter map is passed on to the base request as an empty map.
 */
class SellerHomePageInitiateTransformer(map: LinkedHashMap<String, Any>?, cachePolicy: CachePolicy) :
    GraphQlRequest<Get_homePage_initiate.Data, SellerHomePageInitiateResponse>(map.orEmpty(), cachePolicy) {
    /**
     * The API wrapper is resolved from the registry once, when the request object is built.
     */
    private val service: HomePageApi = ApiRegistry.requireApi(SellerHomeFactory::class.java).createSellerHomeWrapper()

    override fun buildServiceName(): String {
        return "get_homePage_initiate"
    }

    /**
     * Reads a response previously written by `toCacheString`, using the same response class and no
     * annotations.
     */
    override fun deserialize(moshi: Moshi, response: String): SellerHomePageInitiateResponse? {
        return moshi.adapter<SellerHomePageInitiateResponse>(
            SellerHomePageInitiateResponse::class.java,
            Util.NO_ANNOTATIONS, null
        ).fromJson(
            response
        ) as SellerHomePageInitiateResponse
    }

    @Suppress("UNCHECKED_CAST")
    override fun mapData(data: Get_homePage_initiate.Data): SellerHomePageInitiateResponse {
        val widgetlst = (data as Get_homePage_initiate.Data).get_homePage_initiate.widgets
        val kpiList = arrayListOf<KPI>()
        val adsList = arrayListOf<Ads>()
        val shortCutsList = arrayListOf<ShortCuts>()
        var headerItem: HomeHeaderItem? = null
        // Widgets are dispatched by name. Null widgets and unknown names add nothing to the
        // response.
        widgetlst.forEach { widget ->
            when (widget?.name) {
                "HEADER_M" ->
                    widget.cards.forEach { card ->
                        headerItem = HomeHeaderItem(headerText = card?.subText)
                    }
                "AD_M" ->
                    widget.cards.forEach { card ->
                        adsList.add(Ads(card?.bigImageUrl, card?.clickurl, card?.logoUrl, card?.linkLabel, card?.heading, card?.text))
                    }
                "KPI_M" ->
                    widget.cards.forEach { card ->
                        kpiList.add(
                            KPI(card?.name, card?.text, card?.imgurl,
                                card?.callBack?.getCallbackValues(),
                                    StringUtils.formatText(),
                                card?.order ?: 0,
                                card?.clickurl)
                        )
                    }
                "SHORTCUTS_M" ->
                    widget.cards.forEach { card ->
                        if (card?.name != "ADD_ITEM_M") {
                            // Every shortcut except the add-item card is added unconditionally.
                            shortCutsList.add(ShortCuts(card?.name, card?.text, card?.imgurl, card?.clickurl))
                        }
                        else {
                            val homeDashboardFlags = getHomeDashboardFlags()
                            if (homeDashboardFlags.isIsbmShortcutEnabled.not()) {
                                // Returning from the lambda skips only this card, much like
                                // `continue`, so the other shortcuts are still processed.
                                return@forEach
                            }
                            val sellerAccessMessageHandler= ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
                            // The add-item shortcut is kept only when the flag is on and a
                            // registered access handler reports the catalog section restricted. If
                            // no handler is registered, the comparison with `true` fails and the
                            // card is dropped.
                            if (sellerAccessMessageHandler?.isResourceRestricted(NavigationSection.CATALOG) == true)
                                shortCutsList.add(ShortCuts(card?.name, card?.text, card?.imgurl, card?.clickurl))
                        }
                    }
            }
        }
        // The header stays null when no header widget arrives. The three lists keep the order the
        // cards came in.
        return SellerHomePageInitiateResponse(kpiList, adsList, shortCutsList, headerItem)
    }

    override fun toCacheString(moshi: Moshi, response: SellerHomePageInitiateResponse): String {
        return moshi.adapter<SellerHomePageInitiateResponse>(
            SellerHomePageInitiateResponse::class.java,
            Util.NO_ANNOTATIONS, null
        ).toJson(response as SellerHomePageInitiateResponse)
    }

    override suspend fun fetchResponse(): ApolloResponse<Get_homePage_initiate.Data> {
        return service.fetchInitiatePage()
    }

    fun String.getCallbackValues(): CallBackValues? {
        // The lazy groups stop at the first ",type:" and the first "){". For example,
        // "f(name:X,type:Y){" captures "X" and "Y".
        val regex = Regex("name:(.*?),type:(.*?)\\)\\{")
        val matchResult = regex.find(this)

        // A string with no match yields null without logging.
        return if (matchResult != null) {
            val capturedValueOne = matchResult.groupValues[1]
            val capturedValueTwo = matchResult.groupValues[2]
            // `valueOf` throws when a captured text is not an exact enum constant name. That
            // exception is logged here and turned into null, so one bad card does not fail the
            // whole mapping.
            try {
                CallBackValues(
                    name =
                    CallBackCards.valueOf(capturedValueOne),
                    type =
                    ProviderType.valueOf(capturedValueTwo)
                )
            } catch (ex: Exception) {
                Logger3.log("SellerHomePageInitiateTransformer", "getCallbackValues : " + ex.message, null)
                null
            }
        } else null
    }

}
