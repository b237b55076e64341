/*
 * Shows thumbs-up and thumbs-down buttons with their vote counts and redraws them from a
 * ThumbsUpDownViewState. State and controller are kept in a ViewStateHolder, and onStateChanged
 * reads only the new state to set the counts, the accessibility text and which icon looks
 * selected. Construction inflates the layout, installs a default controller, and then attaches
 * click listeners to both buttons.
 */
package com.miroro.glass.ui.shared.vote

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.glass.ui.shared.R
import databinding.ThumbsUpDownBinding
import forgotpassword.ThumbsClickListener
import androidx.core.content.ContextCompat
import app.styledtext.StringsHelper
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import viewutil.getThemeResourceId
import vote.ThumbsDownClickListener
import vote.ThumbsUpDownController
import vote.ThumbsUpDownViewController
import vote.ThumbsUpDownViewState
import vote.VoteType
import vote.VoteData

class ThumbsUpDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ViewComponent<ThumbsUpDownView, ThumbsUpDownViewState, ThumbsUpDownViewController> {

    /**
     * Holds the current state and controller, and every ViewComponent getter and setter below
     * forwards to it.
     */
    private val viewStateHolder = ViewStateHolder<ThumbsUpDownView, ThumbsUpDownViewState, ThumbsUpDownViewController>()

    /**
     * Each icon is loaded only on first use. Selected icons come from fixed drawables, while
     * unselected ones are resolved through a theme attribute, so they follow the current theme.
     */
    private val selectedThumbsUpDrawable: Lazy<Drawable?> = lazy { ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_glass) }
    private val unselectedThumbsUpDrawable: Lazy<Drawable?> = lazy { ContextCompat.getDrawable(context, context.getThemeResourceId(R.attr.ic_thumb_up)) }
    private val selectedThumbsDownDrawable: Lazy<Drawable?> = lazy { ContextCompat.getDrawable(context, R.drawable.ic_thumbs_down_glass) }
    private val unselectedThumbsDownDrawable: Lazy<Drawable?> = lazy { ContextCompat.getDrawable(context, context.getThemeResourceId(R.attr.ic_thumb_down)) }

    /**
     * Initializers run in declaration order, so the layout is inflated and attached here before
     * the init block sets listeners on its buttons.
     */
    internal val binding: ThumbsUpDownBinding = ThumbsUpDownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val initialVote = VoteType.THUMBS_UP
        // A new controller is installed at construction, and callers can replace it through
        // setThumbsUpDownController.
        setThumbsUpDownController(ThumbsUpDownController<VoteData>())
        binding.thumbsUp.setOnClickListener(ThumbsClickListener(this, 1))
        binding.thumbsDown.setOnClickListener(ThumbsDownClickListener(this))
    }

    override fun onStateChanged(oldState: ThumbsUpDownViewState, newState: ThumbsUpDownViewState) {
        // The first component is skipped and upCount is read by name instead. downCount and state
        // are the second and third components.
        val (_, downCount, state) = newState
        binding.thumbsUpVoteCount.text = newState.upCount.toString()
        binding.thumbsDownVoteCount.text = downCount.toString()

        binding.thumbsUp.contentDescription = StringsHelper.getString(R.string.pdp_review_vote_thumbs_up_button_content_description)
        binding.thumbsDown.contentDescription = StringsHelper.getString(R.string.pdp_review_vote_thumbs_down_button_content_description)
        // The count descriptions use the same numbers that are displayed, so an upCount of 12
        // gives a description formatted with count 12.
        binding.thumbsUpVoteCount.contentDescription = StringsHelper.getFormatted(R.string.pdp_review_vote_thumbs_up_vote_count_content_description, "count" to newState.upCount)
        binding.thumbsDownVoteCount.contentDescription = StringsHelper.getFormatted(R.string.pdp_review_vote_thumbs_down_vote_count_content_description, "count" to downCount)

        // The icons are chosen by the enum position of state, not its name, so reordering the enum
        // changes which branch runs. Any ordinal above 2 leaves both icons as they were.
        when (state.ordinal) {
            // thumbs up selected
            0 -> {
                binding.thumbsUp.setImageDrawable(selectedThumbsUpDrawable.value)
                binding.thumbsDown.setImageDrawable(unselectedThumbsDownDrawable.value)
            }

            // thumbs down selected
            1 -> {
                binding.thumbsDown.setImageDrawable(selectedThumbsDownDrawable.value)
                binding.thumbsUp.setImageDrawable(unselectedThumbsUpDrawable.value)
            }

            // neither selected
            2 -> {
                binding.thumbsUp.setImageDrawable(unselectedThumbsUpDrawable.value)
                binding.thumbsDown.setImageDrawable(unselectedThumbsDownDrawable.value)
            }
        }
    }

    override fun getViewState(): ThumbsUpDownViewState? = viewStateHolder.viewState

    override fun getViewController(): ThumbsUpDownViewController? = viewStateHolder.controller

    override fun setViewController(view: ThumbsUpDownView, controller: ThumbsUpDownViewController?) {
        viewStateHolder.setViewController(view, controller)
    }

    override fun setViewState(viewState: ThumbsUpDownViewState?) {
        viewStateHolder.setViewState(viewState)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    /**
     * Passes this view as both the component and the view argument to the state holder.
     */
    fun setThumbsUpDownController(controller: ThumbsUpDownViewController?) {
        setViewController(this, controller)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
