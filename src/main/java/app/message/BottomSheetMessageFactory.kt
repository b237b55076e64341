/*
 * Wraps a builder lambda for the deprecated bottom sheet fragment type as a MessageFactory, so the
 * sheet is created only when the lambda is invoked.
 */
package app.message

import glass.platform.android.components.container.BaseBottomSheetDialogFragment

@Deprecated(
    message = "Please Migrate to the new BaseBottomSheetDialogFragment2. This is scheduled to be complete on the tech debt calendar by 09/07/22",
    replaceWith = ReplaceWith("BottomSheet2MessageFactory")
)
data class BottomSheetMessageFactory(@Suppress("DEPRECATION") val bottomSheetFactory: () -> BaseBottomSheetDialogFragment): MessageFactory()
