/*
 * One error entry; message is typed Any? so it can carry structured data.
 */
package glass.platform.location.api

data class UpdateLocationError(
    val code: String?,
    val message: Any?,
)
