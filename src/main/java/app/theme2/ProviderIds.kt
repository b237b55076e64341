package app.theme2

import app.api2.ComponentGroup
import app.api2.Item2

/**
 * A provider's id is its log tag, the name under which the theme ids of ThemeProvider list it.
 */
fun Item2.id(): String = TAG

/**
 * The key of a provider in ThemeManager.providers: a component group also carries its id as the
 * dynamic content theme id, which ProviderIdMatcher compares with a requested key; a plain
 * component has none.
 */
fun providerIdOf(item: Item2): ThemeProviderId =
    ThemeProviderId(item.id(), if (item is ComponentGroup) item.id() else null)
