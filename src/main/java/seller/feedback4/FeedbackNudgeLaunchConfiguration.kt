package seller.feedback4

import app.context.DrawableSource

/**
 * Configuration for launching a prompt.
 *
 * @param delayTime the delay before presenting the prompt. Default to 0 in case of no delay.
 * @param title [String] The title for the prompt.
 * @param message [String] The message for the prompt.
 * @param icon [DrawableSource] The icon for the prompt.
 * @param header [String] The header for the prompt.
 * @param rating Int The rating for the prompt.
 * @param positiveOptionLabel The positive option label for the prompt.
 * @param negativeOptionLabel The negative option label for the prompt.
 * @param requestCode [Int] The request code for the prompt.
 */
data class FeedbackNudgeLaunchConfiguration(
  val delayTime: Long = 0,
  val message: String = "",
  val title: String? = null,
  val icon: DrawableSource? = null,
  val header: String? = null,
  val rating: Int = -1,
  val positiveOptionLabel: String? = null,
  val negativeOptionLabel: String? = null,
  val requestCode: Int = -1,
  val isCancelable: Boolean = true
)
