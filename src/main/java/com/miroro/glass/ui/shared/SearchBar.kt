/*
 * A search field compound view that hands cancel, clear, focus, text-change and editor-action
 * events to separate listener objects, and keeps the typed text across instance-state save and
 * restore. searchText and searchHint have no backing field and read and write the EditText
 * directly. The default cancel and clear callbacks both empty the text, and cancel also drops
 * focus and hides the keyboard. Saving wraps the superclass state and the text in SavedState;
 * restoring unwraps it before applying the text again.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import app.auth.views.SearchBarClickListener
import app.listeners.AttrStyleables
import app.listeners.SearchBarClickListener as ClearTextClickListener
import app.listeners.SearchBarEditorActionListener
import app.listeners.SearchFocusListener
import databinding.SearchBarBinding
import viewutil.KeyboardHelper

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SearchBarBinding

    var searchText: CharSequence?
        set(value) {
            binding.searchEditText.setText(value)
        }
        get() = binding.searchEditText.text

    var cancelEnabled: Boolean = false
        set(value) {
            // Visibility is worked out from focus only at the moment of assignment, so both the
            // flag and the field's focus must hold then.
            binding.cancelButton.visibility =
                if (value && binding.searchEditText.isFocused) View.VISIBLE else View.GONE
            field = value
        }

    var searchHint : CharSequence?
        get() = binding.searchEditText.hint
        set(value) {
            binding.searchEditText.hint = value
        }

    /**
     * Setting searchText to "" fires ClearButtonVisibilityWatcher, which hides the clear button as
     * part of cancelling.
     */
    var onCancelClickListener: () -> Unit = {
        searchText = ""
        binding.searchEditText.clearFocus()
        KeyboardHelper.hideKeyboard(binding.searchEditText)
    }

    @JvmField
    var onClearTextClickListener: (String) -> Unit = {
        searchText = ""
    }

    @JvmField
    var onSearchKeyPressed: ((String) -> Unit) = {}

    init {
        // Inflated without attaching, then added explicitly, so binding is bound to the inflated
        // child rather than to this.
        val view =
            LayoutInflater.from(context).inflate(R.layout.search_bar, this, false).also(::addView)
        binding = SearchBarBinding.bind(view)

        // Reads the styleable from the theme alone, so attributes written on this view's XML tag
        // are not consulted. Index 0 is the styleable's first attribute.
        val typedArray = context.theme.obtainStyledAttributes(R.styleable.SearchBar)
        // Goes through the setter. The field is not focused yet, so the cancel button starts GONE.
        cancelEnabled = typedArray.getBoolean(0, false)
        typedArray.recycle()

        binding.cancelButton.setOnClickListener(SearchBarClickListener(this, 1))
        binding.clearButton.setOnClickListener(
            ClearTextClickListener(
                0,
                this,
                binding
            )
        )
        binding.searchEditText.onFocusChangeListener = SearchFocusListener(binding, this)
        binding.searchEditText.addTextChangedListener(ClearButtonVisibilityWatcher(binding))
        binding.searchEditText.setOnEditorActionListener(SearchBarEditorActionListener(binding, this))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            // Setting the text fires the watcher, so the clear button's visibility matches the
            // restored text.
            searchText = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), searchText)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * AbsSavedState rejects a null parent state, so null is replaced with EMPTY_STATE while the
     * raw value is kept for writing.
     */
    class SavedState(
        private val superState: Parcelable?,
        val text: CharSequence?
    ) :
        AbsSavedState(superState ?: AbsSavedState.EMPTY_STATE) {

        constructor() : this(null, null)

        /**
         * The write order (parent state, then text) must match the read order in createFromParcel,
         * or restore reads the wrong data.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            TextUtils.writeToParcel(text, out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false

            if (superState != other.superState) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = superState?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SavedState(state=$superState, text=$text)"
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            /**
             * Reads in the same order writeToParcel wrote, using this class's loader to rebuild
             * the parent state.
             */
            override fun createFromParcel(`in`: Parcel): SavedState {
                return SavedState(
                    `in`.readParcelable(SavedState::class.java.classLoader),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
