package glass.platform.location.api

/**
 * Only the interface shape is kept. The annotation message says dead code stops this definition
 * from being reused.
 */
@Deprecated(
    "Deprecated in favor of Store; dead code prevents this definition from being re-used"
)
interface DefaultStore {
    val state: String
    val type: String
    val id: String
    val city: String?
    val postalCode: String?
    val addressLine: String?
    val longitude: Double?
    val latitude: Double?
}
