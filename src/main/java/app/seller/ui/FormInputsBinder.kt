/*
 * Fills the add-offer form's five fields from data.formUiInputs, dispatching on each FormInputType
 * to set a label, text, error and listeners on the matching view in the binding. The alphanumeric,
 * decimal and price fields get a new text watcher on every bind. The inputWatchers map is shared
 * by all binds of this singleton, which lets the next bind remove the previous watcher of the same
 * EditText before setting text. A hasError flag runs through the loop, is passed to
 * requestAccessibilityFocus for each field in error, and is replaced by its result.
 */
package app.seller.ui

import accessibility.AccessibilityDelegateHelper
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import app.ui.binding.AddOfferFormBinding
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferFormInputs
import app.listeners.DebouncedClickUtils
import app.styledtext.StringsHelper
import app.seller.util.TextFieldAccessibility
import ui.binding2.BindingViewHolder

/**
 * Binds seller add offer form inputs
 */
object FormInputsBinder: (BindingViewHolder<SellerAddOfferFormInputs, AddOfferFormBinding>, AddOfferFormBinding, SellerAddOfferFormInputs) -> Unit{
    // Each field's watcher of its last bind; held weakly, since the watcher holds the field's views.
    private val inputWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()
    /**
     * Inputs are handled in list order, and that order decides which erroring field reaches
     * requestAccessibilityFocus first. If a type appears twice, its later entry overwrites the
     * same view.
     */
    override fun invoke(
        holder: BindingViewHolder<SellerAddOfferFormInputs, AddOfferFormBinding>,
        binding: AddOfferFormBinding,
        data: SellerAddOfferFormInputs
    ) {
        AccessibilityDelegateHelper.setDelegate(
            binding.footerText,
            AccessibilityLabelDelegate()
        )
        // Local to each bind, so every bind starts with no field in error.
        var hasError = false
        data.formUiInputs.forEach { input ->
            when (input) {
                is FormInputType.AlphaNumericInput -> {
                    val item = input.sellerFormTitleWithInputAlphaNumericItem
                    val title = item.title
                    val alphaNumericInput = binding.alphaNumericInput
                    alphaNumericInput.setLabel(title)
                    // remove() both drops the map entry and returns the old reference, so the map
                    // never holds two watchers for one EditText. On the first bind there is no
                    // entry and nothing is removed.
                    inputWatchers.remove(alphaNumericInput.editText)?.get()?.let { alphaNumericInput.editText.removeTextChangedListener(it) }
                    // The text is set while no watcher is attached, so binding does not echo
                    // userInput back through ctaUserInputAction.
                    alphaNumericInput.editText.setText(item.userInput)
                    val isError = item.isError
                    setErrorIfNeeded(
                        alphaNumericInput,
                        item.errorMessage,
                        isError
                    )
                    // Only erroring fields take part in the accessibility-focus hand-off.
                    if (isError) {
                        hasError = requestAccessibilityFocus(
                            alphaNumericInput,
                            isError,
                            hasError
                        )
                    }
                    // A new watcher is added on every bind; the watcher from the previous bind
                    // of the same field was removed before its text was set.
                    val alphaNumericWatcher = AlphaNumericTextWatcher(
                        binding,
                        item
                    )
                    // Recorded before it is attached, so the next bind can find and remove it.
                    inputWatchers[alphaNumericInput.editText] = WeakReference(alphaNumericWatcher)
                    alphaNumericInput.editText.addTextChangedListener(alphaNumericWatcher)
                }
                is FormInputType.DecimalInput -> {
                    val item = input.sellerFormTitleWithInputDecimalItem
                    val title = item.title
                    val decimalInput = binding.decimalInput
                    decimalInput.setLabel(title)

                    // Same detach, set, attach order as the alphanumeric field, so setText below
                    // runs neither DecimalTextWatcher validation nor its action.
                    inputWatchers.remove(decimalInput.editText)?.get()?.let { decimalInput.editText.removeTextChangedListener(it) }
                    decimalInput.editText.setText(item.userInput)
                    val isError = item.isError
                    setErrorIfNeeded(
                        decimalInput,
                        item.errorMessage,
                        isError
                    )
                    if (isError) {
                        hasError = requestAccessibilityFocus(
                            decimalInput,
                            isError,
                            hasError
                        )
                    }
                    // The also block records the new watcher in inputWatchers before
                    // addTextChangedListener receives it.
                    decimalInput.editText.addTextChangedListener(
                        DecimalTextWatcher(
                            binding,
                            item
                        ).also { inputWatchers[decimalInput.editText] = WeakReference(it) }
                    )
                }
                is FormInputType.PriceInput -> {
                    val item = input.sellerFormTitleWithInputPriceItem
                    val title = item.title
                    val priceInput = binding.priceInput
                    priceInput.setLabel(title)
                    val isError = item.isError
                    setErrorIfNeeded(
                        priceInput,
                        item.errorMessage,
                        isError
                    )
                    // An empty userInput is replaced by a default string resource, and that
                    // replacement is both what the field shows and what the cursor is placed
                    // after.
                    var text: String = item.userInput
                    if (text.isNullOrEmpty()) {
                        text = StringsHelper.getString(R.string.a11y_number_input_price_default)
                    }
                    // Detached after the text is chosen but still before setText, so
                    // PriceTextWatcher's reformatting does not run on the bound value.
                    inputWatchers.remove(priceInput.editText)?.get()?.let { priceInput.editText.removeTextChangedListener(it) }
                    priceInput.editText.setText(text)
                    if (isError) {
                        hasError = requestAccessibilityFocus(
                            priceInput,
                            isError,
                            hasError
                        )
                    }
                    // Puts the cursor at the end, e.g. after the 4 of "12.34", matching where
                    // PriceTextWatcher places it after each reformat.
                    priceInput.editText.setSelection(text.length)
                    // This watcher gets the price field itself as well as the binding, because it
                    // rewrites the field's text on each change.
                    priceInput.editText.addTextChangedListener(
                        PriceTextWatcher(
                            priceInput,
                            item,
                            binding
                        ).also { inputWatchers[priceInput.editText] = WeakReference(it) }
                    )
                }
                is FormInputType.SelectInput -> {
                    val item = input.sellerCommonFormTitleWithSelectItem
                    val title = item.title
                    val selectInput = binding.selectInput
                    selectInput.setLabel(title)
                    // This field gets no text watcher; its text is set straight from userInput.
                    selectInput.editText.setText(item.userInput)

                    TextFieldAccessibility.setAccessibilityLabel(selectInput, StringsHelper.getString(R.string.a11y_choose_category))

                    // An error shows only when the item is flagged and userInput still equals the
                    // default select string. For example, a flagged item whose userInput is a
                    // chosen category passes an empty error text.
                    val errorText =
                        if (item.isError && item.userInput == StringsHelper.getString(R.string.a11y_select_item_input_default)) {
                            if (item.isError) {
                                hasError = requestAccessibilityFocus(
                                    selectInput,
                                    item.isError,
                                    hasError
                                )
                            }
                            item.errorMessage
                        } else {
                            ""
                        }
                    selectInput.setError(errorText)

                    // One action object serves both the debounced tap on the text and the icon
                    // tap, so both call ctaSelectAction with the same options and field id.
                    val clickAction = SelectItemClickAction(item, selectInput)
                    DebouncedClickUtils.setDebouncedClickListener(selectInput.editText, ActionClickListener(clickAction))
                    selectInput.configureAsDropdown()
                    selectInput.setIconClickListener(AltActionClickListener(clickAction))
                }
                is FormInputType.StaticTextInput -> {
                    val item = input.sellerFormTitleWithStaticText
                    val title = item.title
                    val staticTextInput = binding.staticTextInput
                    staticTextInput.setLabel(title)
                    // Shows staticText rather than userInput, and no watcher or error is set for
                    // this field.
                    staticTextInput.editText.setText(item.staticText)

                    // The help icon may be absent; the lookup then returns null and only the
                    // field-level hint delegate below is set.
                    val helpIcon = staticTextInput.findViewById<View>(R.id.action_help_icon)
                    if (helpIcon != null) {
                        helpIcon.setAccessibilityDelegate(HideFromAccessibilityDelegate())
                    }

                    AccessibilityDelegateHelper.setDelegate(
                        staticTextInput,
                        AccessibilityHintDelegate()
                    )
                }
            }
        }
    }
}
