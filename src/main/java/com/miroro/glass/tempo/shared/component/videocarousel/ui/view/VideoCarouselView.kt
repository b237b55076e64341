/*
 * Inflates the carousel layout straight into itself, finds four required child views and wraps
 * them with this view in a binding. Callers drive behaviour by assigning the public player hooks
 * and click callbacks, which default to no-ops except getPlayerResource, which starts null. scope
 * is lateinit, so reading it before a caller assigns it throws
 * UninitializedPropertyAccessException. Construction ends by marking the title as an accessibility
 * heading and applying vertical padding.
 */
package com.miroro.glass.tempo.shared.component.videocarousel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindingutil.ViewFinder
import com.google.android.exoplayer2.ExoPlayer
import com.miroro.android.seller.R
import databinding.VideoCarouselViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import living.design.widget.Button
import model.VideoCarousel
import app.tracking3.VideoCarouselTile
import player.VideoPlayerSource
import androidx.core.view.ViewCompat as ViewUtils

/**
 * Scrollable carousel containing different video artifacts.
 */
class VideoCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    internal val binding: VideoCarouselViewBinding
    var releasePlayerResource: (VideoPlayerSource) -> Unit = {}
    var getPlayerResource: ((VideoPlayerSource) -> ExoPlayer)? = null
    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber takes
     * the value, and values emitted while nobody collects are lost.
     */
    var exoPlayerSharedFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    lateinit var scope: CoroutineScope
    var videoTileClick: (VideoCarouselTile) -> Unit = {}
    var onClosedCaptionsClick: (VideoCarouselTile, Boolean) -> Unit = { _, _ -> }
    var onPlayPauseClick: (VideoCarouselTile, Boolean) -> Unit = { _, _ -> }
    var onSoundClick: (VideoCarouselTile, Boolean) -> Unit = { _, _ -> }

    init {
        // Passing this as the parent attaches the inflated children directly, so the lookups below
        // search from this view.
        LayoutInflater.from(context).inflate(R.layout.video_carousel_view, this)
        val button = ViewFinder.findChildViewById<Button>(2131365527, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131365527)
            )
        // Each required child throws NullPointerException with its resource name if the layout
        // lacks it, so the binding never holds a missing view.
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(R.id.recycler_view, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.recycler_view)
            )
        val descriptionView = ViewFinder.findChildViewById<TextView>(R.id.description_view, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.description_view)
            )
        val titleView = ViewFinder.findChildViewById<TextView>(R.id.title_view, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.title_view)
            )
        binding = VideoCarouselViewBinding(
            this,
            button,
            recyclerView,
            descriptionView,
            titleView
        )
        // getDimension returns pixels as a float and toInt truncates, so 12.75 px becomes 12.
        val spacingMd = context.resources.getDimension(R.dimen.video_carousel_view_spacing_md).toInt()
        ViewUtils.setAccessibilityHeading(titleView, true)
        // Replaces any padding set through XML attributes, leaving left and right at zero and
        // using the same value for top and bottom.
        setPadding(0, spacingMd, 0, spacingMd)
    }

    fun setCarousel(carousel: VideoCarousel) {
        throw NullPointerException()
    }

    private fun setAdapter(videoCarousel: VideoCarousel) {
        throw NullPointerException()
    }
}
