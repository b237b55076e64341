/*
 * Maps a ComponentGroup to its qualifiers, returned loosely typed as Any.
 */
package app.theme2

import app.api2.ComponentGroup

internal object ProviderRulesSelector : (ComponentGroup) -> Any {

    override fun invoke(componentGroup: ComponentGroup): Any = componentGroup.qualifiers
}
