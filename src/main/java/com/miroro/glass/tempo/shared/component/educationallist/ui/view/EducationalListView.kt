/*
 * A ConstraintLayout that inflates the educational list layout into itself and builds its binding
 * while it is constructed. It looks up the bulleted list view and then the title text view.
 * Construction fails if either view cannot be found.
 */
package com.miroro.glass.tempo.shared.component.educationallist.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.EducationalListBinding
import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.view.support.view.BulletedListView
import com.miroro.glass.tempo.shared.component.educationallist.network.EducationalListConfig as EducationalList
import views.ViewFinder as ViewLookup

class EducationalListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    // Inflates the layout and binds its children; a missing child is reported by its resource name.
    internal val binding: EducationalListBinding = run {
        // Inflating with this view as the root attaches the layout's children to it, which is what
        // lets the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.educational_list_layout, this)
        // id is reassigned before each lookup, so when control falls through to the throw it holds
        // the first ID that was not found. For example, if the list view is found but the title is
        // not, the message names bulletedListTitleText.
        var id = R.id.bulletedListTextView
        val bulletedListTextView = ViewLookup.findChild(id, this) as BulletedListView?
        if (bulletedListTextView != null) {
            id = R.id.bulletedListTitleText
            val bulletedListTitleText = ViewLookup.findChild(id, this) as AppCompatTextView?
            if (bulletedListTitleText != null) {
                return@run EducationalListBinding(this, bulletedListTextView, bulletedListTitleText)
            }
        }
        // Reached when either lookup returns null, so the binding is never built with a missing
        // child.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setEducationalList(educationalList: EducationalList) {
        // Setting a list is not supported.
        throw NullPointerException()
    }
}
