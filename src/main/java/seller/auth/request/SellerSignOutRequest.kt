/*
 * Signs a seller out by sending the refresh token to the auth API and turning the reply into a
 * SellerSignOutResult whose failure is null only when the server reports the seller as logged out.
 * Seller failures with code 400 or 401 become InvalidRefreshKeyFailure, other codes pass through
 * unchanged, and a result carrying any failure maps to GenericServiceFailure.
 */
package seller.auth.request

import app.apollo.query.BaseRestRequest
import app.inject.CalviTraApi
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.InvalidRefreshKeyFailure
import com.miroro.glass.seller.auth.api.model.SellerSignOutResult
import com.miroro.glass.seller.auth.service.SignOutResponse
import com.miroro.glass.seller.common.failure.SellerFailure
import glass.platform.GenericServiceFailure

internal class SellerSignOutRequest(
    private val refreshToken: String
) : BaseRestRequest<SignOutResponse, SellerSignOutResult>(mapOf("sellerPageName" to "background"), 14) {

    private val authRepository: CalviTraApi = ApiRegistry.requireApi(CalviTraService::class.java).authApi

    override fun mapSellerFailure(result: SellerFailure): ApiError {
        return when (result.code) {
            "400", "401" -> InvalidRefreshKeyFailure
            else -> result
        }
    }

    override fun toFailure(result: SellerSignOutResult): ApiError? {
        return if (result.failure != null) GenericServiceFailure else null
    }

    override suspend fun fetchData() = authRepository.signOut(refreshToken)

    override fun transformResponse(apiResponse: SignOutResponse): SellerSignOutResult {
        // A null isLoggedOut counts as a failure, the same as false.
        return SellerSignOutResult(failure = if (apiResponse.isLoggedOut == true) null else GenericServiceFailure)
    }
}
