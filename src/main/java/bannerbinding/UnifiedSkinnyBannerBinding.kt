package bannerbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miroro.android.seller.R

/** The views of layout/unified_skinny_banner.xml, as view binding gives them; the code builds it with named arguments. */
class UnifiedSkinnyBannerBinding(
    root: View,
    @JvmField val contentCompanion: ConstraintLayout,
    @JvmField val contentGuidelineBottom: Guideline,
    @JvmField val contentGuidelineTop: Guideline,
    @JvmField val backgroundImage: ImageView,
    @JvmField val ctaRecycler: RecyclerView,
    @JvmField val seeDetails: ImageView,
    @JvmField val skuImage: ImageView,
    @JvmField val title: TextView,
    @JvmField val titleWithPreposition: TextView,
) : ViewBinding {
    private val rootView: View = root

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): UnifiedSkinnyBannerBinding {
            inflater.inflate(R.layout.unified_skinny_banner, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(rootView: View): UnifiedSkinnyBannerBinding {
            val contentCompanion = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.content_companion)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.content_companion))
            val contentGuidelineBottom = ViewBindings.findChildViewById<Guideline>(rootView, R.id.content_guideline_bottom)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.content_guideline_bottom))
            val contentGuidelineTop = ViewBindings.findChildViewById<Guideline>(rootView, R.id.content_guideline_top)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.content_guideline_top))
            val backgroundImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tempo_rr_bg_img)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_bg_img))
            val ctaRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.tempo_rr_cta_recycler)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_cta_recycler))
            val seeDetails = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tempo_rr_see_details)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_see_details))
            val skuImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tempo_rr_sku_image)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_sku_image))
            val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.tempo_rr_title)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_title))
            val titleWithPreposition = ViewBindings.findChildViewById<TextView>(rootView, R.id.tempo_rr_title_with_preposition)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tempo_rr_title_with_preposition))
            return UnifiedSkinnyBannerBinding(rootView, contentCompanion, contentGuidelineBottom, contentGuidelineTop, backgroundImage, ctaRecycler, seeDetails, skuImage, title, titleWithPreposition)
        }
    }
}
