/*
 * Failure for a rejected location update, wrapping the error list in UpdateLocationErrorData.
 * toString reports the code and the "error" value of the first entry, reading that value by
 * turning the entry's message into a JSONObject.
 */
package glass.platform.location.api

import glass.platform.ServiceFailure
import logging.Logger3 as Logger
import org.json.JSONObject

/**
 * Class corresponding to invalid request for update
 */
class UpdateLocationFailure(
    errors: List<UpdateLocationError> = listOf(),
) : ServiceFailure<UpdateLocationErrorData>(errorData = UpdateLocationErrorData(errors = errors)) {
    override fun toString(): String {
        val code = errorData?.errors?.firstOrNull()?.code
        var error: String? = null

        // The message is cast to a Map and read for its "error" key. A non-Map message or a
        // missing key throws; the exception is logged and error stays null, so toString never
        // throws for bad data.
        errorData?.errors?.firstOrNull()?.message?.let {
            try {
                val jsonObject = JSONObject(it as Map<String, Any>)
                error = jsonObject.get("error").toString()
            } catch (e: java.lang.Exception) {
                Logger.log(
                    TAG,
                    "getFirstError(): Failed to parse error message: $it (exception=$e, message=${e.message})",
                    null,
                )
            }
        }

        // Example: with no errors, this returns "UpdateLocationFailure[code=null, error=null]".
        return "UpdateLocationFailure[code=$code, error=$error]"
    }

    companion object {
        private const val TAG: String = "UpdateLocationFailure"
    }
}
