package app.webcontent

import glass.platform.web.content.internal.WebContentFailedToLaunchBottomSheetFragment

/**
 * Stateless factory handed to BottomSheetMessage; each call builds a new fragment.
 */
class FailedBottomSheetFactory private constructor() : () -> Any? {

    override fun invoke(): Any {
        return WebContentFailedToLaunchBottomSheetFragment()
    }

    companion object {
        val FACTORY = FailedBottomSheetFactory()
    }
}
