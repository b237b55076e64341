/*
 * Groups a package list, name and price, each a nullable Any?.
 */
package app.feature

data class PackagesPriceList(
    val packageList: Any?,
    val packageName: Any?,
    val packagePrice: Any?
)
