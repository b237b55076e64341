/*
 * Fetches partner attributes through the account API and reduces the response to the names of
 * programs whose status is ACTIVE. fetchResponse supplies the Apollo response, and mapData
 * converts its data into the result list.
 */
package profile

import account.graphql.AccountApi
import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.GetPartnerAttributes
import seller.contracts.SellerAppService

internal class PartnerAttributesQuery(private val variables: Map<String, String>) : GraphQlRequest<GetPartnerAttributes.Data, ArrayList<String>>(variables) {

    /**
     * Looked up once when the query is constructed, not on each fetch.
     */
    private val repository: AccountApi = ApiRegistry.requireApi(SellerAppService::class.java).getPreferences()

    override fun buildServiceName(): String = "GetPartnerAttributes"

    override suspend fun fetchResponse(): ApolloResponse<GetPartnerAttributes.Data> {
        return repository.getPartnerAttributes()
    }

    override fun mapData(data: GetPartnerAttributes.Data): ArrayList<String> {
        val partnerData = data as GetPartnerAttributes.Data
        val selfSelfFulfillmentActivation = ArrayList<String>()

        // collects the names of all programs whose status is ACTIVE
        partnerData.get_partnerAttributes?.programs?.map {
            // Null entries, null statuses and null names are skipped. With no programs the
            // returned list stays empty.
            if (it?.status == "ACTIVE")
                it?.programName?.let { it1 -> selfSelfFulfillmentActivation.add(it1) }
        }
        return selfSelfFulfillmentActivation
    }
}
