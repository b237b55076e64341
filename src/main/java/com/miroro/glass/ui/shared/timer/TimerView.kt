/*
 * Shows a minutes-and-seconds countdown in a text view that restyles itself as the deadline nears
 * and keeps its content description in step for accessibility. startCountDown turns a
 * CountDownTimerConfig into a ViewCountDownTimer that ticks each second. Each tick formats the
 * text, which also rewrites the content description, and picks a background and text colour by the
 * time remaining. On finish the timer clears itself from the view, shows zero in the expired
 * style, sets and announces the expiry description, then runs the config callback.
 */
package com.miroro.glass.ui.shared.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.miroro.glass.ui.shared.timer.TimerConfig.CountDownTimerConfig
import com.miroro.glass.ui.shared.timer.TimerConfig.ExpiredTimerConfig
import app.styledtext.StringsHelper
import app.listeners.AttrStyleables
import design.foundation.colors.ColorPalette
import design.foundation.colors.ThemeColors.resolveColor as color

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle, defStyleRes: Int = R.style.TextAppearance_Glass_CountdownTimerView) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

  init {
    // Marks the view as important for accessibility so that services read its changing content
    // description.
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
  }

  class ResourceIds(val countdownDescriptionId: Int, val expiredDescriptionId: Int, unitDescriptionId: Int, val expiredAnnouncementId: Int)

  /**
   * The third argument is passed as CountDownTimer's millisInFuture, so it is a remaining
   * duration, not a point in time; onTick fires about every 1000 ms until it runs out.
   */
  private class ViewCountDownTimer(private val view: TimerView, private val config: CountDownTimerConfig, startTimeInRealtimeMillis: Long) : CountDownTimer(startTimeInRealtimeMillis, 1000) {
    override fun onTick(timeUntilFinishedMillis: Long) {
      view.text = view.formatCountDown(timeUntilFinishedMillis, config.itemName)
      // Two minutes or more shows the default style, under two minutes the 2-minute style, and
      // the last second the expired style. The config's background and text colour override them.
      val (background, textColor) = when {
        timeUntilFinishedMillis >= TWO_MINUTES_MILLIS -> view.countDownDefaultBackground to view.countDownDefaultTextColor
        timeUntilFinishedMillis >= 1000 -> view.countDown2MinRemainingBackground to view.countDown2MinRemainingTextColor
        else -> view.countDownExpiredBackground to view.countDownExpiredTextColor
      }
      // A non-null config background or colour wins over the tier value on every tick, so a config
      // that sets both keeps one look throughout.
      view.background = config.background ?: background
      view.setTextColor(config.textColor ?: textColor)
    }

    override fun onFinish() {
      // Cleared first so that a later startCountDown takes the null branch and builds a fresh
      // timer.
      view.countDownTimer = null
      view.background = config.background ?: view.countDownExpiredBackground
      view.setTextColor(config.textColor ?: view.countDownExpiredTextColor)
      // Forces the display to 0, since the last tick may have shown a value above zero.
      view.text = view.formatCountDown(0, config.itemName)
      // This runs after formatCountDown, which had set the countdown description, so the expiry
      // description is the one announced next.
      view.setCountdownContentDescriptionExpired(config.itemName)
      view.announceForAccessibility(view.contentDescription)
      config.onTimerFinishedCallback?.invoke()
    }

    private companion object {
      const val TWO_MINUTES_MILLIS = 120_000L
    }
  }

  /**
   * Indexes 0 to 3 are read by position from the TimerView styleable array, so they must follow
   * that array's attribute order; each one falls back to a default string when the attribute is
   * unset.
   */
  val resourceIds: ResourceIds = context.obtainStyledAttributes(attrs, AttrStyleables.TimerView, defStyleAttr, defStyleRes).let { styledAttrs ->
    ResourceIds(
        countdownDescriptionId = styledAttrs.getResourceId(0, R.string.string_countdown_timer_default_description),
        expiredDescriptionId = styledAttrs.getResourceId(1, R.string.string_countdown_timer_default_none),
        unitDescriptionId = styledAttrs.getResourceId(2, R.string.string_substitution_timer_default_description),
        expiredAnnouncementId = styledAttrs.getResourceId(3, R.string.string_substitution_timer_expired)
    ).also {
      styledAttrs.recycle()
    }
  }

  var countDownTimer = null as CountDownTimer?
  var currentConfig: TimerConfig? = null

  fun startCountDown(config: CountDownTimerConfig) {
    // Only a currentConfig that a caller set to ExpiredTimerConfig triggers this announcement,
    // since nothing in this class assigns that type.
    when (currentConfig) {
      is ExpiredTimerConfig -> announceForAccessibility(StringsHelper.getString(resourceIds.expiredAnnouncementId))
      else -> {}
    }
    val expiredTimestampInRealtimeMillis = config.endTimestampUtcMillis
    when (val timer = countDownTimer) {
      null -> {
        // This is a wall-clock difference: an end 90,000 ms from now gives a 90,000 ms timer,
        // which shows the under-two-minutes style from its first tick.
        val difference = expiredTimestampInRealtimeMillis - System.currentTimeMillis()
        countDownTimer = ViewCountDownTimer(this, config, difference).start()
      }
      else -> {
        when {
          config.shouldOverrideExistingTimer -> {
            // Cancelled before it is replaced so the old timer neither ticks over the new text nor
            // runs its onFinish callback.
            timer.cancel()
            countDownTimer = null
            val difference = expiredTimestampInRealtimeMillis - System.currentTimeMillis()
            countDownTimer = ViewCountDownTimer(this, config, difference).start()
          }
        }
      }
    }
    // This is stored even when the running timer was kept. formatCountDown and the expiry
    // description then take their string ids from this config, while the item name, colours and
    // callback stay those of the old timer.
    currentConfig = config
  }

  /**
   * Each of these is resolved on first use, once resources and theme are available, and then
   * cached for the life of the view.
   */
  private val countDown2MinRemainingBackground by lazy { resolveDrawable(R.drawable.countdown_2min_remaining_background) }

  private val countDown2MinRemainingTextColor by lazy { color(context, ColorPalette.white2) }

  private val countDownDefaultBackground by lazy { resolveDrawable(R.drawable.countdown_default_background) }

  private val countDownDefaultTextColor by lazy { color(context, ColorPalette.black2) }

  private val countDownExpiredBackground by lazy { resolveDrawable(R.drawable.countdown_expired_background) }

  private val countDownExpiredTextColor by lazy { countDownDefaultTextColor }

  private val unitTimerDefaultBackground by lazy { resolveDrawable(R.drawable.substitution_timer_default_background) }

  private val unitTimerExpiredBackground by lazy { resolveDrawable(R.drawable.substitution_timer_expired_background) }

  private val unitTimerDefaultTextColor by lazy { countDownDefaultTextColor }

  private fun formatCountDown(timeUntilFinishedMillis: Long, itemName: String?): String {
    // Integer division truncates: 90,500 ms gives 90 s, which is minutes 1 and seconds 30, and
    // 5,400 ms gives minutes 0 and seconds 5.
    val timeUntilFinishedSeconds = (timeUntilFinishedMillis / 1000).toInt()
    val minutes = timeUntilFinishedSeconds / 60
    // Minutes go through the leading-zero string only when they are zero, and seconds whenever
    // they have one digit, so 0 and 5 are both padded while 1 and 30 stay as they are.
    val displayedMinutes = minutes.toString().let { if (minutes == 0) StringsHelper.getFormatted(R.string.string_leading_zero, "stringWithLeadingZero" to it) else it }
    val seconds = timeUntilFinishedSeconds % 60
    val displayedSeconds = seconds.toString().let { if (it.length == 1) StringsHelper.getFormatted(R.string.string_leading_zero, "stringWithLeadingZero" to it) else it }
    val minutesFilled = StringsHelper.getFormatted(R.string.string_count_down_minutes_content_description, "minutes" to minutes)
    val secondsFilled = StringsHelper.getFormatted(R.string.string_count_down_seconds_content_description, "seconds" to seconds)
    // The description id comes from currentConfig, not from the ticking timer's config, and falls
    // back to the styled-attribute default.
    val countdownDescription = (currentConfig as? CountDownTimerConfig)?.countdownTimerContentDescription ?: resourceIds.countdownDescriptionId
    val descriptionFilled = StringsHelper.getFormatted(countdownDescription, "minutes" to minutesFilled, "seconds" to secondsFilled, "itemName" to (itemName ?: StringsHelper.getString(R.string.string_substitution_toolbar_default_title)))
    // Every formatted tick replaces the content description as a side effect, without announcing
    // it.
    contentDescription = descriptionFilled
    return StringsHelper.getFormatted(R.string.string_count_down_template, "minutes" to displayedMinutes, "seconds" to displayedSeconds)
  }

  private fun setCountdownContentDescriptionExpired(itemName: String?) {
    val expiredContentDescription = (currentConfig as? CountDownTimerConfig)?.countdownTimerExpirationContentDescription ?: resourceIds.expiredDescriptionId
    val descriptionFilled = StringsHelper.getFormatted(expiredContentDescription, "itemName" to (itemName ?: StringsHelper.getString(R.string.string_substitution_toolbar_default_title)))
    contentDescription = descriptionFilled
  }

  private fun resolveDrawable(@DrawableRes drawableRes: Int) = ResourcesCompat.getDrawable(resources, drawableRes, context.theme)

  /**
   * The view's styles, formatting and expired description as the Java countdown timer
   * (ViewCountDownTimer) reaches them, passing the view.
   */
  companion object {
    @JvmStatic fun getDefaultBackground(view: TimerView) = view.countDownDefaultBackground
    @JvmStatic fun getDefaultTextColor(view: TimerView) = view.countDownDefaultTextColor
    @JvmStatic fun get2MinRemainingBackground(view: TimerView) = view.countDown2MinRemainingBackground
    @JvmStatic fun get2MinRemainingTextColor(view: TimerView) = view.countDown2MinRemainingTextColor
    @JvmStatic fun getExpiredBackground(view: TimerView) = view.countDownExpiredBackground
    @JvmStatic fun getExpiredTextColor(view: TimerView) = view.countDownExpiredTextColor
    // Like the private method, this also overwrites the view's content description.
    @JvmStatic fun formatCountDown(view: TimerView, timeUntilFinishedMillis: Long, itemName: String?) =
      view.formatCountDown(timeUntilFinishedMillis, itemName)
    // This only sets the expiry content description; no announcement is made here.
    @JvmStatic fun announceExpired(view: TimerView, itemName: String?) = view.setCountdownContentDescriptionExpired(itemName)
  }
}
