package lists.stateawarebutton

import ui.menu.MenuItem2
import ui.menu.SimpleMenuItem

class ComposedFilterFactory(
    val factory: DefaultStateAwareButtonController<MenuItem2>,
) : Function4<Boolean, Boolean, CharSequence?, CharSequence?, SimpleMenuItem> {
    override fun invoke(
        p1: Boolean,
        p2: Boolean,
        p3: CharSequence?,
        p4: CharSequence?,
    ): SimpleMenuItem {
        // Argument order differs from the parameter order: p3 and p4 come first and the first
        // boolean last; the second boolean and the factory are not used here.
        return SimpleMenuItem(p3, p4, p1)
    }
}
