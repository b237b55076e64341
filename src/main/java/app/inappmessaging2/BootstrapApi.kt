/*
 * Declares the Retrofit endpoints for bootstrap configuration: a GET with query parameters and
 * headers, and a POST that also sends a request body. Both are suspend calls that return the raw
 * Response.
 */
package app.inappmessaging2

import glass.platform.config.service.BootstrapRequest
import glass.platform.config.service.BootstrapResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

public interface BootstrapApi {
    @GET("bootstrap")
    public suspend fun fetchBootstrap(
        @Query("_xf") previewDirectives: String?,
        @Query("filteringType") filteringType: String?,
        @HeaderMap headers: Map<String, String>
    ): Response<BootstrapResponse>

    @POST("bootstrap")
    public suspend fun postBootstrap(
        @Body body: BootstrapRequest,
        @Query("_xf") previewDirectives: String?,
        @Query("filteringType") filteringType: String?,
        @HeaderMap headers: Map<String, String>
    ): Response<BootstrapResponse>
}
