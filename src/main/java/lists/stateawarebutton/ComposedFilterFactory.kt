package lists.stateawarebutton

import ui.menu.MenuItem2
import ui.menu.SimpleMenuItem

class ComposedFilterFactory(
    val factory: DefaultStateAwareButtonController<MenuItem2>,
) : Function4<Boolean, Boolean, CharSequence?, CharSequence?, SimpleMenuItem> {
    override fun invoke(
        visible: Boolean,
        p2: Boolean,
        text: CharSequence?,
        contentDescription: CharSequence?,
    ): SimpleMenuItem {
        // Argument order differs from the parameter order: text and contentDescription come first and the first
        // boolean last; the second boolean and the factory are not used here.
        return SimpleMenuItem(text, contentDescription, visible)
    }
}
