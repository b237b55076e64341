package com.miroro.glass.tempo.shared.view.support.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of an educational list that holds its bulleted lines; layouts inflate it under
 * the id bulletedListTextView and bindings look it up by this type.
 */
class BulletedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
