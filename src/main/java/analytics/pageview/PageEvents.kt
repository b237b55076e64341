package analytics.pageview

/**
 * Fills the params of the tracked action: [params] runs on the event's params builder each time the
 * event is sent, as the event's listener.
 */
fun PageEvent.customParams(params: EventParamsBuilder.() -> Unit) = setListener(params)
