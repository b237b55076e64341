/*
 * Animator listener that acts only on the first end event, including ends reported through the
 * isReverse overload, which forwards here. On that end it runs onEnd, then invokes and clears
 * PXDoctorActivity.w0.
 */
package app.doctor.ui

import android.animation.Animator
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import kotlin.jvm.internal.Ref

internal class OnceAnimatorEndListener(
  private val flag: Ref.BooleanRef,
  private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {

  override fun onAnimationEnd(animation: Animator) {
    // flag is a BooleanRef, so setting it is visible to every holder of the same ref.
    if(!flag.element) {
      flag.element = true
      onEnd?.invoke()

      PXDoctorActivity.w0?.invoke()
      PXDoctorActivity.w0 = null
    }
  }

  override fun onAnimationEnd(animation: Animator, isReverse: Boolean) { onAnimationEnd(animation) }
  override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
