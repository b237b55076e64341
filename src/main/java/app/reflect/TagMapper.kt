/*
 * Maps any presenter to its TAG string as a Function1.
 */
package app.reflect

import ui.base.Presenter

object TagMapper : Function1<Presenter<*, *, *, *>, String> {
    override operator fun invoke(`object`: Presenter<*, *, *, *>): String {
        return `object`.TAG
    }
}
