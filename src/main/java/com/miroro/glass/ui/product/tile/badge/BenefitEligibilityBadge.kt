/*
 * A badge view made of an icon and a label, both inflated from a layout when it is built. The
 * constructor finds the two child views and throws NullPointerException naming the missing one's
 * resource if either is absent. It then builds the binding and one image target whose callbacks
 * decide when the icon is shown or hidden. setIcon shows a drawable resource directly, setImage
 * sends a non-blank path to the image loader and lets that target handle the result, and setText
 * shows or hides the label. The binding and target are assigned only in init, so every setter
 * relies on construction having succeeded.
 */
package com.miroro.glass.ui.product.tile.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.BenefitEligibilityBadgeBinding
import com.miroro.android.seller.R
import views.ViewFinder
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import app.imageloader.CallbackTarget
import app.imageloader.ImageLoader
import app.imageloader.ImageRequest
import app.imageloader.ImageTarget
import imageloader.loadInto
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.text4.CharSequenceChecks
import viewutil.getResourceNameOrId
import viewutil.getThemeDimensionPixelSize

public class BenefitEligibilityBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), LogTagged {
   /**
    * Its tag backs TAG, which goes into the diagnostic metadata of both image callbacks.
    */
   val logger: Logger2 = Logger2("BenefitEligibilityBadge")
   val binding: BenefitEligibilityBadgeBinding

   /**
    * One target is shared by every setImage call and is bound to this badge, so the result of any
    * load lands on this badge's image view.
    */
   val imageCallback: ImageTarget

   public override val TAG: String
      get() {
         return this.logger.tag
      }

   init {
      LayoutInflater.from(context).inflate(R.layout.benefit_eligibility_badge, this)
      // The image view is looked up before the text view, so if both are missing the exception
      // names the image view's resource.
      val image = ViewFinder.findChildView(2131362266, this) as ImageView?
      if (image != null) {
         val text = ViewFinder.findChildView(2131362267, this) as TextView?
         if (text != null) {
            this.binding = BenefitEligibilityBadgeBinding(this, image, text)
            this.imageCallback = object : ImageTarget {
               // The icon is hidden while a load runs and only becomes visible again in
               // onLoadStarted, when a drawable arrives.
               override fun onStart() {
                  this@BenefitEligibilityBadge.binding.image.setVisibility(View.GONE)
               }

               override fun onLoadCleared() {
                  this@BenefitEligibilityBadge.binding.image.setVisibility(View.GONE)
               }

               // A failed load is only logged; visibility is not changed here and the drawable
               // argument is not used.
               override fun onLoadFailed(drawable: Drawable?) {
                  ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                              "benefit eligibility badge load error",
                              DiagnosticMetaData(
                                    EventSource.SHARED_COMPONENTS,
                                    this@BenefitEligibilityBadge.TAG
                              ),
                              "Benefit eligibility badge image failed to load"
                           )
               }

               // This is the only callback that shows the icon. It reports the drawable to the
               // image loader, tagged with the view's resource name or id, then makes the view
               // visible and sets the drawable.
               override fun onLoadStarted(drawable: Drawable) {
                  val badge: BenefitEligibilityBadge = this@BenefitEligibilityBadge
                  val badgeImage: ImageView = badge.binding.image
                  val metaData = DiagnosticMetaData(
                        EventSource.SHARED_COMPONENTS,
                        badge.TAG
                     )
                  val imageLoader: ImageLoader = ApiRegistry.getPlatformApi(ImageLoader::class.java)
                  val imageContext: Context = badgeImage.getContext()
                  val viewId: Int = badgeImage.getId()
                  imageLoader.showImage(
                     metaData.withExtras(
                        mapOf(
                              "viewId" to imageContext.getResources().getResourceNameOrId(viewId)
                           )
                     ),
                     "Badge image loaded successfully",
                     drawable,
                     null
                  )
                  badgeImage.setVisibility(View.VISIBLE)
                  badgeImage.setImageDrawable(drawable)
               }
            }
            // The height is read from a theme attribute, so the badge height follows the current
            // theme.
            this.setLayoutParams(LinearLayout.LayoutParams(-2, context.getThemeDimensionPixelSize(R.attr.textInputHelperDimensionPixelSize3)))
            this.setGravity(16)
            this.setOrientation(0)
         } else {
            throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(2131362267))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(2131362266))
      }
   }

   /**
    * This sets the drawable without going through imageCallback, so nothing is reported to the
    * image loader or logged.
    */
   public fun setIcon(resourceId: Int) {
      this.binding.image.setVisibility(View.VISIBLE)
      this.binding.image.setImageResource(resourceId)
   }

   public fun setImage(imagePath: String) {
      // For example, "   " trims to empty and hides the icon, while " a.png " counts as a path and
      // starts a load.
      val hasImage: Boolean = !imagePath.trim().isBlank()

      if (hasImage) {
         // The result goes to imageCallback instead of straight into the image view.
         this.binding.image.loadInto(imagePath) {
            target = CallbackTarget(this@BenefitEligibilityBadge.imageCallback)
         }
      } else {
         this.binding.image.setVisibility(View.GONE)
      }
   }

   public fun setText(programName: CharSequence?) {
      // A null programName counts as no text and hides the text view.
      val hasText: Boolean = programName != null && CharSequenceChecks.isNotBlank(programName.toString().trim())
      // For example, " Plus " counts as text and is shown untrimmed, while "  " hides the label.
      if (hasText) {
         this.binding.text.setVisibility(View.VISIBLE)
         this.binding.text.setText(programName)
      } else {
         this.binding.text.setVisibility(View.GONE)
      }
   }
}
