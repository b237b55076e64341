/*
 * Error code and message decoded from a location service reply.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorResponse(
    val code: String? = null,
    val message: String? = null,
)
