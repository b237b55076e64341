/*
 * Focus listener for a search bar that, on each focus change, shows or hides the cancel view and
 * sets the view's width.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import databinding.SearchBarBinding
import com.miroro.glass.ui.shared.SearchBar

class SearchFocusListener(val binding: SearchBarBinding, val searchBar: SearchBar) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so cancel shows only when it is enabled and the
        // view has focus.
        binding.cancel.visibility =
            if (searchBar.cancelEnabled && hasFocus) 0 else 8
        val layoutParams = v.layoutParams
        // Zero width while focused, full width otherwise
        var width = ViewGroup.LayoutParams.MATCH_PARENT
        if (hasFocus) width = 0
        layoutParams.width = width
        v.layoutParams = layoutParams
    }
}
