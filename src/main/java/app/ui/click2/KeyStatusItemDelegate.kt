/*
 * Builds the delegate that renders SellerCommonDetailsKeyStatusItem rows from the keystatus_item
 * layout. Binding sets one spoken description for the key and status on the container and writes
 * the key text. It then fills the WcpTag from the status name and the tag style's background and
 * text style.
 */
package app.ui.click2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.KeyStatusItemBinding
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction
import glass.platform.design.components.WcpTag
import app.styledtext.StringsHelper
import views.ViewFinder

fun keyStatusDelegate(): BindingDelegate<SellerCommonDetailsKeyStatusItem, KeyStatusItemBinding, BindingViewHolder<SellerCommonDetailsKeyStatusItem, KeyStatusItemBinding>> = BindingDelegate(SellerCommonDetailsKeyStatusItem::class.java, { inflater, parent ->
    val rootView = inflater.inflate(R.layout.keystatus_item, parent, false)
    val tagKeyView = ViewFinder.find(R.id.tag_key_view, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tag_key_view))
    val tag = ViewFinder.find(R.id.tag, rootView) as WcpTag?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tag))
    // The root layout is passed twice, so the binding's root and its container are the same view.
    val layout = rootView as ConstraintLayout
    val viewHolder = KeyStatusItemBinding(
        layout,
        tagKeyView,
        tag,
        layout
    )
    viewHolder
}, { holder, viewHolder, element ->

    val keyToUse = element.tagKey
    val valueToUse = element.statusName

    // A null key or value becomes the text "null" through toString.
    viewHolder.container.contentDescription = StringsHelper.getFormatted(
        R.string.aria_key_value,
        "key" to keyToUse.toString(),
        "value" to valueToUse.toString()
    )

    viewHolder.tagKeyView.text = keyToUse

    // The tag is updated only when both the status name and the style exist; otherwise it is left
    // untouched.
    if(valueToUse != null && element.statusTag != null){
        with(viewHolder.tag) {
            setValues(
                element.icon?.getTitleResId(this.context),
                valueToUse,
                element.statusTag.backgroundRes,
                element.statusTag.textStyle
            )
        }
    }

}, ContextNullFunction)
