/*
 * Pairs a package detail with its signature, both typed Any?.
 */
package app.feature

data class PackagesDetailList(
    val packageDetail: Any?,
    val packageSign: Any?
)
