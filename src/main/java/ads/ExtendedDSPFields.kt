/*
 * Holds optional ad extras: a VAST string, a thumbnail URL and a mutable URL list, all null by
 * default.
 */
package ads

data class ExtendedDSPFields(
    val vastString: String? = null,
    val thumbnailURL: String? = null,
    val viewable1PUrls: MutableList<String>? = null
)
