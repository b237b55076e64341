package app.theme.filter

/**
 * Matcher function that identifies parameters starting with "ath".
 *
 * ## Example Usage
 *
 * ```kotlin
 * val parameters = listOf("athAsset", "athUser", "otherParam")
 * val athParams = parameters.filter(AthPrefixMatcher)
 * // athParams contains ["athAsset", "athUser"]
 * ```
 *
 * @see AthAssetMatcher
 */
object AthPrefixMatcher : (String) -> Boolean {
    override fun invoke(paramName: String): Boolean {
        // Also true for "ath" alone and for any longer name such as "athlete"; case-sensitive.
        return paramName.startsWith("ath")
    }
}
