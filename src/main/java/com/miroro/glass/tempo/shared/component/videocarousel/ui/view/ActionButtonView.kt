/*
 * Inflates a layout holding one image button, wraps it in a binding, and lets a caller wire that
 * button's click handling through setupButtons. The init block builds the binding once;
 * setupButtons then stores the coroutine scope and hands every callback, the optional tile and
 * this view to ActionButtonClickListener. Clicks do nothing until setupButtons has been called.
 */
package com.miroro.glass.tempo.shared.component.videocarousel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.assist.BaseMetaDataConfig as TempoAnalyticsMetadata
import bindingutil.ViewFinder
import com.miroro.android.seller.R
import databinding.ActionButtonViewBinding
import kotlinx.coroutines.CoroutineScope
import accessibility3.ActionButtonClickListener
import app.tracking3.VideoCarouselTile

class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    internal val binding: ActionButtonViewBinding
    /**
     * Null until setupButtons runs, and replaced by each later call, including with null.
     */
    private var scope: CoroutineScope? = null

    init {
        // Inflated without attaching, then added explicitly, so the layout's root becomes a child
        // of this view and is the search root for the button below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.action_button_view, this, false)
        addView(rootView)
        // Fails fast with the resource name when the layout lacks close_button, so the binding is
        // never built with a missing button.
        val button = ViewFinder.findChildViewById<ImageButton>(R.id.close_button, rootView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.close_button)
            )
        // The cast requires the layout's root element to be a ConstraintLayout, otherwise
        // construction throws ClassCastException.
        binding = ActionButtonViewBinding(rootView as ConstraintLayout, button)
    }

    fun setupButtons(
        videoCarouselTile: VideoCarouselTile? = null,
        scope: CoroutineScope? = null,
        onClosedCaptionsUpdateCallback: (Boolean) -> Unit,
        onSwipeControlUpdateCallback: (Boolean) -> Unit,
        tempoAnalyticsMetadata: TempoAnalyticsMetadata? = null,
        onMoreClickAnalytics: (View) -> Unit = {},
        onOverlayViewAnalytics: (Fragment) -> Unit = {},
        onClosedCaptionsButtonClickAnalytics: (Boolean) -> Unit,
        onSwipeControlsButtonClickAnalytics: (Boolean) -> Unit,
        onMoreDialogCloseButtonClickAnalytics: () -> Unit,
    ) {
        this.scope = scope
        // Each call replaces any earlier listener; the listener also receives this view and a tile
        // that may be null.
        binding.closeButton.setOnClickListener(
            ActionButtonClickListener(
                onMoreClickAnalytics, this, videoCarouselTile,
                onClosedCaptionsUpdateCallback, onSwipeControlUpdateCallback,
                onClosedCaptionsButtonClickAnalytics, onSwipeControlsButtonClickAnalytics,
                onMoreDialogCloseButtonClickAnalytics, onOverlayViewAnalytics,
            )
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
