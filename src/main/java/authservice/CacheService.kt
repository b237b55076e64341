/*
 * Declares the Retrofit interface for the auth, partner, search and sign-out endpoints, and
 * Retrofit builds its implementation. Each method is a suspend function returning the raw
 * Response, so callers must check the status and body themselves. Every method also takes a header
 * map, so headers are given per call.
 */
package authservice

import okhttp3.RequestBody
import com.miroro.glass.seller.auth.api.model.SearchItem
import com.miroro.glass.seller.auth.service.GetAuthenticatedUrlResponse
import com.miroro.glass.seller.auth.service.RefreshTokenResponse
import com.miroro.glass.seller.auth.service.SignOutResponse
import com.miroro.glass.seller.auth.service.SwitchPartnerResponse
import com.miroro.glass.seller.auth.service.ValidateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CacheService {

    /**
     * Query map entries become URL query parameters. This path, like partner switch and sso-link,
     * has no v1 prefix.
     */
    @GET("auroraScCoreService/rest/auth/token")
    suspend fun validate(@QueryMap queryMap: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ValidateResponse>

    /**
     * The id replaces the {id} segment of the path.
     */
    @GET("auroraScCoreService/rest/partner/switch/{id}")
    suspend fun switchPartner(@Path("id") id: String, @HeaderMap headers: Map<String, String>): Response<SwitchPartnerResponse>

    @GET("v1/auroraScCoreService/rest/search")
    suspend fun search(@QueryMap queryMap: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<List<SearchItem>>

    /**
     * The RequestBody is sent as given, so the caller sets its content type.
     */
    @POST("v1/auroraScCoreService/mobile/auth/refresh")
    suspend fun refreshToken(@Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<RefreshTokenResponse>

    @POST("auroraScCoreService/rest/generate/sso-link")
    suspend fun getAuthenticatedUrl(@Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<GetAuthenticatedUrlResponse>

    @HTTP(path = "v1/auroraScCoreService/rest/mobile/logout", method = "DELETE", hasBody = true)
    suspend fun signOut(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<SignOutResponse>

}
