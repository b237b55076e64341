package forms

import living.design.widget.textfield.TextField

/** The field's typed text without surrounding blanks; an empty field gives "". */
fun TextField.format(): String = editText.text?.toString()?.trim().orEmpty()
