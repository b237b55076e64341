/*
 * Resolves the stored Uri through the platform LinkApi and wraps the outcome: a successful lookup
 * becomes Success with the resolved DeepLink, while any failure is replaced by
 * InvalidDeepLinkFailure and the original error is dropped.
 */
package app.root

import android.net.Uri
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import com.miroro.glass.seller.integration.InvalidDeepLinkFailure
import deeplink.DeepLink
import glass.platform.link.api.LinkApi

class DeepLinkResolver(val uri: Uri) {
    suspend fun resolveDeepLink(): ApiResult<DeepLink, ApiError> {
        val result = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveUri(uri)
        return if (result.isSuccess()) {
            Success(result.data)
        } else {
            result.error
            Failure(InvalidDeepLinkFailure())
        }
    }
}
