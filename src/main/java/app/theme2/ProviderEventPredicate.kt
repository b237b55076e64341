/*
 * Tests whether any value, including null, is a ComponentGroup; null yields false.
 */
package app.theme2

import app.api2.ComponentGroup

internal object ProviderEventPredicate : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean = item is ComponentGroup
}
