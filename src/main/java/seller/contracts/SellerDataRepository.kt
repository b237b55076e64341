/*
 * Implements SellerAppService by handing out account API instances, URIs and navigation entries.
 * URIs come from the seller account config, falling back to CustomerDetails2 fields when a config
 * URL is empty. The one piece of mutable state is a list of seller page names.
 * fetchSupportedLocales refills that list, and getFeatureFlags returns the same object, so callers
 * see its contents change after later fetches. The user-profile model is created on first access
 * and then reused.
 */
package seller.contracts

import deeplink.DeepLinkMapper
import account.graphql.AccountApiImpl
import android.net.Uri
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import app.seller.util.VersionedUriBuilder
import app.veldatia.SellerAccountConfigProvider
import app.startup4.NavigationEntryImpl
import auth.customer.CustomerDetails2
import password.validation.InputErrorMessages
import profile.PartnerAttributesQuery
import profile.ProfileDetailsInitiateUseCase
import profile.ProfileDetailsRequestUseCase
import profile.UpdateProfileUseCase

class SellerDataRepository : SellerAppService {

    /**
     * Each call here, and in getPreferences and getAccountRepository, builds a new AccountApiImpl,
     * so no instance is shared.
     */
    override fun getSessionRepository(): AccountApiImpl {
        return AccountApiImpl()
    }

    override fun getPreferences(): AccountApiImpl {
        return AccountApiImpl()
    }

    override fun getAccountRepository(): AccountApiImpl {
        return AccountApiImpl()
    }

    override fun getUserProfile(): InputErrorMessages {
        return lazyModel.value
    }

    /**
     * Both branches pass through VersionedUriBuilder, so the result is always a versioned URI
     * string.
     */
    override fun getAccessToken(): String {
        // A non-empty storefront URL from the seller config wins; an empty one falls back to the
        // registered links' seller home URL (CustomerDetails2 city).
        return SellerAccountConfigProvider.getSellerAccountConfig().storeFrontUrl.takeIf { it.isNotEmpty() }?.let { appName ->
            VersionedUriBuilder.buildVersionedUri(appName).toString()
        } ?: VersionedUriBuilder.buildVersionedUri(ApiRegistry.getApi(CustomerDetails2::class.java).city).toString()
    }

    /**
     * Returns the live list, the same object that fetchSupportedLocales clears and refills, so a
     * caller's reference reflects later fetches.
     */
    override fun getFeatureFlags(): ArrayList<String> {
        return sellerPageNamesView
    }

    /**
     * Example: an empty termsOfUseUrl means the CustomerDetails2 phone field is parsed as the URI
     * instead.
     */
    override fun getTermsUri(): Uri {
        return SellerAccountConfigProvider.getSellerAccountConfig().termsOfUseUrl.takeIf { it.isNotEmpty() }?.let {
            Uri.parse(it)
        } ?: Uri.parse(ApiRegistry.getApi(CustomerDetails2::class.java).phone)
    }

    override fun getHelpUri(): Uri {
        // Same fallback rule as getTermsUri: an empty contact-support URL uses the links' one.
        return SellerAccountConfigProvider.getSellerAccountConfig().contactSupportUrl.takeIf { it.isNotEmpty() }?.let {
            Uri.parse(it)
        } ?: Uri.parse(ApiRegistry.getApi(CustomerDetails2::class.java).customerId)
    }

    /**
     * Unlike getHelpUri, this returns the raw config value with no fallback, so it can be empty.
     */
    override fun getContactSupportUrl(): String =
        SellerAccountConfigProvider.getSellerAccountConfig().contactSupportUrl

    override fun getOrderService(): NavigationEntryImpl {
        return DeepLinkMapper.create(R.string.seller_my_orders_label, R.id.nav_order_listing)
    }

    override fun getItemService(): NavigationEntryImpl {
        return DeepLinkMapper.create(R.string.seller_my_orders_label, R.id.nav_my_items)
    }

    /**
     * Fetches the list for the "background" seller page and caches it on success.
     */
    override suspend fun fetchSupportedLocales(): ApiResult<List<String>, ApiError> {
        return when (val result: ApiResult<List<String>, ApiError> = PartnerAttributesQuery(mapOf("sellerPageName" to "background")).execute()) {
            is Success -> {
                // The cache is cleared, then refilled, so a successful empty result leaves it
                // empty. A Failure leaves it as it was.
                result.data.apply {
                    sellerPageNames.clear()
                    sellerPageNames.addAll(this)
                }

                // Rewraps the same list that was just cached, rather than returning result itself.
                Success(result.data)
            }

            is Failure -> {
                Failure(result.error)
            }
        }
    }

    override fun buildRequest(name: String, label: String, params: LinkedHashMap<String, Any?>): ProfileDetailsRequestUseCase {
        return ProfileDetailsRequestUseCase(name, label, params)
    }

    override fun buildPayload(name: String, label: String, params: LinkedHashMap<String, Any?>): UpdateProfileUseCase {
        return UpdateProfileUseCase(name, label, params)
    }

    override fun buildSettings(params: LinkedHashMap<String, Any?>): ProfileDetailsInitiateUseCase {
        return ProfileDetailsInitiateUseCase(params)
    }

    /**
     * Mutated only by fetchSupportedLocales. sellerPageNamesView below holds this same instance.
     */
    private val sellerPageNames = ArrayList<String>()
    private val sellerPageNamesView: ArrayList<String> = sellerPageNames
    /**
     * Kotlin's lazy synchronizes by default, so getUserProfile always returns the same
     * InputErrorMessages.
     */
    private val lazyModel: Lazy<InputErrorMessages> = lazy {
        InputErrorMessages()
    }
}
