/*
 * A shared listener that accepts a string and ignores it.
 */
package glass.platform.design.components

object ClearTextListener : (String) -> Unit {
        override fun invoke(text: String) {}
    }
