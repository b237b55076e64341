package config

import com.miroro.glass.tempo.shared.model.Text
import com.miroro.glass.tempo.shared.model.support.CallToAction

/**
 * What an event timer module shows: its header, the ticker and its alignment, the calls to action
 * and the weight of the event name. [once_for_page_view] says whether the module's page view is
 * still to be reported.
 */
class EventTimerConfig(
    val headerData: HeaderViewConfig,
    val tickerViewConfig: TickerViewConfig,
    val tickerAlignType: TickerAlignType = TickerAlignType.LEFT,
    val eventNameFontWeight: EventNameFontWeight = EventNameFontWeight.BOLD,
    val cta: Cta? = null,
    var once_for_page_view: Boolean = true,
) {
    /** The calls to action shown beside the ticker. */
    class Cta(
        val primaryCtaData: CallToAction?,
        val secondaryCtaData: CallToAction?,
    )

    /** Weights of the event name, matched by name ignoring case. */
    enum class EventNameFontWeight {
        BOLD,
        REGULAR,
    }

    /** How the event timer is drawn, matched by name ignoring case. */
    enum class TimerStyle {
        CARD,
    }
}

/**
 * The event timer's header: the event name and the counter, each put in its string resource, and
 * the title shown when the timer is collapsed.
 */
class HeaderViewConfig(
    val eventName: String?,
    val eventStartPreText: Int,
    val countStartValue: String?,
    val eventStartPostText: Int,
    val title: Text? = null,
)

/**
 * The ticker of an event timer and the link that its calls to action open.
 */
class TickerViewConfig(
    val onCtaClick: String? = null,
)

/** Receives the events of an event timer's ticker. */
interface EventTimerListener
