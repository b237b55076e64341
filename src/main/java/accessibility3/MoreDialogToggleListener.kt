/*
 * Forwards a captions switch change to the dialog's view model, but only when the checked state
 * differs from the captured enabled value.
 */
package accessibility3

import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.ActionButtonMoreDialog

class MoreDialogToggleListener(
    val enabled: Boolean,
    val dialog: ActionButtonMoreDialog
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (enabled != isChecked) dialog.viewModel.toggleCaptions(isChecked)
    }
}
