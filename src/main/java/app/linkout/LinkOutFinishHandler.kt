/*
 * Finishes the fragment's host activity when given true; false and null do nothing.
 */
package app.linkout

import com.miroro.glass.auth.ui.linkout.LinkOutFragment

class LinkOutFinishHandler(private val fragment: LinkOutFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldFinish: Boolean?) {
        if (shouldFinish == true) {
            fragment.requireActivity().finish()
        }
    }
}
