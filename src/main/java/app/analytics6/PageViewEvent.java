/*
 * Defines a page-view event type that adds nothing of its own. Its constructor passes the name,
 * page, optional context, Unix-millisecond timestamp, real-time event list and extra attribute
 * pairs unchanged to PerformanceEvent.
 */
package app.analytics6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.events.PerformanceEvent;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import java.util.ArrayList;

import kotlin.Pair;

public final class PageViewEvent
  extends PerformanceEvent {

  public PageViewEvent(
    @NonNull String name,
    @NonNull PageEnum page,
    @Nullable ContextEnum context,
    long timestampUnixMillis,
    @NonNull ArrayList realTimeEvents,
    @NonNull Pair[] extraAttrs) {
    super(name, page, context, timestampUnixMillis, realTimeEvents, extraAttrs);
  }

}
