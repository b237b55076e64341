/*
 * Acts as a predicate that returns true only when the given object is a CheckBox.
 */
package ui.promotional

import android.widget.CheckBox

object CheckBoxMatcher : Function1<Any, Boolean> {
    override fun invoke(view: Any): Boolean {
        return view is CheckBox
    }
}
