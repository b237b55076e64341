/*
 * Binds one help-config row. It casts the untyped binding and item, then fills in three things:
 * the row's content description from the label and a selected or not-selected word, the label
 * text, and the tick's visibility from `enabled`. It also sets the icon when settings exist. The
 * companion object is a typed `Function3` that forwards to one shared untyped instance, so typed
 * and untyped callers run the same binding code.
 */
package app.focus

import android.view.View
import app.bindings.views.ItemViewBinding
import app.styledtext.StringsHelper
import com.miroro.glass.seller.R
import kotlin.jvm.internal.Lambda
import seller.help.config.HelpConfig
import ui.binding2.BindingViewHolder

class SellerFeedItemBinder(arity: Int) : Lambda<Any>(arity), Function3<Any?, Any?, Any?, Any> {

    /**
     * The holder is not used. The binding must be an `ItemViewBinding` and the item a
     * `HelpConfig`, or the casts throw `ClassCastException`.
     */
    override fun invoke(holder: Any?, binding: Any?, item: Any?): Any {
        val itemViewBinding = binding as ItemViewBinding
        val helpConfig = item as HelpConfig
        val selected = helpConfig.enabled
        itemViewBinding.itemContainer.setContentDescription(
            StringsHelper.getFormatted(
                R.string.plus_code_cd,
                "marketName" to helpConfig.label,
                "selection" to StringsHelper.getString(if (selected) R.string.just_selected else R.string.just_not_selected)
            )
        )
        itemViewBinding.marketName.setText(helpConfig.label)
        // `GONE` rather than `INVISIBLE`, so an unselected row's tick takes no space in the
        // layout.
        itemViewBinding.tickIcon.setVisibility(if (selected) View.VISIBLE else View.GONE)
        val settings = helpConfig.settings
        // When settings are null, the image view is left untouched and keeps whatever image it
        // already showed.
        if (settings != null) {
            val imageView = itemViewBinding.marketIcon
            imageView.setImageResource(settings.getTitleResId(imageView.context))
        }
        // Returns `Unit` to satisfy the untyped `Function3` return type of `Any`.
        return Unit
    }

    /**
     * The shared instance, also usable as a typed row binder (BindingDelegate's binder).
     */
    companion object : Function3<BindingViewHolder<HelpConfig, ItemViewBinding>, ItemViewBinding, HelpConfig, Unit> {
        @JvmField
        val binder = SellerFeedItemBinder(3)

        override fun invoke(holder: BindingViewHolder<HelpConfig, ItemViewBinding>, binding: ItemViewBinding, item: HelpConfig) {
            binder.invoke(holder, binding, item)
        }
    }
}
