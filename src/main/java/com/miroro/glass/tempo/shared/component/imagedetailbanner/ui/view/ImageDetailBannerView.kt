/*
 * A ConstraintLayout that inflates its layout into itself and collects the heading, subheading and
 * image children into a TitleBinding during construction, failing at once if any child is absent.
 * setData passes a ThemeFeatureBinding to setUiData and then to setUiVisibility.
 */
package com.miroro.glass.tempo.shared.component.imagedetailbanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.theme.ThemeFeatureBinding
import app.view.binding.TitleBinding
import spacing.SpacingResolver
import spacing.SpacingToken
import views.ViewFinder

class ImageDetailBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved from the spacing token on the first read of cornerRadius, which needs the context,
     * and reused afterwards.
     */
    private val cornerRadiusLazy = lazy { SpacingResolver.resolve(context, SpacingToken.Spacing8dp) }
    private val cornerRadius: Int
        get() = cornerRadiusLazy.value

    val binding: TitleBinding

    init {
        // Must run before the lookups below; with this view as root, the inflated children are
        // attached to the view itself.
        LayoutInflater.from(context).inflate(R.layout.include_image_detail_banner, this)

        binding = TitleBinding(
            this,
            ViewFinder.findChildViewById(R.id.imageDetailHeading, this) as TextView?
                ?: missingView(R.id.imageDetailHeading),
            ViewFinder.findChildViewById(R.id.imageDetailSubheading, this) as TextView?
                ?: missingView(R.id.imageDetailSubheading),
            ViewFinder.findChildViewById(R.id.imageDetailImage, this) as AppCompatImageView?
                ?: missingView(R.id.imageDetailImage)
        )
    }

    /**
     * Returning Nothing lets it stand on the right of ?: so each binding argument is non-null; the
     * message gives the id's resource name.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    private fun setUiData(module: ThemeFeatureBinding) {
        throw NullPointerException()
    }

    private fun setUiVisibility(module: ThemeFeatureBinding) {
        val title = binding.title
        throw NullPointerException()
    }

    fun setData(module: ThemeFeatureBinding) {
        setUiData(module)
        setUiVisibility(module)
    }
}
