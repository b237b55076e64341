package analytics2

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/*
Retrofit service posting a raw batch body to a full URL
 */
interface BatchPostService {
    /**
     * The bare POST takes its whole target from the Url argument, so callers must pass an absolute
     * URL.
     */
    @POST
    suspend fun postBatch(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body batch: RequestBody
    ) : Response<Map<*, *>>
}
