/*
 * A form view for writing a seller message: it inflates its layout into itself, binds the message
 * area, template dropdown field and tag button, and lets the host attach callbacks for template
 * selection, tag insertion and sending. The host wires the dropdown and tag actions through the
 * two setClick methods, then fills the form with setDropDownText and setTemplateToMessageBody.
 * sendMessage checks the text, and it either shows an error on the message area or passes the text
 * to onSendMessageClicked. Any edit to the text clears that error again.
 */
package com.miroro.glass.seller.messagecenter.ui.composeMessage

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SellerMessageCenterWriteMessageBinding
import app.listeners.DebouncedClickUtils
import app.seller.util.TextFieldAccessibility
import app.styledtext.StringsHelper
import accessibility2.ButtonAccessibilityDelegate
import accessibility.AccessibilityDelegateHelper
import seller.messagecenter.listeners2.MessageClickListener
import seller.messagecenter.listeners2.ParentTouchListener
import seller.messagecenter.listeners2.ReplyBoxFocusListener
import seller.messagecenter.listeners2.TagClickListener
import seller.messagecenter.listeners2.WriteBlockClickListener
import seller.messagecenter.listeners2.WriteMessageClickListener
import living.design.widget.Button
import living.design.widget.textfield.TextArea
import living.design.widget.textfield.TextField

/**
 * The message field gets a touch listener while this class does not override performClick, and
 * lint flags that pattern.
 */
@SuppressLint("ClickableViewAccessibility")
class SellerMessageCenterWriteMessageBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onSelectTemplate: ((String) -> Unit)? = null
    /**
     * Called only when sendMessage finds non-blank text. If it is null, sending just clears focus.
     */
    var onSendMessageClicked: ((String) -> Unit)? = null
    /**
     * Assigned in init right after inflation, before setBindingViews reads it, so that order must
     * stay.
     */
    var binding: SellerMessageCenterWriteMessageBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        inflate(context)
        // bind looks the child views up on this, so inflate must run first to attach them.
        binding = SellerMessageCenterWriteMessageBinding.bind(this)
        setBindingViews(context)
        binding.messageArea.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing removes the error that sendMessage shows for blank input.
                binding.messageArea.error = null

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.messageArea.editText.onFocusChangeListener=ReplyBoxFocusListener(this)

        binding.messageArea.editText.setOnTouchListener(ParentTouchListener())
        TextFieldAccessibility.setAccessibilityLabel(binding.dropDownField,StringsHelper.getString(R.string.seller_accessibility_select_drop_down_empty))


    }

    private fun inflate(context: Context) {
        // this is the root and the views are attached to it, which is what bind on this expects.
        LayoutInflater.from(context).inflate(R.layout.seller_message_center_write_message, this)
    }

    private fun setBindingViews(context: Context) {
        DebouncedClickUtils.setDebouncedClickListener(binding.messageArea.editText,MessageClickListener())
        TextFieldAccessibility.setAccessibilityLabel(binding.dropDownField,StringsHelper.getString(R.string.seller_accessibility_select_drop_down_empty))
        AccessibilityDelegateHelper.setDelegate(binding.button,ButtonAccessibilityDelegate())
    }

    fun sendMessage() {
        // null, empty and whitespace-only text are all rejected, so "   " also shows the error.
        if (binding.messageArea.editText.text.isNullOrBlank()) {
            binding.messageArea.requestFocus()
            // Also moves accessibility focus, so a screen reader lands on the field that gets the
            // error next.
            binding.messageArea.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            binding.messageArea.error = StringsHelper.getString(R.string.seller_template_description_error)
        } else {
            // The text is left in place; clearMessage is the separate call that empties it.
            binding.messageArea.editText.clearFocus()
            onSendMessageClicked?.invoke(binding.messageArea.editText.text.toString())
        }
    }

    fun clearMessage() {
        // Safe call because text may be null. Clearing the Editable in place fires the
        // TextWatcher, which also removes any error.
        binding.messageArea.editText.text?.clear()
    }

    fun setClickDropDownAction(onSelect: () -> Unit) {
        binding.dropDownField.apply {
            // Without touch-mode focus, the first tap counts as a click instead of only focusing
            // the field.
            isFocusableInTouchMode = false
            // A tap on the field's text and a tap on its icon both lead to the same onSelect.
            DebouncedClickUtils.setDebouncedClickListener(editText,WriteMessageClickListener(0, this@SellerMessageCenterWriteMessageBlock, onSelect))
            configureAsDropdown()
            setIconClickListener(WriteBlockClickListener(this@SellerMessageCenterWriteMessageBlock, onSelect))
        }
    }

    fun setClickInsertTagAction(onSelect: () -> Unit){
        binding.button.apply {
            isFocusableInTouchMode = false
            DebouncedClickUtils.setDebouncedClickListener(this,TagClickListener(onSelect))
        }
    }

    fun setDropDownText(text: String) {
        binding.dropDownField.apply {
            // This only changes the dropdown's displayed text. The message body is filled by
            // setTemplateToMessageBody.
            editText.setText(text)
        }
    }

    fun setTemplateToMessageBody(templateBody: String) {
        binding.messageArea.apply {
            editText.setText(templateBody)
            // Leaves the message area enabled once a template body has been inserted.
            this.isEnabled = true
        }
    }

}
