/*
 * Builds the delegate that renders SellerCommonDetailsKeyValueItem rows from the key_value_item
 * layout. Binding sets one key/value description on the container, configures the info icon and
 * picks either the plain or the bold label view. It then applies the optional colors and finally
 * sets the value text, preferring spannableText. The order of the color steps matters, because the
 * info icon can be tinted twice.
 */
package app.ui.click2

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityDelegateHelper
import app.bindings.views.KeyValueItemBinding
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction
import app.styledtext.StringsHelper
import views.ViewFinder

fun keyValueDelegate(): BindingDelegate<SellerCommonDetailsKeyValueItem, KeyValueItemBinding, BindingViewHolder<SellerCommonDetailsKeyValueItem, KeyValueItemBinding>> = BindingDelegate(SellerCommonDetailsKeyValueItem::class.java, { inflater, parent ->
    val rootView = inflater.inflate(R.layout.key_value_item, parent, false)
    val infoIcon = ViewFinder.find(R.id.info_icon, rootView) as ImageView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.info_icon))
    val label = ViewFinder.find(R.id.label, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.label))
    val boldLabel = ViewFinder.find(R.id.bold_label, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bold_label))
    val value = ViewFinder.find(R.id.value, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.value))
    val layout = rootView as ConstraintLayout
    // layout appears twice: it is both the binding root and the container that gets the row's
    // content description.
    val viewHolder = KeyValueItemBinding(
        layout,
        infoIcon,
        label,
        boldLabel,
        value,
        layout
    )
    viewHolder
}, { holder, viewHolder, element ->

    val valueText = element.value
    viewHolder.container.contentDescription = StringsHelper.getFormatted(
        R.string.aria_key_value,
        "key" to element.label.toString(),
        "value" to valueText.toString()
    )

    viewHolder.infoIcon.run {
        // The description is set even when the icon is hidden, and a listener is attached only
        // when onInfoIconClick is non-null.
        visibility = if (element.showInfoIcon) View.VISIBLE else View.GONE
        contentDescription = StringsHelper.getFormatted(
            R.string.aria_information,
            "value" to element.infoIconLabel.toString()
        )
        element.onInfoIconClick?.let {
            setOnClickListener(InvokeClickListener(it))
        }
    }

    val labelText = element.label
    // After this branch exactly one of label and boldLabel is visible, and it holds the label
    // text.
    if (element.isBoldLabel) {
        viewHolder.boldLabel.text = labelText
        viewHolder.label.visibility = View.GONE
        viewHolder.boldLabel.visibility = View.VISIBLE
    } else {
        viewHolder.label.text = labelText
        viewHolder.label.visibility = View.VISIBLE
        viewHolder.boldLabel.visibility = View.GONE
    }

    element.valueTextColor?.let { colorId ->
        viewHolder.value.setTextColor(viewHolder.value.resources.getColor(colorId, null))
    }

    // A label color tints both label views and the info icon.
    element.labelTextColor?.let { colorId ->
        val c = viewHolder.label.resources.getColor(colorId, null)
        viewHolder.label.setTextColor(c)
        viewHolder.boldLabel.setTextColor(c)
        viewHolder.infoIcon.setColorFilter(c)
    }

    // This step runs after the label color, so when both are set the icon ends up with
    // infoIconColor.
    element.infoIconColor?.let { colorId ->
        with(viewHolder.infoIcon) {
            val c = resources.getColor(colorId, null)
            setColorFilter(c)
        }
    }

    // Text view with link is being used
    element.spannableText?.let {
        // When spannableText is present, an AccessibilityInfoDelegate is installed on the
        // container through AccessibilityDelegateHelper.
        AccessibilityInfoDelegate().apply {
            AccessibilityDelegateHelper.setDelegate(viewHolder.container,this)
        }
        // LinkMovementMethod lets clickable spans in the value text respond to taps.
        viewHolder.value.movementMethod = LinkMovementMethod()

    }

    // For example, with both value and spannableText set, the spannable is shown while the
    // container description above still uses value.
    viewHolder.value.text = element.spannableText ?: element.value

}, ContextNullFunction)
