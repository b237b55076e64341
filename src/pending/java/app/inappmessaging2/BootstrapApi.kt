package app.inappmessaging2

import glass.platform.config.service.BootstrapRequest
import glass.platform.config.service.BootstrapResponse
import httpapi.ApiResponse
import httpapi.annotations.Body
import httpapi.annotations.GetRequest
import httpapi.annotations.HeaderParam
import httpapi.annotations.PostRequest
import httpapi.annotations.Query

public interface BootstrapApi {
    /**
     * Both calls pass previewDirectives as "_xf" and filteringType as query parameters; null
     * values are passed as given.
     */
    @GetRequest("bootstrap")
    public suspend fun fetchBootstrap(
        @Query("_xf") previewDirectives: String?,
        @Query("filteringType") filteringType: String?,
        @HeaderParam headers: Map<String, String>
    ): ApiResponse<BootstrapResponse>

    /**
     * Same endpoint as fetchBootstrap, but sends a BootstrapRequest body by POST.
     */
    @PostRequest("bootstrap")
    public suspend fun postBootstrap(
        @Body body: BootstrapRequest,
        @Query("_xf") previewDirectives: String?,
        @Query("filteringType") filteringType: String?,
        @HeaderParam headers: Map<String, String>
    ): ApiResponse<BootstrapResponse>
}
