/*
 * Adds a TitleTextBuilder group for the given value to a ConfiguredGroupBuilder; a null or
 * non-String input makes the cast throw.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder

internal class ActionTextBinder(private val binder: ConfiguredGroupBuilder) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        binder.addGroup(TitleTextBuilder(p as String))
    }
}
