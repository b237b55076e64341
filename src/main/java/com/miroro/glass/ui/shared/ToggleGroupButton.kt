/*
 * Reports a MaterialButton to accessibility services as a non-checkable TabLayout tab. The init
 * block reads a content description and a state description from styled attributes. On each
 * node-info request, the button's checked state decides the result. When checked, the node is not
 * clickable, has no click action, and its description adds the state text. When unchecked, the
 * node is clickable and carries only the content description.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.apollo.util.ApolloStringBuilders

class ToggleGroupButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

  private var contentDescriptionText: String = ""
  private var stateDescription: String = ""

  init {
    context.obtainStyledAttributes(attrs, R.styleable.ToggleGroupButton, defStyleAttr, 0).apply {
      // A missing attribute becomes an empty string.
      contentDescriptionText = getString(R.styleable.ToggleGroupButton_toggleContentDescription).orEmpty()
      stateDescription = getString(R.styleable.ToggleGroupButton_toggleStateDescription).orEmpty()
      // recycle releases the TypedArray, so it has to follow both reads.
      recycle()
    }
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    info.isCheckable = false
    info.className = TabLayout.TabView::class.java.name

    // When the attribute gave no text, the view's own contentDescription is used instead. After
    // one copy the field is no longer blank, so later changes to contentDescription are not picked
    // up.
    if (contentDescriptionText.isBlank() && !contentDescription.isNullOrBlank()) {
      contentDescriptionText = contentDescription.toString()
    }

    if (isChecked) {
      info.isClickable = false
      info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
      // The checked description is built from contentDescriptionText, a single space and
      // stateDescription.
      info.contentDescription = ApolloStringBuilders.startWith(contentDescriptionText, " ").append(stateDescription).toString()
    } else {
      info.isClickable = true
      info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
      info.contentDescription = contentDescriptionText
    }
  }
}
