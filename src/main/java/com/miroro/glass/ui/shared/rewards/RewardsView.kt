/*
 * Shows one reward as a promotional block inside a LinearLayout that starts hidden. Each state
 * change reaches onViewStateChanged, which passes the RewardState to setReward. setReward picks a
 * builder by state subtype, gives the built block to the PromotionalView, and shows the view with
 * a click listener only when a reward is present. The controller and view state live in a
 * ViewStateHolder, and changing the controller through either setter first clears the shown
 * reward.
 */
package com.miroro.glass.ui.shared.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import bindings.RewardsViewBinding
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock
import com.miroro.glass.ui.shared.promotional.PromotionalView
import app.promo.dialog.LockedStateSetup
import app.promo.dialog.SelectedStateSetup
import app.promo.dialog.DefaultRewardsViewController
import app.promo.dialog.UnselectedStateSetup
import app.promo.dialog.RewardSectionBuilder
import app.promo.dialog.RewardState
import app.promo.dialog.RewardsClickListener
import app.promo.dialog.RewardsController
import app.promo.dialog.RewardsViewState
import app.promo.dialog.SelectedRewardBuilder
import app.styledtext.resolvedText
import styling.linkPaintFlag
import textutil.isNotNullOrBlank
import util.orFalse
import views.ViewFinder
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder
import app.promo.dialog.RewardsModel

class RewardsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):AbstractRewardsView(context, attrs, defStyleAttr){

    /**
     * Keeps the controller and the current view state; the overrides below only delegate to it,
     * casting on the way in.
     */
    private val stateHolder= ViewStateHolder<AbstractRewardsView,RewardsViewState,RewardsController>()
    @JvmField
    internal var reward:RewardState? = null

    override fun getViewController(): RewardsController  =stateHolder.controller
    override fun getViewState():RewardsViewState = stateHolder.viewState

    /**
     * A null argument, or one of another type, makes either cast throw before the holder is
     * reached.
     */
    override fun setViewController(companion: View?, controller: ViewController<*, *>?) {
        stateHolder.setViewController(companion as AbstractRewardsView,controller as RewardsController)
    }

    override fun setViewState(companion:ViewState?) =stateHolder.setViewState(companion as RewardsViewState)

    override fun setFollowWindowFocus(follow: Boolean) =stateHolder.setFollowWindowFocus(follow)

    private val binding: RewardsViewBinding

    internal val promotionalView: PromotionalView

    /**
     * Inflation must run first so the lookups can find the children. missingId follows the lookups
     * in order, so the exception names the first view not found: if the title exists but
     * reward_view does not, it names reward_view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rewards_view, this)
        // Remembers which required child view was looked up last, for the error message
        var missingId = R.id.selected_title
        val selectedTitle = ViewFinder.findChildView<TextView>(R.id.selected_title, this)
        var rewardView: PromotionalView? = null
        if (selectedTitle != null) {
            missingId = R.id.reward_view
            rewardView = ViewFinder.findChildView<PromotionalView>(R.id.reward_view, this)
        }
        if (selectedTitle == null || rewardView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = RewardsViewBinding(this, selectedTitle, rewardView)
        promotionalView = rewardView
    }

    /**
     * The PromotionalView holds this listener only while a reward is shown; a click on the block
     * reports true to onCheckedChange.
     */
    val blockListener = PromotionalView.PromotionalListener {
        onCheckedChange(true)
        if (reward != null) {
            getViewController()
        }
    }

    /**
     * It starts as a no-op; assign a function to be told when the block is clicked.
     */
    var onCheckedChange: (Boolean) -> Unit = {}

    /**
     * Kotlin runs initialisers in declaration order, so this block comes after binding,
     * promotionalView and blockListener are set; setting the controller calls setReward, which
     * uses all three.
     */
    init {
        visibility = View.GONE
        setRewardsViewController(DefaultRewardsViewController<RewardsModel>())
    }

    private fun setReward(reward: RewardState?) {
        this.reward = reward

        // Each RewardState subtype has its own setup or builder, and each result goes through
        // PromotionalBlock.buildGroup; a null state gives no block.
        val block:PromotionalBlock? = when (reward) {
            is RewardState.Locked -> LockedStateSetup(reward).let { PromotionalBlock.buildGroup(it)}
            is RewardState.Selected -> SelectedStateSetup(reward).let { PromotionalBlock.buildGroup(it) }
            is RewardState.Unselected -> UnselectedStateSetup(reward).let { PromotionalBlock.buildGroup(it)}
            is RewardState.SmallFlag -> SelectedRewardBuilder(reward).let { PromotionalBlock.buildGroup(it) }
            is RewardState.SpecialFlag -> RewardSectionBuilder(reward).let { PromotionalBlock.buildGroup(it) }
            null ->null
        }

        with(promotionalView) {
            this.block = block

            // A present reward makes the whole view visible and attaches the click listener; null
            // hides the view and removes the listener.
            if (reward != null) {
                this@RewardsView.visibility = View.VISIBLE
                listener = blockListener
            } else {
                this@RewardsView.visibility = View.GONE
                listener = null
            }
        }

        with(binding.selectedTitle) {
            val linksEnabled = null.orFalse()
            resolvedText = null
            visibility = if (null.isNotNullOrBlank()) View.VISIBLE else View.GONE
            isClickable = linksEnabled
            setPaintFlags(
                    if (linksEnabled) getPaintFlags() or linkPaintFlag
                    else getPaintFlags() and linkPaintFlag.inv()
            )

            if (null.isNotNullOrBlank() && linksEnabled) setOnClickListener(RewardsClickListener(this@RewardsView))
            else setOnClickListener(null)
        }
    }

    /**
     * The !! throws NullPointerException when the state itself is null; a non-null state whose
     * reward is null clears and hides the view.
     */
    override fun onViewStateChanged(viewState: RewardsViewState?) {
        setReward(viewState!!.state)

    }

    /**
     * Clearing first keeps the previous controller's reward from staying on screen.
     */
    fun setRewardsViewController(controller: RewardsController) {
        setReward(null)
        setViewController(this,controller)
    }

    /**
     * The view's controller in property form (the product tiles assign it); assigning clears the
     * shown reward as [setRewardsViewController] does, and null detaches the controller.
     */
    var rewardsViewController: RewardsController?
        get() = stateHolder.controller
        /**
         * Without this JVM name, the setter's JVM signature would clash with
         * setRewardsViewController(RewardsController).
         */
        @JvmName("assignRewardsViewController")
        set(value) {
            setReward(null)
            // Unlike setRewardsViewController, a null value goes to the holder directly and skips
            // the casting override.
            stateHolder.setViewController(this, value)
        }

}
