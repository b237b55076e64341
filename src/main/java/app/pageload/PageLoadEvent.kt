/*
 * Models the page-load life cycle as a sealed set of three events, each carrying the page context
 * and span ID. Each later stage repeats the earlier timestamps, so one event holds the whole
 * timeline so far.
 */
package app.pageload

import metadata.Event2
import app.host.events.PageLoadContext
import app.outcome.Outcome
import java.time.Instant

/**
 * Represents different events in the page life cycle as the page loads.
 */
public sealed class PageLoadEvent : Event2 {

  /**
   * createdTime defaults to the moment of construction; the span ID serves as the page name.
   */
  public data class Created(
    val pageData: PageLoadContext,
    val spanID: String,
    val createdTime: Instant = Instant.now()
  ) : PageLoadEvent(), PageEventData {
    override fun getPageName(): String = spanID
    override fun getTimestamp(): Instant = createdTime
  }

  public data class CoreExperienceLoaded(
    val pageData: PageLoadContext,
    val spanID: String,
    val createdTime: Instant,
    val timeToFirstPixelTime: Instant,
    val coreExperienceLoadedTime: Instant
  ) : PageLoadEvent(), PageEventData.TimedPageEvent {
    override fun getPageName(): String = spanID
    override fun getTimestamp(): Instant = createdTime
    /**
     * The end time is the first-pixel time, not coreExperienceLoadedTime.
     */
    override fun getEndTime(): Instant = timeToFirstPixelTime
  }

  /**
   * Unlike the other two events, this one implements no PageEventData, so it exposes its outcome
   * and completion time only through its fields.
   */
  public data class Completed(
    val pageData: PageLoadContext,
    val spanID: String,
    val createdTime: Instant,
    val timeToFirstPixelTime: Instant,
    val coreExperienceLoadedTime: Instant,
    val completionTime: Instant,
    val pageResult: Outcome
  ) : PageLoadEvent()
}
