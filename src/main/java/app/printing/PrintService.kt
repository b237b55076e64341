/*
 * Declares two suspend Retrofit POST calls, to the packingslip and label paths, each sending
 * caller-built headers and a raw body.
 */
package app.printing

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PrintService {
    /**
     * Returns the raw Response, so callers check the HTTP status themselves.
     */
    @POST("packingslip")
    suspend fun createPackingSlip(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): Response<ResponseBody?>

    @POST("label")
    suspend fun createLabel(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): Response<ResponseBody?>


}
