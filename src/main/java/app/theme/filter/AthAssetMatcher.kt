package app.theme.filter

/**
 * Matcher function that identifies the "athAsset" parameter name.
 *
 * The matcher uses exact string comparison.
 *
 * @see AthPrefixMatcher
 * @see AssetSetApplier
 */
object AthAssetMatcher : (String) -> Boolean {
    /**
     * Case-sensitive, so "AthAsset" or "athasset" do not match.
     */
    override fun invoke(paramName: String): Boolean {
        return paramName == "athAsset"
    }
}
