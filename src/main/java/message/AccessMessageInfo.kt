package message

import apiheaders.ApiHeaders
import app.apirequest.BaseApiService
import app.seller.access.SellerBlockingInfoProvider
import app.seller2.PermissionsApi
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import retrofit2.Response

/**
 * What the seller access store hands out for its access data: the permissions service of the
 * endpoint that [blockingInfoProvider] names, from which SellerPageViewModel fetches the seller's
 * resource-level access.
 */
class AccessMessageInfo(val blockingInfoProvider: SellerBlockingInfoProvider) :
    BaseApiService<PermissionsApi>(blockingInfoProvider) {

    /** Fetches the user's permissions with the session's shared headers. */
    suspend fun fetch(): Response<List<ResourceLevelAccess>> =
        service.value.fetchUserPermissions(ApiHeaders.headers)
}
