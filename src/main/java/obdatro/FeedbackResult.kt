/*
 * Closed set of feedback outcomes: a launch intent, a result intent, a bottom sheet built by a
 * factory function, or an empty overlay. Each case defines equality, hashing and text by hand, and
 * the sealed parent lets a when expression cover all four.
 */
package obdatro

import android.content.Intent
import androidx.fragment.app.DialogFragment

sealed class FeedbackResult {
  class ActivityResult2(val launchIntent:  Intent? = null) : FeedbackResult() {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ActivityResult2) return false
      // Intent does not override equals, so two results match only when they hold the same Intent
      // object or both hold null.
      if(launchIntent != (other.launchIntent)) return false
      return true
    }

    override fun hashCode(): Int {
      // A null intent hashes to 0, matching the null case that equals accepts.
      val base  = launchIntent?.hashCode()
      return base ?: 0
    }//fun hashCode() end

    override fun toString(): String {
      val sb = StringBuilder().append("ResultActivity")
      sb.append("(launchIntent=")
      sb.append(this.launchIntent)
      sb.append(")")
      return sb.toString()
    }

  }

  class ActivityResultOnResult(val resultIntent: Intent? = null) : FeedbackResult() {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ActivityResultOnResult) return false
      if(resultIntent != (other.resultIntent)) return false
      return true
    }

    override fun hashCode(): Int {
      val base  = resultIntent?.hashCode()
      return base ?: 0
    }

    override fun toString(): String {
      val sb = StringBuilder().append("ResultActivityOnResult")
      sb.append("(resultIntent=")
      sb.append(this.resultIntent)
      sb.append(")")
      return sb.toString()
    }

  }

  class BottomSheetResult
    (val bottomSheetDialogFragment: () -> DialogFragment) : FeedbackResult() {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is BottomSheetResult) return false
      // Equality uses the function object's own equals, which for a lambda is identity, so two
      // separately created lambdas do not match.
      if(bottomSheetDialogFragment != (other.bottomSheetDialogFragment)) return false
      return true
    }


    override fun hashCode(): Int {
      val highlights = bottomSheetDialogFragment
      return highlights.hashCode()
    }//fun hashCode() end

    override fun toString(): String {
      val sb = StringBuilder().append("ResultBottomSheet")
      sb.append("(bottomSheetDialogFragment=")
      sb.append(this.bottomSheetDialogFragment)
      sb.append(")")
      return sb.toString()
    }

  }

  class OverlayResult : FeedbackResult() {

    /**
     * Every OverlayResult equals every other and hashes to 0, since the case holds no state.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is OverlayResult) return false
      return true
    }

    override fun hashCode(): Int {
      return 0
    }

    override fun toString(): String {
      val sb = StringBuilder().append("ResultOverlay")
      sb.append("(overlayFragment=")
      sb.append("null")
      sb.append(")")
      return sb.toString()
    }

  }

}
