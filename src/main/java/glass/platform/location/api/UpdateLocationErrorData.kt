package glass.platform.location.api

/**
 * Class corresponding to the error data of an invalid request for update
 */
data class UpdateLocationErrorData(
    val statusCode: Int? = null,
    val errors: List<UpdateLocationError> = listOf(),
)
