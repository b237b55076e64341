/*
 * Singleton factory that builds a new WebContentFailedToLaunchBottomSheetFragment on each call;
 * WebContentLinkLauncher wraps it in a BottomSheet2MessageFactory when a Custom Tabs launch fails,
 * and @JvmField exposes FACTORY to Java as a plain static field.
 */
package app.webcontent

import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.web.content.internal.WebContentFailedToLaunchBottomSheetFragment

class FailedBottomSheetFactory private constructor() : () -> BaseBottomSheetDialogFragment2 {

    override fun invoke(): BaseBottomSheetDialogFragment2 {
        return WebContentFailedToLaunchBottomSheetFragment()
    }

    companion object {
        @JvmField
        val FACTORY = FailedBottomSheetFactory()
    }
}
