/*
 * A vertical stack of four BenefitEligibilityBadge slots, filled in order from a list. The
 * constructor inflates the layout and resolves all four slots, throwing NullPointerException
 * naming the first one that is missing, then keeps them in a binding. setBadges hides the whole
 * container for an empty list. For a non-empty list it first hides every slot, then passes each of
 * the first four items to bindBadge, which shows that slot with an empty label and logs a
 * diagnostic event. Items past the fourth only produce a log event each.
 */
package com.miroro.glass.ui.product.tile.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import badgemodel.BenefitBadge
import bindings.BenefitEligibilityBadgeContainerBinding
import com.miroro.android.seller.R
import views.ViewFinder
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import app.module3.ApiRegistry

public class BenefitEligibilityBadgeContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
   val binding: BenefitEligibilityBadgeContainerBinding

   init {
      LayoutInflater.from(context).inflate(R.layout.benefit_eligibility_badge_container, this)
      // Slots are resolved first to fourth, so the first absent slot decides which resource the
      // exception names.
      val firstBadge = ViewFinder.findChildView(R.id.first_badge, this) as BenefitEligibilityBadge?
      if (firstBadge != null) {
         val secondBadge = ViewFinder.findChildView(R.id.second_badge, this) as BenefitEligibilityBadge?
         if (secondBadge != null) {
            val thirdBadge = ViewFinder.findChildView(R.id.third_badge, this) as BenefitEligibilityBadge?
            if (thirdBadge != null) {
               val fourthBadge = ViewFinder.findChildView(R.id.fourth_badge, this) as BenefitEligibilityBadge?
               if (fourthBadge != null) {
                  this.binding = BenefitEligibilityBadgeContainerBinding(
                     this,
                     firstBadge,
                     secondBadge,
                     thirdBadge,
                     fourthBadge
                  )
                  this.setLayoutParams(LinearLayout.LayoutParams(-2, -2))
                  this.setGravity(16)
                  this.setOrientation(1)
               } else {
                  throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(R.id.fourth_badge))
               }
            } else {
               throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(R.id.third_badge))
            }
         } else {
            throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(R.id.second_badge))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(R.id.first_badge))
      }
   }

   /**
    * Shows the slot with its label hidden, because setText(null) hides the text view, and logs one
    * event for each slot bound.
    */
   private fun bindBadge(badge: BenefitEligibilityBadge, item: BenefitBadge) {
      badge.setVisibility(View.VISIBLE)
      badge.setText(null)
      ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                  "BENEFIT_ELIGIBILITY_BADGE",
                  DiagnosticMetaData(
                     EventSource.SHARED_COMPONENTS,
                     "BENEFIT_ELIGIBILITY_BADGE"
                  ),
                  "Images provided can be only a Resource Id or a URL."
               )
   }

   public fun setBadges(benefitBadgeList: List<BenefitBadge>) {
      // An empty list hides the whole container; a non-empty list makes it visible again.
      if (benefitBadgeList.isEmpty()) {
         // The slots keep whatever visibility they had; they are reset only when a non-empty list
         // arrives.
         this.setVisibility(View.GONE)
      } else {
         this.setVisibility(View.VISIBLE)
         // Every slot is reset to hidden before binding, so slots shown by an earlier, longer list
         // do not stay visible. For example, four items followed by two leaves the third and
         // fourth slots hidden.
         this.binding.firstBadge.setVisibility(View.GONE)
         this.binding.secondBadge.setVisibility(View.GONE)
         this.binding.thirdBadge.setVisibility(View.GONE)
         this.binding.fourthBadge.setVisibility(View.GONE)

         // With six items, indices 0 to 3 bind the four slots and indices 4 and 5 each log one
         // "Max size" event, so two events are logged.
         benefitBadgeList.forEachIndexed { index, item ->
            when (index) {
               0 -> bindBadge(this.binding.firstBadge, item)
               1 -> bindBadge(this.binding.secondBadge, item)
               2 -> bindBadge(this.binding.thirdBadge, item)
               3 -> bindBadge(this.binding.fourthBadge, item)
               else -> ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                  "BENEFIT_ELIGIBILITY_BADGE",
                  DiagnosticMetaData(EventSource.SHARED_COMPONENTS, "BENEFIT_ELIGIBILITY_BADGE"),
                  "Max size for BenefitEligibilityBadge array exceeded."
               )
            }
         }
      }
   }
}
