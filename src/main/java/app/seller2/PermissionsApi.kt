/*
 * Declares a Retrofit service whose only call suspends and fetches the user's resource-level
 * access list.
 */
package app.seller2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess

/**
 * Permissions API for seller center.
 */
interface PermissionsApi {

    /**
     * Callers supply every request header; none are fixed here.
     */
    @GET("auroraScCoreService/rest/user/permissions")
    suspend fun fetchUserPermissions(
        @HeaderMap headers: Map<String, String>
    ): Response<List<ResourceLevelAccess>>
}
