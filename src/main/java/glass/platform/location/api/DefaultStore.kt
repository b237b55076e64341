/*
 * Read-only view of a store, with required id, nullable state and type, and accessor functions for
 * address and coordinates.
 */
package glass.platform.location.api

@Deprecated(
    "Deprecated in favor of Store; dead code prevents this definition from being re-used"
)
interface DefaultStore {
    val state: String?
    val type: String?
    val id: String
    fun city(): String?
    fun postalCode(): String?
    fun addressLine(): String?
    fun longitude(): Double?
    fun latitude(): Double?
}
