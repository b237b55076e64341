/*
 * Abstract ConstraintLayout base whose replaceable action-button callback defaults to the shared
 * no-op handler, so invoking it before assignment does nothing.
 */
package com.miroro.glass.lists.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BackToSchoolSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onActionButtonClicked : (item : View) -> Unit = BackToSchoolSearchDefaultClickHandler.DEFAULT
}
