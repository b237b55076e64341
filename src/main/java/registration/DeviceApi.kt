/*
 * Declares three Retrofit endpoints, for device push registration, wallet unregistration and
 * customer configuration updates. Each is a suspend call that sends its arguments as form-encoded
 * fields and returns a bodiless Response, so callers learn the outcome only from the status code.
 */
package registration

import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Path

interface DeviceApi {
    @FormUrlEncoded
    @PUT(value = "/dmp/push/api/device")
    suspend fun registerDevice(@Field(value = "registration-id") token: String, @Field(value = "phone-uuid") phoneUUID: String, @Field(value = "app-version") appVersion: String, @Field(value = "bundle-id") applicationId: String): Response<Void>

    @FormUrlEncoded
    @POST(value = "/api/wallet/unregister")
    suspend fun unregisterWallet(@Field(value = "customerID") customerId: String, @Field(value = "device-fingerprint") deviceFingerprint: String, @Field(value = "platform") platform: String, @Field(value = "app-id") appId: String): Response<Void>

    /**
     * The customerId argument fills the {customerId} placeholder in the path rather than being
     * sent as a form field.
     */
    @FormUrlEncoded
    @PUT(value = "/api/customer/{customerId}/config")
    suspend fun updateConfig(@Path(value = "customerId") customerId: String, @Field(value = "registration-id") registrationId: String, @Field(value = "phone-uuid") phoneUUID: String, @Field(value = "app-version") appVersion: String, @Field(value = "bundle-id") bundleId: String, @Field(value = "app-id") appId: String): Response<Void>
}
