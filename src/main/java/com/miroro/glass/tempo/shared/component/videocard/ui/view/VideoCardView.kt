/*
 * A ConstraintLayout that inflates the video card layout into itself and binds its six required
 * child views once, during construction. It also holds a set of callbacks that outside code
 * assigns through public properties. Each callback starts as a no-op, so the card can call any of
 * them before a caller has set one.
 */
package com.miroro.glass.tempo.shared.component.videocard.ui.view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.VideoCardViewBinding
import com.miroro.glass.tempo.shared.component.videocard.viewstate.VideoMetaData as RewardModel
import com.google.android.exoplayer2.PlaybackException
import com.miroro.glass.video.analytics.VideoTrackingEvent
import com.miroro.glass.video.ui.view.VideoView
import living.design.widget.Button
import living.design.widget.Card

class VideoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These no-op defaults let each handler be invoked without a null check.
     */
    private var ctaClickHandler: (() -> Unit) = {}
    private var videoClickHandler: (() -> Unit) = {}
    private var closedCaptionsClickHandler: ((Boolean) -> Unit) = {}
    private var playPauseClickHandler: ((Boolean) -> Unit) = {}
    private var soundClickHandler: ((Boolean) -> Unit) = {}
    private var playbackErrorHandler: ((PlaybackException) -> Unit) = {}
    private var videoTrackingEventHandler: ((VideoTrackingEvent) -> Unit) = {}
    /**
     * This handler takes three values: a nullable String, a nullable RewardModel and a Long. It
     * also defaults to doing nothing.
     */
    private var fullScreenClickHandler: ((String?, RewardModel?, Long) -> Unit) = { _, _, _ -> }
    private var videoEndedCallback: (() -> Unit) = {}

    /**
     * Each public property has the type of its private backing field and reads or replaces it
     * directly; assigning a new lambda replaces the old one.
     */
    var onCtaClick
        get() = ctaClickHandler
        set(value) {
            ctaClickHandler = value
        }
    var onVideoClick
        get() = videoClickHandler
        set(value) {
            videoClickHandler = value
        }
    var onClosedCaptionsClick
        get() = closedCaptionsClickHandler
        set(value) {
            closedCaptionsClickHandler = value
        }
    var onPlayPauseClick
        get() = playPauseClickHandler
        set(value) {
            playPauseClickHandler = value
        }
    var onSoundClick
        get() = soundClickHandler
        set(value) {
            soundClickHandler = value
        }
    var onPlaybackError
        get() = playbackErrorHandler
        set(value) {
            playbackErrorHandler = value
        }
    var onVideoCustomTrackingEvent
        get() = videoTrackingEventHandler
        set(value) {
            videoTrackingEventHandler = value
        }
    var onFullScreenClick
        get() = fullScreenClickHandler
        set(value) {
            fullScreenClickHandler = value
        }
    var onVideoEndedCallback
        get() = videoEndedCallback
        set(value) {
            videoEndedCallback = value
        }

    /**
     * This is assigned exactly once, in init, and any missing child view makes construction throw
     * before the property can be read.
     */
    val binding: VideoCardViewBinding

    init {
        // The layout is attached to this view, which is why the lookups below search this for the
        // children.
        LayoutInflater.from(context).inflate(R.layout.tempo_shared_video_card_layout, this)
        // Child views are looked up in order; the id of the first one missing is reported
        var id = R.id.videoCardViewCTA
        // run yields null at the first lookup that fails. For example, if the offer text view is
        // missing, id still holds R.id.videoCardViewOfferText, and the exception names that
        // resource.
        binding = run {
            // A view that exists with the wrong class makes the cast throw ClassCastException
            // instead of giving null, so that case never reaches the missing-view message.
            val cta = ViewBindings.findChildViewById(this, id) as Button? ?: return@run null
            id = R.id.videoCardViewMainCard
            val mainCard = ViewBindings.findChildViewById(this, id) as Card? ?: return@run null
            id = R.id.videoCardViewFeatureText
            val featureText = ViewBindings.findChildViewById(this, id) as AppCompatTextView? ?: return@run null
            id = R.id.videoCardViewOfferText
            val offerText = ViewBindings.findChildViewById(this, id) as AppCompatTextView? ?: return@run null
            id = R.id.videoCardViewOfferDetailText
            val offerDetailText = ViewBindings.findChildViewById(this, id) as AppCompatTextView? ?: return@run null
            id = R.id.videoCardViewVideo
            val video = ViewBindings.findChildViewById(this, id) as VideoView? ?: return@run null
            // The arguments follow the order of the binding's constructor parameters, with the
            // root view first.
            VideoCardViewBinding(this, cta, mainCard, featureText, offerText, offerDetailText, video)
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
