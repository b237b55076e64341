/*
 * Shows the search bar's clear button only while the edited text is non-empty, checking after each
 * change; the other two callbacks do nothing.
 */
package com.miroro.glass.ui.shared

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import databinding.SearchBarBinding

class ClearButtonVisibilityWatcher constructor(private val binding: SearchBarBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty, and GONE rather than INVISIBLE lets the button give up
        // its layout space.
        binding.clearButton.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

}
