/*
 * Matches a ThemeProviderId whose dynamicContentThemeId equals the stored id; a null dynamic id
 * never matches.
 */
package app.theme2

class ProviderIdMatcher(
    private val providerId: String
) : (ThemeProviderId) -> Boolean {

    override fun invoke(obj: ThemeProviderId): Boolean =
        providerId == obj.dynamicContentThemeId
}
