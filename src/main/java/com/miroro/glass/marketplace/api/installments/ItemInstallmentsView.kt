/*
 * A custom ConstraintLayout that inflates its installments layout into itself. It then checks that
 * a text view, an icon and a button are present before exposing them through a binding object.
 */
package com.miroro.glass.marketplace.api.installments

import databinding.ItemInstallmentsViewRootBinding
import views.ViewLookup
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import living.design.widget.Button

class ItemInstallmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_installments_view, this) // 2131558624
    }

    /**
     * This is initialized after the init block because Kotlin runs initializers in declaration
     * order. If it were moved above the init block, the lookup would find no children and throw.
     */
    val binding: ItemInstallmentsViewRootBinding = bindViews()

    // Fails with the name of the first required child view that the inflated layout lacks
    private fun bindViews(): ItemInstallmentsViewRootBinding {
        var id = R.id.item_installments_text // 2131363521
        if (ViewLookup.findChildViewById<TextView>(id, this) != null) {
            id = R.id.view_installment_terms_icon // 2131363522
            if (ViewLookup.findChildViewById<ImageView>(id, this) != null) {
                id = R.id.view_installment_terms_text // 2131363523
                if (ViewLookup.findChildViewById<Button>(id, this) != null) {
                    return ItemInstallmentsViewRootBinding(this)
                }
            }
        }
        // Here id still holds the last ID that was checked. For example, it holds the icon's ID
        // when the text view exists but the icon does not.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
