package app.message

import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

/**
 * Use to show the [BaseBottomSheetDialogFragment2].
 */

data class BottomSheet2MessageFactory(val bottomSheetFactory: () -> BaseBottomSheetDialogFragment2): MessageFactory()
