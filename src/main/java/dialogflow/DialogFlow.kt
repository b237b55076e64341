package dialogflow

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Shows [dialog] as a child of this fragment, so that the dialog finds this fragment as its
 * parent (the listener that permission and info sheets report their buttons to). Nothing is shown
 * once the fragment's state is saved.
 */
fun Fragment.showDialogFlow(dialog: DialogFragment) {
    if (!isAdded || childFragmentManager.isStateSaved) return
    dialog.show(childFragmentManager, dialog::class.java.simpleName)
}
