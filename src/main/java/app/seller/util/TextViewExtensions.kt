package app.seller.util

import android.widget.TextView

/** Shows [text] in this view, or hides the view when the text is null or empty. */
fun TextView.setTextOrHide(text: String?) = TextViewUtils.setTextOrHide(this, text)
