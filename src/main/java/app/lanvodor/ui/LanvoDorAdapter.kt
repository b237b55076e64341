/*
 * Shows LanvoDorViewState items in a RecyclerView as story cards built from the lanvo_dor_story
 * layout. Lists submitted through ListAdapter are compared with DiffCallback. onCreateViewHolder
 * inflates the layout, looks up its views into a LanvoDorStoryBinding, and wraps that binding in a
 * ViewHolder together with the adapter's onBind callback. onBindViewHolder first lets that
 * callback fill the card from the state. It then sets accessibility based on whether the first CTA
 * button ended up visible: either one combined button description with the text views hidden from
 * accessibility, or plain per-view reading.
 */
package app.lanvodor.ui

import androidx.core.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.styledtext.StringsHelper
import app.view.binding.LanvoDorStoryBinding
import app.viewbinding.ViewBindingUtils
import com.miroro.android.seller.R
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState
import living.design.widget.Button
import living.design.widget.Card
import android.view.LayoutInflater

/**
 * The onBind callback is stored in each ViewHolder this adapter creates and is what fills the
 * card's views from a view state. The adapter itself only adds accessibility settings after it
 * runs.
 */
class LanvoDorAdapter(
    val onBind: (LanvoDorViewState, LanvoDorStoryBinding) -> Unit
) : ListAdapter<LanvoDorViewState, LanvoDorAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Both checks use the state's equals. Two states that differ in any compared field count
         * as different items, so DiffUtil reports a removal plus an insertion rather than an
         * in-place change.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<LanvoDorViewState>() {
            override fun areItemsTheSame(oldItem: LanvoDorViewState, newItem: LanvoDorViewState) = oldItem == newItem
            override fun areContentsTheSame(oldItem: LanvoDorViewState, newItem: LanvoDorViewState) = oldItem == newItem
        }
    }

    // Looks up every view of the card layout and fails on the first missing required one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the root's layout params be resolved.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lanvo_dor_story, parent, false)
        // The start guideline is optional: a null result goes straight into the binding without
        // failing.
        val startGuideline = ViewBindingUtils.findChildViewById(R.id.start_guideline, itemView) as Guideline?
        var missingId = 2131363157
        // missingId is set just before each required lookup. If a lookup returns null, the message
        // thrown at the end names that view's resource.
        val container = ViewBindingUtils.findChildViewById(2131363157, itemView) as ConstraintLayout?
        if (container != null) {
            missingId = R.id.label_2
            val label = ViewBindingUtils.findChildViewById(R.id.label_2, itemView) as TextView?
            if (label != null) {
                missingId = R.id.overlay
                val overlay = ViewBindingUtils.findChildViewById(R.id.overlay, itemView)
                if (overlay != null) {
                    val endGuideline = ViewBindingUtils.findChildViewById(R.id.end_guideline, itemView) as Guideline?
                    missingId = 2131363161
                    val image = ViewBindingUtils.findChildViewById(2131363161, itemView) as ImageView?
                    if (image != null) {
                        // Like the guidelines, the image barrier, text barrier and space are
                        // looked up without a null check and may be null in the binding.
                        val imageBarrier = ViewBindingUtils.findChildViewById(R.id.image_barrier, itemView) as Barrier?
                        missingId = 2131363164
                        // This guideline is only checked for presence; the found view is not kept
                        // or passed into the binding.
                        if ((ViewBindingUtils.findChildViewById(2131363164, itemView) as Guideline?) != null) {
                            missingId = R.id.cta_button1
                            val cta = ViewBindingUtils.findChildViewById(R.id.cta_button1, itemView) as Button?
                            if (cta != null) {
                                val textBarrier = ViewBindingUtils.findChildViewById(R.id.text_barrier_2, itemView) as Barrier?
                                missingId = R.id.eye_brow
                                val eyeBrow = ViewBindingUtils.findChildViewById(R.id.eye_brow, itemView) as TextView?
                                if (eyeBrow != null) {
                                    missingId = R.id.header
                                    val header = ViewBindingUtils.findChildViewById(R.id.header, itemView) as TextView?
                                    if (header != null) {
                                        missingId = 2131363169
                                        val icon = ViewBindingUtils.findChildViewById(2131363169, itemView) as ImageView?
                                        if (icon != null) {
                                            missingId = R.id.divider
                                            val divider = ViewBindingUtils.findChildViewById(R.id.divider, itemView)
                                            if (divider != null) {
                                                val space = ViewBindingUtils.findChildViewById(R.id.space, itemView) as Space?
                                                missingId = R.id.body
                                                val body = ViewBindingUtils.findChildViewById(R.id.body, itemView) as TextView?
                                                if (body != null) {
                                                    missingId = R.id.sub_header
                                                    val subHeader = ViewBindingUtils.findChildViewById(R.id.sub_header, itemView) as TextView?
                                                    if (subHeader != null) {
                                                        // The inflated root itself is cast to Card, so a
                                                        // layout whose root is not a Card throws
                                                        // ClassCastException here.
                                                        val card = itemView as Card
                                                        missingId = R.id.cta_button2
                                                        val ctaFallback = ViewBindingUtils.findChildViewById(R.id.cta_button2, itemView) as Button?
                                                        if (ctaFallback != null) {
                                                            missingId = R.id.cta_button3
                                                            val secondaryCta = ViewBindingUtils.findChildViewById(R.id.cta_button3, itemView) as Button?
                                                            if (secondaryCta != null) {
                                                                missingId = R.id.cta_button4
                                                                val tertiaryCta = ViewBindingUtils.findChildViewById(R.id.cta_button4, itemView) as Button?
                                                                if (tertiaryCta != null) {
                                                                    missingId = R.id.quaternary_cta
                                                                    val quaternaryCta = ViewBindingUtils.findChildViewById(R.id.quaternary_cta, itemView) as Button?
                                                                    if (quaternaryCta != null) {
                                                                        // The same Card instance fills both the root slot
                                                                        // and a later card slot of the binding.
                                                                        val binding = LanvoDorStoryBinding(
                                                                            card, startGuideline, container, label,
                                                                            overlay, endGuideline, image, cta, eyeBrow,
                                                                            header, icon, divider, body, subHeader,
                                                                            card, ctaFallback, secondaryCta, tertiaryCta,
                                                                            quaternaryCta
                                                                        )
                                                                        // This is the only successful exit. Any null lookup
                                                                        // falls out of the nested checks to the throw below.
                                                                        return ViewHolder(binding, onBind)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the header lookup fails, missingId still holds R.id.header, so the
        // message names that view. getResourceName throws Resources.NotFoundException for an id it
        // cannot resolve.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    /**
     * The count comes from the differ's current list rather than the submitted list, so both must
     * stay in step.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The callback runs before the accessibility code so that the visibility and text it sets are
     * what the checks below read.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With more than one item the position wraps around the list
        if (currentList.size > 1) {
            // The index is the position modulo the list size. For example, position 4 in a
            // three-item list would read index 1.
            holder.onBind(currentList[position % currentList.size], holder.binding)
        } else {
            // With a single item only position 0 is valid. An empty list is not bound, since the
            // item count is then zero.
            holder.onBind(currentList[position], holder.binding)
        }
        holder.binding.run {
            // A new delegate replaces any set on this recycled root by an earlier bind. It is
            // given both this adapter and the holder.
            ViewCompat.setAccessibilityDelegate(root, PageAccessibilityDelegate(this@LanvoDorAdapter, holder))
            // This decides between two accessibility modes from the visibility the onBind callback
            // left on the first CTA button.
            if (ctaButton1.visibility == View.VISIBLE) {
                // Fills the formatted string resource through its named keys cta, eyeBrow, header
                // and subHeader. In this branch the cta value is ctaButton1's text, so one focus
                // on the button reads the whole card.
                ctaButton1.contentDescription = StringsHelper.getFormatted(
                    R.string.lanvo_dor_content_description,
                    kotlin.Pair("cta", if (ctaButton1.visibility == View.VISIBLE) ctaButton1.text else ctaButton2.text),
                    kotlin.Pair("eyeBrow", eyeBrow.text),
                    kotlin.Pair("header", header.text),
                    kotlin.Pair("subHeader", subHeader.text)
                )
                // These texts are already part of the button description, so removing them from
                // accessibility stops a screen reader announcing them twice.
                eyeBrow.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                header.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                subHeader.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                // Without a visible first CTA, its description is just its own text.
                ctaButton1.contentDescription = ctaButton1.text
                // YES is set explicitly because a recycled holder may still carry NO from an
                // earlier bind that took the other branch.
                eyeBrow.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                header.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                subHeader.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Holds the binding and the callback for one item; the binding's root is the item view
     * RecyclerView recycles.
     */
    class ViewHolder(
        val binding: LanvoDorStoryBinding,
        val onBind: (LanvoDorViewState, LanvoDorStoryBinding) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

}
