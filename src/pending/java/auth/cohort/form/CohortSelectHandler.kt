package auth.cohort.form

import android.view.View
import app.assist.MetaDataValues
import com.miroro.glass.auth.ui.dorreria.screens.form.StudentCohortFormFragment
import validation.FieldValidator
import viewutil.KeyboardHelper

class CohortSelectHandler(val fragment: StudentCohortFormFragment) : (MetaDataValues) -> Unit {
    override fun invoke(item: MetaDataValues) {
        fragment.cohortInfo = item

        val editText = fragment.binding.cohortField.editText
        val text = item.label
        // Detach the watcher before setText so the programmatic change does not trigger it, then
        // reattach below.
        fragment.textWatcher?.let { watcher -> editText.removeTextChangedListener(watcher) }
        editText.setText(text)

        // Cursor goes to the end of the inserted label.
        editText.setSelection(text.length)
        with(fragment) {
            (validator.value as FieldValidator).validate(binding.cohortField)
            // The new watcher is stored on the fragment so the next selection can remove it.
            fragment.binding.cohortField.editText.addTextChangedListener(CohortTextWatcher(fragment).also {
                fragment.textWatcher = it
            })
            binding.optionsView.visibility = View.GONE
            KeyboardHelper.hideKeyboard(binding.root)
        }
    }
}
