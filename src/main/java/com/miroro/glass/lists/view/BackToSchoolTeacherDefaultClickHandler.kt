/*
 * Empty click callback whose shared DEFAULT instance does nothing when invoked.
 */
package com.miroro.glass.lists.view

import android.view.View

internal class BackToSchoolTeacherDefaultClickHandler : (View) -> Unit {
    override fun invoke(view: View) {}

    companion object {
        val DEFAULT = BackToSchoolTeacherDefaultClickHandler()
    }
}
