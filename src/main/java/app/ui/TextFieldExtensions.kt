package app.ui

import app.ui2.AccessibilityHelpers
import app.ui2.TextFieldAccessibility
import living.design.widget.textfield.TextField

/** Gives the field the form's accessibility description (label, text, error). */
fun TextField.applyAccessibility() = TextFieldAccessibility.applyAccessibilityDelegate(this)

/** Fills the field's edit text; null clears it. */
fun TextField.setFieldText(text: CharSequence?) = AccessibilityHelpers.setText(this, text)
