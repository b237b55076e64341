package app.seller2

import Xs.D_2
import Zs.f_2
import Zs.j_2
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess

/**
 * Permissions API for seller center.
 */
interface PermissionsApi {

    /**
     * Headers are passed per call, so each request supplies its own auth and context.
     */
    @f_2("auroraScCoreService/rest/user/permissions")
    suspend fun fetchUserPermissions(
        @j_2 headers: Map<String, String>
    ): D_2<List<ResourceLevelAccess>>
}
