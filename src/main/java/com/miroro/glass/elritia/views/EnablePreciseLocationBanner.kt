/*
 * A banner asking the user to enable precise location, with primary and secondary buttons, a
 * dismiss icon and a title. It inflates its layout into itself, verifies the four views and keeps
 * the root and both buttons in a binding. The two buttons get listener classes given this banner,
 * while the dismiss icon calls onDismissClick.
 */
package com.miroro.glass.elritia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.elritia.R
import app.auth.binding.ViewTwoButtonBinding
import living.design.widget.Button
import app.scanner.ui.PreciseLocationPrimaryClickListener
import app.scanner.ui.PreciseLocationSecondaryClickListener
import views.ViewFinder

class EnablePreciseLocationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    internal val binding: ViewTwoButtonBinding

    /**
     * Both callbacks are no-ops until assigned.
     */
    var onEnableLocationClick: () -> Unit = {}
    var onDismissClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(
            R.layout.shoppable_enableble_preciselocation_banner,
            this
        )

        val primaryButton = (ViewFinder.find(R.id.primary_btn_text, this) as Button?)
        val secondaryButton = (ViewFinder.find(R.id.secondary_btn_text, this) as Button?)
        val dismissButton = (ViewFinder.find(R.id.banner_dismiss, this) as ImageView?)
        val bannerTitle = (ViewFinder.find(R.id.banner_title, this) as TextView?)

        // The views are checked in the order primary, secondary, dismiss, title, and the exception
        // names the first missing ID. The title is only checked, not kept in the binding.
        if (primaryButton == null || secondaryButton == null || dismissButton == null || bannerTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    when {
                        primaryButton == null -> R.id.primary_btn_text
                        secondaryButton == null -> R.id.secondary_btn_text
                        dismissButton == null -> R.id.banner_dismiss
                        else -> R.id.banner_title
                    }
                )
            )
        }

        binding = ViewTwoButtonBinding(
            this,
            primaryButton,
            secondaryButton
        )


        // The same pixel padding is applied to all four sides.
        val padding = context.resources.getDimensionPixelSize(R.dimen.banner_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(context.getColor(R.color.banner_background))

        primaryButton.setOnClickListener(PreciseLocationPrimaryClickListener(this))
        secondaryButton.setOnClickListener(PreciseLocationSecondaryClickListener(this))
        // The lambda reads onDismissClick at click time, so a callback assigned after init still
        // runs.
        dismissButton.setOnClickListener { onDismissClick() }
    }
}
