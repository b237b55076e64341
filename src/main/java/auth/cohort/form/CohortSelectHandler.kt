/*
 * Handles picking a school option in the student cohort form. It stores the choice and writes its
 * label into the school field. It revalidates the field, re-arms the search watcher, hides the
 * suggestion card and closes the keyboard.
 */
package auth.cohort.form

import android.view.View
import app.assist.MetaDataValues
import com.miroro.glass.auth.ui.dorreria.screens.form.StudentCohortFormFragment
import viewutil.KeyboardHelper

class CohortSelectHandler(val fragment: StudentCohortFormFragment) : (MetaDataValues) -> Unit {
    override fun invoke(item: MetaDataValues) {
        fragment.metaDataValues = item

        val editText = fragment.binding.schoolField.editText
        val text = item.label
        // The old watcher is removed first so that setText does not count as typing.
        fragment.textWatcher?.let { watcher -> editText.removeTextChangedListener(watcher) }
        editText.setText(text)

        editText.setSelection(text.length)
        with(fragment) {
            validator.validate(binding.schoolField)
            // The new watcher is stored on the fragment so the next selection can remove it.
            fragment.binding.schoolField.editText.addTextChangedListener(SchoolSearchWatcher(fragment).also {
                fragment.textWatcher = it
            })
            binding.schoolCard.visibility = View.GONE
            KeyboardHelper.hideKeyboard(binding.root)
        }
    }
}
